/*
 * Holds one device alarm as a device id and a tick string; reset() nulls both so the same instance
 * can carry the next alarm.
 */
package com.ixdavo.yunduijiang.bean;

public class DevAlarm {
    private String devId;
    private String tick;

    public void reset() {
        devId = null;
        tick = null;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getTick() {
        return tick;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }
}
