/*
 * Carries one building as three strings, an id, a display name and a code, read and written only
 * through plain accessors; CommunityBean lists these under buildingList.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One building of a community.
 */
public class BuildingListBean {
    /**
     * Even the id is kept as a string, so compare ids with equals rather than as numbers.
     */
    private String buildingId;
    private String buildingName;
    private String buildingCode;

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
}
