/*
 * Holds a complaint-type response: a success string, a message, and two lists of display/store
 * value pairs, one for complaint statuses and one for complaint types. The two nested static
 * classes have the same shape but are separate types, so the two lists cannot hold each other's
 * entries. The setters keep the list references they are given, so later changes to the caller's
 * list show up here.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

public class CommunityComplaintTypeBean {
    private List<ComplainStatusListBean> complainStatusList;
    private List<ComplainTypeListBean> complainTypeList;
    private String isSuccess;
    private String msg;

    /**
     * Returns the raw string; no comparison against "1" is done in this class.
     */
    public String getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stays null until setComplainTypeList is called, so callers that iterate over it must check
     * for null first.
     */
    public List<ComplainTypeListBean> getComplainTypeList() {
        return this.complainTypeList;
    }

    public void setComplainTypeList(List<ComplainTypeListBean> complainTypeList) {
        this.complainTypeList = complainTypeList;
    }

    /**
     * Null until set, like the type list.
     */
    public List<ComplainStatusListBean> getComplainStatusList() {
        return this.complainStatusList;
    }

    public void setComplainStatusList(List<ComplainStatusListBean> complainStatusList) {
        this.complainStatusList = complainStatusList;
    }

    /**
     * Has the same two String fields as ComplainTypeListBean; neither nested class holds any other
     * state or logic.
     */
    public static class ComplainStatusListBean {
        private String displayValue;
        private String storeValue;

        public String getDisplayValue() {
            return this.displayValue;
        }

        public void setDisplayValue(String displayValue) {
            this.displayValue = displayValue;
        }

        public String getStoreValue() {
            return this.storeValue;
        }

        public void setStoreValue(String storeValue) {
            this.storeValue = storeValue;
        }
    }

    public static class ComplainTypeListBean {
        private String displayValue;
        private String storeValue;

        public String getDisplayValue() {
            return this.displayValue;
        }

        public void setDisplayValue(String displayValue) {
            this.displayValue = displayValue;
        }

        public String getStoreValue() {
            return this.storeValue;
        }

        public void setStoreValue(String storeValue) {
            this.storeValue = storeValue;
        }
    }
}
