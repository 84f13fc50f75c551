package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * Devices that can be reported for repair.
 */
public class DeviceRepairListBean {
    private String isSuccess;
    private String msg;
    private List<DeviceRepairBean> deviceList;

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

    public List<DeviceRepairBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceRepairBean> deviceList) {
        this.deviceList = deviceList;
    }
}
