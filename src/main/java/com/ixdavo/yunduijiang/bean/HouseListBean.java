/*
 * Holds one house as building name, unit name and room number, all strings. It implements
 * Serializable so it can be passed as one object.
 */
package com.ixdavo.yunduijiang.bean;

import java.io.Serializable;

/**
 * One house of the user.
 */
public class HouseListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String buildingName;
    private String unitName;
    /**
     * A string here, while DevicesBean keeps roomNum as an int.
     */
    private String roomNum;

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

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
