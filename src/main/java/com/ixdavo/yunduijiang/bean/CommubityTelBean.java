package com.ixdavo.yunduijiang.bean;

/**
 * One entry of the community phone book: its name and number.
 */
public class CommubityTelBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
