package com.ixdavo.yunduijiang.bean;

/**
 * The room number a panel test calls.
 */
public class TestRoomBean {
    private String roomNum;

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
