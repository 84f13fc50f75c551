/*
 * Carries the user's profile through Java serialization: the names, the avatar parts, the
 * forwarding number and the list of houses.
 */
package com.ixdavo.yunduijiang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's profile; the avatar is domain + imgUrl, sipMobile the call forwarding number.
 */
public class UserInfoBean implements Serializable {
    /**
     * The version is fixed so that serialized profiles stay compatible across compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String nickName;
    private String loginName;
    private String domain;
    private String imgUrl;
    private String sipMobile;
    /**
     * Serializing needs this list and each HouseListBean in it to be serializable; otherwise
     * writing this object throws NotSerializableException.
     */
    private List<HouseListBean> houseList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSipMobile() {
        return sipMobile;
    }

    public void setSipMobile(String sipMobile) {
        this.sipMobile = sipMobile;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }
}
