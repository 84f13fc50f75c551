/*
 * Holds the data for setting a device's unlock time: target device id, app id, device password,
 * the original and new unlock times, a call limit, a video definition and the interface result,
 * all as strings. reset() nulls all eight fields so one instance can be reused for each request.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * DevLockTimeInfo is a class : 设备的锁定时间模块数据
 */
public class DevLockTimeInfo {
    private String devId;// 待设置设备的ID
    private String appId;// app标识（唯一）
    private String devPsw;// 设备密码
    private String newTime;// 新解锁时间
    private String time;// 原始解锁时间
    private String res;// 操作接口返回结果
    /**
     * Call limit and video definition are kept as Strings, with no parsing or range check here.
     */
    private String callLimit;
    private String videoDef;

    /**
     * Nulls every field, including callLimit and videoDef. The order differs from the declaration
     * order, which has no effect because each assignment is independent.
     */
    public void reset() {
        devId = null;
        appId = null;
        callLimit = null;
        videoDef = null;
        newTime = null;
        devPsw = null;
        res = null;
        time = null;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCallLimit() {
        return callLimit;
    }

    public void setCallLimit(String callLimit) {
        this.callLimit = callLimit;
    }

    public String getVideoDef() {
        return videoDef;
    }

    public void setVideoDef(String videoDef) {
        this.videoDef = videoDef;
    }

    /**
     * newTime is the value being requested, while time holds the original one; the two are set
     * separately.
     */
    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getDevPsw() {
        return devPsw;
    }

    public void setDevPsw(String devPsw) {
        this.devPsw = devPsw;
    }

    public String getRes() {
        return res;
    }

    /**
     * The parameter named result is stored into res.
     */
    public void setRes(String result) {
        this.res = result;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SipInfo [devId=" + devId + ", appId=" + appId + ", devPsw=" + devPsw + ", newTime=" + newTime + ", time=" + time + ", res=" + res + "]";
    }

}
