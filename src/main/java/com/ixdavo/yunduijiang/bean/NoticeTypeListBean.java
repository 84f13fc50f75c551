package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The notice types.
 */
public class NoticeTypeListBean {
    private String isSuccess;
    private List<NoticeTypeBean> noticeTypeList;

    /**
     * True only for the exact string "1".
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<NoticeTypeBean> getNoticeTypeList() {
        return noticeTypeList;
    }

    public void setNoticeTypeList(List<NoticeTypeBean> noticeTypeList) {
        this.noticeTypeList = noticeTypeList;
    }
}
