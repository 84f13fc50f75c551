package com.ixdavo.yunduijiang.bean;

/**
 * A device that can be reported for repair.
 */
public class DeviceRepairBean {
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
