/*
 * Pairs a display label with a stored value and implements Parcelable so instances can be passed
 * between Android components. Both fields are written and read back in a fixed order:
 * displayValue, then storeValue. If one side of that order changes without the other, the two
 * values come back swapped.
 */
package com.ixdavo.yunduijiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplayTypeBean implements Parcelable {
    /**
     * displayValue : 邀请码
     * storeValue : Invatite_code
     */
    private String displayValue;
    private String storeValue;

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getStoreValue() {
        return storeValue;
    }

    public void setStoreValue(String storeValue) {
        this.storeValue = storeValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor below.
        dest.writeString(this.displayValue);
        dest.writeString(this.storeValue);
    }

    public ReplayTypeBean() {
    }

    protected ReplayTypeBean(Parcel in) {
        this.displayValue = in.readString();
        this.storeValue = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel. It
     * delegates to the protected Parcel constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<ReplayTypeBean> CREATOR = new Parcelable.Creator<ReplayTypeBean>() {
        @Override
        public ReplayTypeBean createFromParcel(Parcel source) {
            return new ReplayTypeBean(source);
        }

        @Override
        public ReplayTypeBean[] newArray(int size) {
            return new ReplayTypeBean[size];
        }
    };
}
