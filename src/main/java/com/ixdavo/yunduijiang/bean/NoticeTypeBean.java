/*
 * Pairs the shown text of a notice type with the value stored for it. Both are plain strings, and
 * nothing checks that either is set.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * A notice type: its label and its value.
 */
public class NoticeTypeBean {
    private String displayValue;
    private String storeValue;

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getStoreValue() {
        return storeValue;
    }

    public void setStoreValue(String storeValue) {
        this.storeValue = storeValue;
    }
}
