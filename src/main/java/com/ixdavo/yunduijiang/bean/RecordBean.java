/*
 * Holds one page of visitor records as a list that is null until set. The class has no paging
 * fields of its own.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * One page of visitor records.
 */
public class RecordBean {
    private List<RecordListBean> list;

    public List<RecordListBean> getList() {
        return list;
    }

    public void setList(List<RecordListBean> list) {
        this.list = list;
    }
}
