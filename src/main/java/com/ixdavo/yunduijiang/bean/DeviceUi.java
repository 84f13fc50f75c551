/*
 * Holds a panel's settings as five separate XML strings, one per section, each with its own getter
 * and setter; none of them is parsed here.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * The five XML sections of a panel's settings screen.
 */
public class DeviceUi {
    /**
     * The underscore names carry into the accessors, such as getSetting_device and
     * setSetting_device, so callers use those exact names.
     */
    private String setting_device;
    private String setting_network;
    private String setting_access;
    private String setting_face;
    private String setting_other;

    public String getSetting_device() {
        return setting_device;
    }

    public void setSetting_device(String setting_device) {
        this.setting_device = setting_device;
    }

    public String getSetting_network() {
        return setting_network;
    }

    public void setSetting_network(String setting_network) {
        this.setting_network = setting_network;
    }

    public String getSetting_access() {
        return setting_access;
    }

    public void setSetting_access(String setting_access) {
        this.setting_access = setting_access;
    }

    public String getSetting_face() {
        return setting_face;
    }

    public void setSetting_face(String setting_face) {
        this.setting_face = setting_face;
    }

    public String getSetting_other() {
        return setting_other;
    }

    public void setSetting_other(String setting_other) {
        this.setting_other = setting_other;
    }
}
