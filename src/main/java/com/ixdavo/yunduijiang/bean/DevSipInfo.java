/*
 * Holds the SIP setup for a device: target device id, app id, SIP server, SIP password and the
 * interface result. reset() nulls all five fields, and toString prints each of them.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * DevSipInfo is a class : 设备的sip模块数据
 */
public class DevSipInfo {
    private String devId;// 待设置设备的ID
    private String appId;// app标识（唯一）
    private String sipSev;
    private String sipPsw;
    private String res;// 操作接口返回结果

    /**
     * Clears res together with the inputs, so a reused object does not report the previous result.
     */
    public void reset() {
        devId = null;
        appId = null;
        res = null;
        sipSev = null;
        sipPsw = null;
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

    public String getRes() {
        return res;
    }

    /**
     * The parameter named result is stored into res.
     */
    public void setRes(String result) {
        this.res = result;
    }

    public String getSipSev() {
        return sipSev;
    }

    public void setSipSev(String sipSev) {
        this.sipSev = sipSev;
    }

    public String getSipPsw() {
        return sipPsw;
    }

    public void setSipPsw(String sipPsw) {
        this.sipPsw = sipPsw;
    }

    @Override
    public String toString() {
        return "SipInfo [devId=" + devId + ", appId=" + appId + ", sipSev=" + sipSev + ", sipPsw=" + sipPsw + ", res=" + res + "]";
    }
}
