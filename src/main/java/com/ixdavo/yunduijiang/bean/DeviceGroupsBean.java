package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The device groups a household may invite visitors to.
 */
public class DeviceGroupsBean extends CommonBean {
    private List<DeviceGroupsListBean> deviceGroups;

    public List<DeviceGroupsListBean> getDeviceGroups() {
        return deviceGroups;
    }

    public void setDeviceGroups(List<DeviceGroupsListBean> deviceGroups) {
        this.deviceGroups = deviceGroups;
    }
}
