/*
 * Describes one device group: a type code and type name, group name, id, a device count held as a
 * string, a unit id, and an isCheck selection flag. isCheck starts false, the ints start at 0 and
 * the strings start at null until they are set.
 */
package com.ixdavo.yunduijiang.bean;

public class DeviceGroupConfigBean {
    private int groupType;// 分组类型
    private String deviceGroupName;// 分组名称
    private int id;// 分组ID
    private String groupTypeName;// 分组类型名称
    /**
     * The count is a String, so callers have to parse it before doing any arithmetic.
     */
    private String deviceNums;// 分组下设备个数
    private int unitId;
    /**
     * The explicit false matches the default. isCheck() and setCheck(boolean) follow the JavaBeans
     * boolean naming, so bean tools see a property named check.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    public String getDeviceNums() {
        return deviceNums;
    }

    public void setDeviceNums(String deviceNums) {
        this.deviceNums = deviceNums;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
