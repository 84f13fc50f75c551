/*
 * Holds the validation reply. isSuccess, isReceived and deviceSip are strings, while errorCode is
 * an int.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * Reply of the login validation.
 */
public class ValidateBean {
    private String isSuccess;
    private String isReceived;
    private String deviceSip;
    /**
     * errorCode starts at 0 and stays 0 when never set, so 0 cannot tell an absent code from a
     * real zero.
     */
    private int errorCode;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getDeviceSip() {
        return deviceSip;
    }

    public void setDeviceSip(String deviceSip) {
        this.deviceSip = deviceSip;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
