/*
 * Groups a community's place lists into one holder. The five-argument constructor sets zones,
 * buildings, units, success flag and message, and the six-argument one chains to it and then adds
 * rooms. The communities list has no constructor slot and is filled later through
 * setCommunityList.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * Zones, buildings, units and (for house pickers) rooms of a community, with the reply's success
 * flag and message; the communities list is set by the client.
 */
public class CommunityBean {
    private List<ZoneListBean> zoneList;
    private List<BuildingListBean> buildingList;
    private List<UnitListBean> unitList;
    /**
     * Stays null when the five-argument constructor is used; there is no setter, so only the
     * six-argument constructor fills it.
     */
    private List<RoomListBean> roomList;
    private List<CommunityListBean> communityList;
    /**
     * Unlike CommonBean, the flag is returned as the raw string, so callers compare it themselves.
     */
    private String isSuccess;
    private String msg;

    public CommunityBean(List<ZoneListBean> zoneList, List<BuildingListBean> buildingList, List<UnitListBean> unitList, String isSuccess, String msg) {
        this.zoneList = zoneList;
        this.buildingList = buildingList;
        this.unitList = unitList;
        this.isSuccess = isSuccess;
        this.msg = msg;
    }

    public CommunityBean(List<ZoneListBean> zoneList, List<BuildingListBean> buildingList, List<UnitListBean> unitList, List<RoomListBean> roomList, String isSuccess, String msg) {
        // Chaining keeps the shared assignments in one place; roomList is set afterwards because
        // the other constructor does not touch it.
        this(zoneList, buildingList, unitList, isSuccess, msg);
        this.roomList = roomList;
    }

    public List<ZoneListBean> getZoneList() {
        return zoneList;
    }

    public void setZoneList(List<ZoneListBean> zoneList) {
        this.zoneList = zoneList;
    }

    public List<BuildingListBean> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<BuildingListBean> buildingList) {
        this.buildingList = buildingList;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityListBean> communityList) {
        this.communityList = communityList;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }
}
