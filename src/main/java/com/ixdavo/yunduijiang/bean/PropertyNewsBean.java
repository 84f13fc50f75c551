/*
 * Wraps a notice-list response made of a message, a success flag string and a list of
 * PropertyNewsListBean entries. It implements Parcelable so the whole response can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (msg, isSuccess, noticeList), or values would be read into the wrong fields.
 */
package com.ixdavo.yunduijiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PropertyNewsBean implements Parcelable {
    private String msg;
    private String isSuccess;
    private List<PropertyNewsListBean> noticeList;

    /**
     * Returns true only when the stored flag is exactly the string "1". Null, "0" or any other
     * text gives false.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PropertyNewsListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<PropertyNewsListBean> noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.isSuccess);
        // Parcel.writeList writes each element through Parcel's generic value writer, so
        // PropertyNewsListBean elements must be of a type Parcel can write.
        dest.writeList(this.noticeList);
    }

    public PropertyNewsBean() {
    }

    protected PropertyNewsBean(Parcel in) {
        this.msg = in.readString();
        this.isSuccess = in.readString();
        // A new list is created before readList fills it, so after unparcelling noticeList is
        // always a list object, even when no elements were read.
        this.noticeList = new ArrayList<PropertyNewsListBean>();
        // Passes the element class's loader so that readList can recreate PropertyNewsListBean
        // instances.
        in.readList(this.noticeList, PropertyNewsListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PropertyNewsBean> CREATOR = new Parcelable.Creator<PropertyNewsBean>() {
        @Override
        public PropertyNewsBean createFromParcel(Parcel source) {
            return new PropertyNewsBean(source);
        }

        @Override
        public PropertyNewsBean[] newArray(int size) {
            return new PropertyNewsBean[size];
        }
    };
}
