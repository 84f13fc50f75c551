/*
 * Carries one notice through Java serialization. It keeps the notice id, its text fields, the two
 * picture parts and a read counter that the client can raise locally.
 */
package com.ixdavo.yunduijiang.bean;

import java.io.Serializable;

/**
 * One community notice; the picture is domain + imgUrl.
 */
public class PropertyNewsListBean implements Serializable {
    /**
     * The version is fixed so that serialized notices stay readable after compatible class
     * changes. Change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    private int noticeId;
    private int readNum;
    private String noticeTitle;
    private String noticeType;
    private String noticeContent;
    private String createTime;
    private String imgUrl;
    private String domain;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Raises only this object's count by one, for example from 7 to 8 after a view. Nothing in
     * this class sends the new count anywhere.
     */
    public void addReadNum() {
        readNum++;
    }
}
