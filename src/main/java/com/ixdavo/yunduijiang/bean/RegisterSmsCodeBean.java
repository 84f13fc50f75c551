/*
 * Holds the result of an SMS verification-code request: an int error code, a success flag string,
 * a message and the code itself, each set and read through accessors.
 */
package com.ixdavo.yunduijiang.bean;

public class RegisterSmsCodeBean {
    private int errorCode;
    private String isSuccess;
    private String msg;
    private String smsVerifyCode;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Turns the stored flag into a boolean. Only the exact string "1" gives true; null or any
     * other text gives false.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }


}
