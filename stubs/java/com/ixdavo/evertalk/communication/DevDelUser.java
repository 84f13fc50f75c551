package com.ixdavo.evertalk.communication;

/**
 * Stand-in for the holder of a "/wifi/user/del" request and its reply in the maker's native SIP
 * library (com.ixdavo.evertalk.communication, not served anywhere); reached as
 * RecvMsg4Jni.devDelUser. res "0" means the panel deleted the user.
 */
public class DevDelUser {
    private String devId;
    private String passwd;
    private String adminId;
    private String userId;
    private String res;

    public void reset() {
        devId = null;
        passwd = null;
        adminId = null;
        userId = null;
        res = null;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRes() {
        return res;
    }

    void setRes(String res) {
        this.res = res;
    }
}
