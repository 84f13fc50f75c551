/*
 * Holds one door panel the user holds a key for, as strings plus an integer room number. It
 * implements Serializable so an instance can be passed whole, for example in a Bundle.
 */
package com.ixdavo.yunduijiang.bean;

import java.io.Serializable;

/**
 * A door panel the user holds a key for. onlineStatus "1" means online.
 */
public class DevicesBean implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private String deviceName;
    private String deviceNum;
    private String sipAccount;
    /**
     * Kept as a string, so the online check is a string comparison against "1", not a number test.
     */
    private String onlineStatus;
    private String btMac;
    private String buildingCode;
    private String unitCode;
    private String dueDate;
    /**
     * The only integer field here; it reads 0 when never set.
     */
    private int roomNum;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }
}
