/*
 * Holds a WiFi setup request for a device: target id, app id, device password, hotspot name and
 * password, auth mode, encryption type and interface result. reset() nulls all eight fields. Two
 * setters do not match their field names: setAuthmode fills security and setEncryptType fills
 * encrypt, while the matching getters are getSecurity and getEncrypt.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * DevWifiSetting is a class : wifi设置相关信息
 */
public class DevWifiSetting {
    private String devId;// 待设置设备的ID
    private String appId;// app标识（唯一）
    private String devPsw;// 待设置设备的密码
    private String wifiHot;// wifi热点名
    private String wifiPsw;// wifi热点密码
    /**
     * Written by setAuthmode and read by getSecurity; there is no setSecurity.
     */
    private String security;// 加密方式
    /**
     * Written by setEncryptType and read by getEncrypt.
     */
    private String encrypt;// 加密类型
    private String res;// 操作接口返回结果

    /**
     * Nulls every field, including res and devPsw, so one instance can be refilled for the next
     * request.
     */
    public void reset() {
        devId = null;
        appId = null;
        wifiHot = null;
        wifiPsw = null;
        devPsw = null;
        security = null;
        encrypt = null;
        res = null;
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

    public String getDevPsw() {
        return devPsw;
    }

    public void setDevPsw(String devPsw) {
        this.devPsw = devPsw;
    }

    public String getWifiHot() {
        return wifiHot;
    }

    public void setWifiHot(String wifiHot) {
        this.wifiHot = wifiHot;
    }

    public String getWifiPsw() {
        return wifiPsw;
    }

    public void setWifiPsw(String wifiPsw) {
        this.wifiPsw = wifiPsw;
    }

    public String getSecurity() {
        return security;
    }

    public void setAuthmode(String security) {
        this.security = security;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncryptType(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String result) {
        this.res = result;
    }

    /**
     * Prints all eight fields, each under its field name.
     */
    @Override
    public String toString() {
        return "WifiSetting [devId=" + devId + ", appId=" + appId + ", devPsw=" + devPsw + ", wifiHot=" + wifiHot + ", wifiPsw=" + wifiPsw + ", security=" + security + ", encrypt=" + encrypt + ", res=" + res + "]";
    }
}
