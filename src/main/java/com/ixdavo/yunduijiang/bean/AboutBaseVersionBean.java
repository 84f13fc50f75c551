package com.ixdavo.yunduijiang.bean;

/**
 * Reply of the version check: the newest app version under "version".
 */
public class AboutBaseVersionBean {
    private AboutVersionBean version;

    public AboutVersionBean getVersion() {
        return version;
    }

    public void setVersion(AboutVersionBean version) {
        this.version = version;
    }
}
