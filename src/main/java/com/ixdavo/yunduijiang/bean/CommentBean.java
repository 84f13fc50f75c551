package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * Reply of a comment: isSuccess 1 = saved, 0 = refused for sensitive words; data = the post's comments.
 */
public class CommentBean {
    private int isSuccess;
    private List<FriendCircleBean.DateBean.CommentBean> data;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<FriendCircleBean.DateBean.CommentBean> getData() {
        return data;
    }

    public void setData(List<FriendCircleBean.DateBean.CommentBean> data) {
        this.data = data;
    }
}
