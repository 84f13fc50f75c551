package com.ixdavo.yunduijiang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's keys (door panels) and the cloud intercom switch.
 */
public class MyKeyBean {
    private int cloudSwitch;
    private List<DevicesBean> devices;

    public int getCloudSwitch() {
        return cloudSwitch;
    }

    public void setCloudSwitch(int cloudSwitch) {
        this.cloudSwitch = cloudSwitch;
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /**
     * The devices with the one whose deviceNum is defaultDeviceNum first, the rest in order.
     */
    public List<DevicesBean> getSortDevices(String defaultDeviceNum) {
        List<DevicesBean> sorted = new ArrayList<>();
        if (devices == null) {
            return sorted;
        }
        for (DevicesBean bean : devices) {
            if (defaultDeviceNum != null && defaultDeviceNum.equals(bean.getDeviceNum())) {
                sorted.add(0, bean);
            } else {
                sorted.add(bean);
            }
        }
        return sorted;
    }
}
