package com.ixdavo.yunduijiang.bean;

/**
 * Configuration of a door panel: sys is its XML document.
 */
public class DeviceConfig {
    private String sys;
    private String msg;

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
