/*
 * Carries one panel's name, btMac string and an integer status; because the status is an int, an
 * unset value reads as 0, which is the in-use value.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One panel of a community; dataStatus 0 means in use.
 */
public class DevicesListChildBean {
    private String deviceName;
    private String btMac;
    private int dataStatus;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }
}
