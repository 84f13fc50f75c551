/*
 * Describes one device group by int id, name and type. The type is a String here, while
 * DeviceGroupConfigBean keeps groupType as an int.
 */
package com.ixdavo.yunduijiang.bean;

public class DeviceGroupsListBean {

    /**
     * An int, so a bean that was never filled reports group 0.
     */
    private int deviceGroupId;
    private String deviceGroupName;
    private String deviceGroupType;

    public String getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(String deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public int getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(int deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }
}
