/*
 * Holds a like reply as an int success flag and the like list, reusing the like type nested in
 * FriendCircleBean.DateBean. The list is null until set.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * Reply of a like: isSuccess 1 = done; data = the post's likes.
 */
public class ResponseBean {
    private int isSuccess;
    private List<FriendCircleBean.DateBean.LikeBean> data;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<FriendCircleBean.DateBean.LikeBean> getData() {
        return data;
    }

    public void setData(List<FriendCircleBean.DateBean.LikeBean> data) {
        this.data = data;
    }
}
