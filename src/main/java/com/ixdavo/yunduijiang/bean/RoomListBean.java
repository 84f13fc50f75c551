/*
 * Pairs a room's id with its code, both as strings. Neither is parsed, so numeric-looking values
 * keep any leading zeros.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One room of a unit.
 */
public class RoomListBean {
    private String roomId;
    private String roomCode;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
