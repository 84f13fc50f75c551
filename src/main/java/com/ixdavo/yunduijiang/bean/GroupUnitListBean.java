/*
 * Holds one lift unit's names, sip account and two comma-packed lists, all as strings. It
 * implements Serializable so the whole object can be passed as one value.
 */
package com.ixdavo.yunduijiang.bean;

import java.io.Serializable;

/**
 * One lift unit: its lift panel's sip account and device numbers, and its floors (roomGroup, comma-separated).
 */
public class GroupUnitListBean implements Serializable {
    /**
     * Fixed serialization version for this class.
     */
    private static final long serialVersionUID = 1L;

    private String buildingName;
    private String unitName;
    private String sipAccount;
    /**
     * One string for all device numbers; splitting it is left to the caller.
     */
    private String deviceNumList;
    /**
     * The floors arrive as one string, so a count of floors is only known after splitting it on
     * commas.
     */
    private String roomGroup;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getDeviceNumList() {
        return deviceNumList;
    }

    public void setDeviceNumList(String deviceNumList) {
        this.deviceNumList = deviceNumList;
    }

    public String getRoomGroup() {
        return roomGroup;
    }

    public void setRoomGroup(String roomGroup) {
        this.roomGroup = roomGroup;
    }
}
