/*
 * Wraps the list of notice types on top of the CommonBean fields. The list is null until set and
 * is returned as stored.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The notice types.
 */
public class NoticeTypeListBean extends CommonBean {
    private List<NoticeTypeBean> noticeTypeList;

    public List<NoticeTypeBean> getNoticeTypeList() {
        return noticeTypeList;
    }

    public void setNoticeTypeList(List<NoticeTypeBean> noticeTypeList) {
        this.noticeTypeList = noticeTypeList;
    }
}
