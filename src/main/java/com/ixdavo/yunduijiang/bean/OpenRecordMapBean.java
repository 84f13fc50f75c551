/*
 * Carries one door-opening record as plain fields with getter and setter pairs. No value is parsed
 * or validated here, so status codes, times and days stay in whatever text form they were given.
 * deviceName is typed Object, so callers must convert it themselves before using it as text.
 */
package com.ixdavo.yunduijiang.bean;

public class OpenRecordMapBean {
    /**
     * openStatus:  0：成功开门； 1：密码错误； 2：卡号错误；3 面部未识别
     */
    private String openStatus;
    private String imgUrl;//人员照片.
    /**
     * Declared as Object, so any value type is accepted. String concatenation, as in toString,
     * prints the text null when it is unset.
     */
    private Object deviceName;
    private String domain;
    private String openTime;
    private String openDay;
    private String openType;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }



    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenDay() {
        return openDay;
    }

    public void setOpenDay(String openDay) {
        this.openDay = openDay;
    }

    /**
     * Returns the openType field, the same value that setOpenType stores.
     */
    public String getOpenTypes() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    /**
     * Prints every field except openStatus. A null field appears as the text null, and deviceName
     * and openType are printed without quotes.
     */
    @Override
    public String toString() {
        return "OpenRecordMapBean{" +
                "deviceName=" + deviceName +
                ", imgUrl='" + imgUrl + '\'' +
                ", domain='" + domain + '\'' +
                ", openTime='" + openTime + '\'' +
                ", openDay='" + openDay + '\'' +
                ", openType=" + openType +
                '}';
    }
}
