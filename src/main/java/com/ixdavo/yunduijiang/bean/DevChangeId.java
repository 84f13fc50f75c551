/*
 * Carries the data for changing a device's ID: the original and new device ids, the app id, the
 * SIP server and password, the key (decPsw) and the interface result. reset() nulls all seven
 * fields, returning the object to its just-constructed state for the next request.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * DevChangeId is a class : 设备的ID相关信息
 */
public class DevChangeId {
    private String devId;// 原ID
    private String appId;// app标识（唯一）
    /**
     * SIP server and password travel with the id change, alongside the new id.
     */
    private String sipSev;
    private String sipPsw;
    private String res;// 操作接口返回结果
    private String newId;// 新ID
    private String decPsw;// 密钥

    /**
     * Also clears res, so a result from an earlier operation does not stay behind when the object
     * is reused.
     */
    public void reset() {
        res = null;
        devId = null;
        appId = null;
        sipSev = null;
        sipPsw = null;
        newId = null;
        decPsw = null;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getDecPsw() {
        return decPsw;
    }

    public void setDecPsw(String decPsw) {
        this.decPsw = decPsw;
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

    /**
     * Prints all seven fields in declaration order.
     */
    @Override
    public String toString() {
        return "ChangeDevPwd [devId=" + devId + ", appId=" + appId + ", sipSev=" + sipSev + ", sipPsw=" + sipPsw + ", res=" + res + ", newId=" + newId + ", decPsw=" + decPsw + "]";
    }
}
