package com.ixdavo.yunduijiang.bean;

/**
 * One house of a building unit.
 */
public class HouseholdListChildBean {
    private String roomNum;

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
