/*
 * Holds a device-group response: an invite code, a successDevices string, a success flag and a
 * message. getIsSuccess returns true only for the exact string "1".
 */
package com.ixdavo.yunduijiang.bean;

public class DeviceGroupsHighBean {

    private String inviteCode;
    private String isSuccess;
    private String msg;
    private String successDevices;

    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * A single String; this bean does not split it into separate devices.
     */
    public String getSuccessDevices() {
        return this.successDevices;
    }

    public void setSuccessDevices(String successDevices) {
        this.successDevices = successDevices;
    }

    public boolean getIsSuccess() {
        return "1".equals(this.isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
