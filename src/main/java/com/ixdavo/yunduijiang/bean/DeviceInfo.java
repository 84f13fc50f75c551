/*
 * Describes one door panel by the place it stands in. It walks down from community to zone,
 * building and unit, each with an id and a name and, except the zone, a code. It then gives the
 * panel's own id, name, SIP login and GPS address. Every field is a string with a plain getter and
 * setter and no checks, so an absent value stays null.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * A door panel and where it stands (the "deviceMap" of the device info reply).
 */
public class DeviceInfo {
    /**
     * Each level keeps its id, name and code as separate strings; none is derived from another, so
     * setting one leaves the others as they were.
     */
    private String communityId;
    private String communityName;
    private String communityCode;
    /**
     * The zone has only an id and a name; unlike the other levels it has no code field.
     */
    private String zoneId;
    private String zoneName;
    private String buildingId;
    private String buildingName;
    private String buildingCode;
    private String unitId;
    private String unitName;
    private String unitCode;
    /**
     * The panel's own identity follows the unit it stands in.
     */
    private String deviceId;
    private String deviceName;
    /**
     * SIP account and password of the panel, stored as given; getSipPassword returns the string
     * unchanged.
     */
    private String sipAccount;
    private String sipPassword;
    /**
     * GPS address as one string; nothing here parses it into coordinates.
     */
    private String gpsAddress;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }
}
