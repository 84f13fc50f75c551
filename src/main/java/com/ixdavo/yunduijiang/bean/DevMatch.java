/*
 * Collects what is needed to match a device onto a network: WiFi hotspot name and password, auth
 * mode and encryption type, app id, device id, device SIP password and SIP server, plus the
 * interface result and an old device id. Every value is a String set and read through plain
 * accessors, and nothing is checked or converted here.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * DevMatch is a class : 设备匹配相关信息
 */
public class DevMatch {
    private String ssid;// wifi热点名
    private String ssidPwd;// wifi热点密码
    private String authmode;// 加密方式
    private String encryptType;// 加密类型
    private String appId;// app标识（唯一）
    /**
     * The current device id; the previous one is kept apart in oldDevId.
     */
    private String deviceId;
    private String devSipPwd;
    private String sipServer;
    /**
     * The result string from the device operation, kept as received with no parsing.
     */
    private String res;// 操作接口返回结果
    private String oldDevId;// old ID

    /**
     * Nulls the eight WiFi, app, device and SIP fields before the object is filled again.
     */
    public void reset() {
        ssid = null;
        ssidPwd = null;
        authmode = null;
        encryptType = null;
        appId = null;
        deviceId = null;
        devSipPwd = null;
        sipServer = null;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsidPwd() {
        return ssidPwd;
    }

    public void setSsidPwd(String ssidPwd) {
        this.ssidPwd = ssidPwd;
    }

    public String getAuthmode() {
        return authmode;
    }

    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDevSipPwd() {
        return devSipPwd;
    }

    /**
     * The parameter sipPwd fills devSipPwd.
     */
    public void setDevSipPwd(String sipPwd) {
        this.devSipPwd = sipPwd;
    }

    public String getSipServer() {
        return sipServer;
    }

    public void setSipServer(String sipServer) {
        this.sipServer = sipServer;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getOldDevId() {
        return oldDevId;
    }

    public void setOldDevId(String oldDevId) {
        this.oldDevId = oldDevId;
    }
}
