package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The device groups a household may invite visitors to.
 */
public class DeviceGroupsBean {
    private String isSuccess;
    private String msg;
    private List<DeviceGroupsListBean> deviceGroups;

    /**
     * True only for the exact string "1".
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DeviceGroupsListBean> getDeviceGroups() {
        return deviceGroups;
    }

    public void setDeviceGroups(List<DeviceGroupsListBean> deviceGroups) {
        this.deviceGroups = deviceGroups;
    }
}
