/*
 * Groups door records under one time string. The time is never parsed here, so any format passes
 * through, and the list is held and returned as is.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The door records of one day.
 */
public class OpenRecordListBean {
    private String time;
    private List<OpenRecordMapBean> listMap;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<OpenRecordMapBean> getListMap() {
        return listMap;
    }

    public void setListMap(List<OpenRecordMapBean> listMap) {
        this.listMap = listMap;
    }
}
