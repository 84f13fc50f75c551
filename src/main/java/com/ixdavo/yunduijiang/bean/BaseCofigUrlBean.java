/*
 * Carries three URL strings, for development, formal and test, together with a success flag and a
 * message; getIsSuccess turns the stored flag string into a boolean.
 */
package com.ixdavo.yunduijiang.bean;

public class BaseCofigUrlBean {
    private String development;
    private String formal;
    private String isSuccess;
    private String msg;
    private String test;

    public String getFormal() {
        return this.formal;
    }

    public void setFormal(String url) {
        this.formal = url;
    }

    public String getDevelopment() {
        return this.development;
    }

    public void setDevelopment(String url) {
        this.development = url;
    }

    public String getTest() {
        return this.test;
    }

    public void setTest(String url) {
        this.test = url;
    }

    /**
     * True only for the exact string "1"; null, "0" or "true" all give false. The setter takes a
     * String while this getter returns a boolean.
     */
    public boolean getIsSuccess() {
        return "1".equals(this.isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
