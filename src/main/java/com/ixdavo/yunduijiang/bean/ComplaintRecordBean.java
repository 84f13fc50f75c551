/*
 * Holds one complaint record, with type and status as integer codes and the rest as strings, plus
 * a client-side collapsed flag that the list flips through setCollapsed.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One complaint of the user. imgUrlList is a comma-separated list of picture addresses; collapsed is the list row's state, folded until the user expands it.
 */
public class ComplaintRecordBean {
    private int complainType;
    private int complainStatus;
    private String content;
    private String createtime;
    /**
     * Kept as one string; splitting it on commas is left to whoever reads getImgUrlList.
     */
    private String imgUrlList;
    /**
     * Starts true, so every record built through the default constructor begins folded.
     */
    private boolean collapsed = true;

    public int getComplainType() {
        return complainType;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public int getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(int complainStatus) {
        this.complainStatus = complainStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(String imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
