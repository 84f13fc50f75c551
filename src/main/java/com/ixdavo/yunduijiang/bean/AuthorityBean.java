/*
 * Holds a permission result: integer switch flags for bluetooth door, calling, call transfer,
 * cloud intercom, ladder control and SIP, plus a success string and a message. Values go in
 * through setters and come out raw, except that getCloudSpeakSwitch turns the cloud intercom flag
 * into a boolean.
 */
package com.ixdavo.yunduijiang.bean;

public class AuthorityBean {
    /**
     * Each switch is a plain int, so it reads 0 until a setter or deserializer fills it.
     */
    private int bluetoothDoorSwitch;
    private int callSwitch;
    private int callTransferSwitch;
    private int cloudIntercomSwitch;
    /**
     * Kept and returned as a raw String; this bean does not compare it against "1" the way some
     * sibling beans do.
     */
    private String isSuccess;
    private int ladderControlSwitch;
    private String msg;
    private int sipSwitch;

    public int getLadderControlSwitch() {
        return ladderControlSwitch;
    }

    public void setLadderControlSwitch(int ladderControlSwitch) {
        this.ladderControlSwitch = ladderControlSwitch;
    }

    /**
     * Reads cloudIntercomSwitch and returns true only when it is exactly 1; for example, 1 gives
     * true, while 0 or 2 give false. getCloudIntercomSwitch returns the same field as the raw int.
     */
    public boolean getCloudSpeakSwitch() {
        return 1 == this.cloudIntercomSwitch;
    }

    public int getSipSwitch() {
        return this.sipSwitch;
    }

    public void setSipSwitch(int sipSwitch) {
        this.sipSwitch = sipSwitch;
    }

    public String getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getCloudIntercomSwitch() {
        return this.cloudIntercomSwitch;
    }

    public void setCloudIntercomSwitch(int cloudIntercomSwitch) {
        this.cloudIntercomSwitch = cloudIntercomSwitch;
    }

    public int getCallTransferSwitch() {
        return this.callTransferSwitch;
    }

    public void setCallTransferSwitch(int callTransferSwitch) {
        this.callTransferSwitch = callTransferSwitch;
    }

    public int getCallSwitch() {
        return this.callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getBluetoothDoorSwitch() {
        return this.bluetoothDoorSwitch;
    }

    public void setBluetoothDoorSwitch(int bluetoothDoorSwitch) {
        this.bluetoothDoorSwitch = bluetoothDoorSwitch;
    }
}
