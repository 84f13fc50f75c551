/*
 * Holds the newest app version as three plain strings with getters and setters and no checks, so
 * any field stays null when never set; AboutBaseVersionBean carries one of these.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * Newest app version: version text, HTML upgrade notes and the download address.
 */
public class AboutVersionBean {
    private String appVersion;
    private String upgradeDetail;
    private String qrcodeUrl;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUpgradeDetail() {
        return upgradeDetail;
    }

    public void setUpgradeDetail(String upgradeDetail) {
        this.upgradeDetail = upgradeDetail;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }
}
