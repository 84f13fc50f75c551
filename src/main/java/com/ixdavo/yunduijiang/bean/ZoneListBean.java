/*
 * Pairs a zone's id and name as plain strings. Both start null and are stored as given.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One zone of a community.
 */
public class ZoneListBean {
    private String zoneId;
    private String zoneName;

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
}
