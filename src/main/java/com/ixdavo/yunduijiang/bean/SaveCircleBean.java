package com.ixdavo.yunduijiang.bean;

/**
 * Reply of saving or deleting a post: isSuccess 1 = done.
 */
public class SaveCircleBean {
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
