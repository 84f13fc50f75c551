/*
 * Holds a community name with its households and can be passed between Android components as a
 * Parcelable, rebuilt through CREATOR.
 */
package com.ixdavo.yunduijiang.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A community and the user's households in it.
 */
public class MyCommunityListBean implements Parcelable {
    private String communityName;
    private List<HouseholdListBean> householdList;

    public MyCommunityListBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them, the name first and then the list.
     * Changing one order without the other corrupts the data.
     */
    protected MyCommunityListBean(Parcel in) {
        this.communityName = in.readString();
        // HouseholdListBean must be Parcelable with its own CREATOR. A null list written by
        // writeTypedList comes back as null.
        this.householdList = in.createTypedArrayList(HouseholdListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.communityName);
        dest.writeTypedList(this.householdList);
    }

    public static final Creator<MyCommunityListBean> CREATOR = new Creator<MyCommunityListBean>() {
        @Override
        public MyCommunityListBean createFromParcel(Parcel source) {
            return new MyCommunityListBean(source);
        }

        @Override
        public MyCommunityListBean[] newArray(int size) {
            return new MyCommunityListBean[size];
        }
    };

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public List<HouseholdListBean> getHouseholdList() {
        return householdList;
    }

    public void setHouseholdList(List<HouseholdListBean> householdList) {
        this.householdList = householdList;
    }
}
