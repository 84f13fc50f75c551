/*
 * Tracks the state of one call: the peer device id, a SIP status code, a call status and a session
 * mode, using enums from Constant. A new object and reset() both leave it at IDLE with mode NULL,
 * so one instance can be reused from call to call.
 */
package com.ixdavo.yunduijiang.bean;

import com.ixdavo.yunduijiang.config.Constant;

public class CallData {
    private String devId;
    private int sipStatusCode;
    private Constant.CallStatus status;
    private Constant.SessionMode sessionMode;

    public CallData() {
        status = Constant.CallStatus.IDLE;
        sessionMode = Constant.SessionMode.NULL;
    }

    /**
     * Returns the object to the same state a fresh one has: devId null, code 0, IDLE and NULL.
     */
    public void reset() {
        devId = null;
        sipStatusCode = 0;
        status = Constant.CallStatus.IDLE;
        sessionMode = Constant.SessionMode.NULL;
    }

    public int getSipStatusCode() {
        return sipStatusCode;
    }

    public void setSipStatusCode(int sipStatusCode) {
        this.sipStatusCode = sipStatusCode;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public Constant.CallStatus getStatus() {
        return status;
    }

    public void setStatus(Constant.CallStatus status) {
        this.status = status;
    }

    public Constant.SessionMode getSessionMode() {
        return sessionMode;
    }

    public void setSessionMode(Constant.SessionMode mode) {
        this.sessionMode = mode;
    }

    /**
     * sipStatusCode is not included in this text.
     */
    @Override
    public String toString() {
        return "CallData [devId=" + devId + ", status=" + status + ", sessionMode=" + sessionMode + "]";
    }
}
