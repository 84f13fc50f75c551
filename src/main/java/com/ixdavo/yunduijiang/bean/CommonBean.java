package com.ixdavo.yunduijiang.bean;

/**
 * Plain server reply: success flag and message; the beans of fuller replies extend it.
 */
public class CommonBean {
    private String isSuccess;
    private String msg;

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
}
