/*
 * Describes a device bound to the user: name, id, SIP code, creator type and device type, all
 * Strings. Three constructors cover an empty record, an id plus a manage type, and all five
 * fields; any field not passed in stays null.
 */
package com.ixdavo.yunduijiang.bean;

public class DevManage {
    private String devName;// 绑定设备的名称
    private String devId;// 绑定设备的ID
    private String devSip;// 绑定设备的SIP码值
    private String manageType;// 绑定设备的创建者类型
    private String devType;

    public DevManage() {
        devName = null;
        devId = null;
        devSip = null;
        manageType = null;
        devType = null;
    }

    /**
     * Sets only devId and manageType; devSip, devName and devType stay null. The super() call runs
     * Object's constructor, as Java would do anyway.
     */
    public DevManage(String devId, String manageType) {
        super();
        this.devId = devId;
        this.manageType = manageType;
    }

    /**
     * The argument order is devId, devSip, manageType, devName, devType, which is not the field
     * order. All five are Strings, so swapping two of them at a call site still compiles.
     */
    public DevManage(String devId, String devSip, String manageType, String devName, String devType) {
        super();
        this.devId = devId;
        this.devSip = devSip;
        this.manageType = manageType;
        this.devName = devName;
        this.devType = devType;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevSip() {
        return devSip;
    }

    /**
     * The parameter device_sip fills devSip.
     */
    public void setDevSip(String device_sip) {
        this.devSip = device_sip;
    }

    public String getManageType() {
        return manageType;
    }

    public void setManageType(String manageType) {
        this.manageType = manageType;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    /**
     * Prints devName last, after devType.
     */
    @Override
    public String toString() {
        return "DevManage [devId=" + devId + ", devSip=" + devSip + ", manageType=" + manageType + ", devType=" + devType + ", devName=" + devName + "]";
    }
}
