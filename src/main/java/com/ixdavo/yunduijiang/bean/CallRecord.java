/*
 * Stores one call log entry: device id, alerting, connect and terminate times, a type and a photo,
 * all as strings. Every getter and setter writes a debug line through one shared static MyLogger
 * tagged "gui-clg", so even reading a record adds log output. The six-argument constructor goes
 * through the setters, so building a record logs each field once.
 */
package com.ixdavo.yunduijiang.bean;

import com.ixdavo.yunduijiang.utils.MyLogger;

public class CallRecord {
    private static MyLogger log = new MyLogger("gui-clg");
    private String alertingTime;
    private String connectTime;
    private String terminateTime;
    private String devId;
    private String photo;
    private String type;

    /**
     * All six fields start null, the same values Java would give them anyway.
     */
    public CallRecord() {
        type = null;
        alertingTime = null;
        connectTime = null;
        terminateTime = null;
        devId = null;
        photo = null;
    }

    /**
     * Arguments arrive as devId, then the three times, then type and photo. The setters are called
     * in a different order, which only changes the order of the log lines.
     */
    public CallRecord(String devId, String alertingTime, String connectTime, String terminateTime, String type, String photo) {
        setAlertingTime(alertingTime);
        setType(type);
        setConnectTime(connectTime);
        setTerminateTime(terminateTime);
        setDevId(devId);
        setPhoto(photo);
    }

    public String getType() {
        log.debug(" getType()" + type);
        return type;
    }

    public void setType(String type) {
        this.type = type;
        log.debug(" setType()" + type);
    }

    public String getAlertingTime() {
        log.debug(" getAlertingTime()" + alertingTime);
        return alertingTime;
    }

    public void setAlertingTime(String time) {
        this.alertingTime = time;
        log.debug(" setAlertingTime()" + time);
    }

    public String getTerminateTime() {
        log.debug(" getTerminateTime()" + terminateTime);
        return terminateTime;
    }

    /**
     * The parameter named result is the terminate time.
     */
    public void setTerminateTime(String result) {
        this.terminateTime = result;
        log.debug(" setTerminateTime() " + result);
    }

    public String getDevId() {
        log.debug(" getDevId() " + devId);
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
        log.debug(" setDevId() " + devId);
    }

    public String getConnectTime() {
        log.debug(" getConnectTime() " + connectTime);
        return connectTime;
    }

    /**
     * The parameter named cost is the connect time.
     */
    public void setConnectTime(String cost) {
        this.connectTime = cost;
        log.debug(" setConnectTime() " + cost);
    }

    /**
     * Substitutes "0" when photo is null and writes it back to the field, so the first read
     * changes state: a record built with a null photo returns "0" and holds "0" from then on. The
     * debug line shows the value from before the substitution.
     */
    public String getPhoto() {
        log.debug(" getPhoto() " + photo);
        if (photo == null) {
            photo = "0";
        }
        return photo;
    }

    public void setPhoto(String photo) {
        // Unlike the other setters, this one logs before it assigns.
        log.debug(" setPhoto() " + photo);
        this.photo = photo;
    }
}
