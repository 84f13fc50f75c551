/*
 * Immutable pair of an int state and the isReplayLogin flag, set once by the constructor and
 * exposed only through getters.
 */
package com.ixdavo.yunduijiang.bean;

public class SipRegistBean {
    private int states;
    private boolean isReplayLogin;
    public SipRegistBean(int state,boolean isReplayLogins){
        this.states=state;
        this.isReplayLogin=isReplayLogins;
    }
    public int getStates(){
        return states;
    }
    public boolean isReplayLogin(){
        return isReplayLogin;
    }
}
