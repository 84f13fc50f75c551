/*
 * Extends CommonBean with one list of DeviceRepairBean entries; success flag and message are
 * inherited, and the list is null until set.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * Devices that can be reported for repair.
 */
public class DeviceRepairListBean extends CommonBean {
    private List<DeviceRepairBean> deviceList;

    public List<DeviceRepairBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceRepairBean> deviceList) {
        this.deviceList = deviceList;
    }
}
