/*
 * Holds one door-opening type as a pair of strings: a label to show and a separate value to store,
 * with no checks on either.
 */
package com.ixdavo.yunduijiang.bean;

public class OpenDoorTypeList {

    private String displayValue; //显示的名称
    private String storeValue; //实际存储的名称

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
