/*
 * Plain data holder for one invite-code record: validity end time, device group id, data status,
 * invite code, use count and code type, each with a getter and setter. modifytime is typed Object,
 * so it accepts whatever value type it is given. The int fields read 0 when never set, and that
 * cannot be told apart from an explicit zero.
 */
package com.ixdavo.yunduijiang.bean;

public class RecordListBean {
    private Object modifytime;
    private String validityEndTime;
    private String deviceGroupId;
    private int dataStatus;
    private String inviteCode;
    private int useTimes;
    private int inviteCodeType;

    public Object getModifytime() {
        return modifytime;
    }

    public void setModifytime(Object modifytime) {
        this.modifytime = modifytime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }

    public int getInviteCodeType() {
        return inviteCodeType;
    }

    public void setInviteCodeType(int inviteCodeType) {
        this.inviteCodeType = inviteCodeType;
    }
}
