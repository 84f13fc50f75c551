/*
 * Wraps one int state, set only by the constructor; there is no setter.
 */
package com.ixdavo.yunduijiang.bean;

public class DevStatusBean {
    private int state;

    public DevStatusBean(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }
}
