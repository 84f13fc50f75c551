package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The panels of a community.
 */
public class DeviceListBean {
    private List<DevicesListChildBean> deviceList;

    public List<DevicesListChildBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DevicesListChildBean> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * The same list as getDeviceList().
     */
    public List<DevicesListChildBean> getDevices() {
        return deviceList;
    }
}
