/*
 * Pairs a community name with an integer image type through plain getters and setters; imgType
 * reads 0 when never set.
 */
package com.ixdavo.yunduijiang.bean;

public class CommunityMangerBean {
    private String communityName;
    private int imgType;

    public String getCommunityName() {
        return this.communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getImgType() {
        return this.imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
