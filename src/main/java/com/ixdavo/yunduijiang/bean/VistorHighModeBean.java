/*
 * Describes one invitation slot by start time, end time, room and a once flag, all as strings.
 * None is parsed, so a start after the end is not caught here.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One time slot of an advanced visitor invitation.
 */
public class VistorHighModeBean {
    private String startTime;
    private String endTime;
    private String room;
    private String once;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getOnce() {
        return once;
    }

    public void setOnce(String once) {
        this.once = once;
    }
}
