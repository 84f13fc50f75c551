/*
 * Holds one household of the user and implements Parcelable by hand. writeToParcel writes eight
 * strings and then three ints, and the Parcel constructor reads them back in exactly that order,
 * so both lists must change together. CREATOR rebuilds instances and arrays from a Parcel, and the
 * no-argument constructor serves ordinary creation.
 */
package com.ixdavo.yunduijiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One household of the user with its do-not-disturb switches (0 = on).
 */
public class HouseholdListBean implements Parcelable {
    private String householdId;
    private String communityId;
    private String communityName;
    private String buildingName;
    private String unitName;
    private String roomNum;
    private String householdType;
    private String dueDate;
    /**
     * The two switches and the status are ints; they are written and read after all the strings.
     */
    private int callSwitch;
    private int sipSwitch;
    private int householdStatus;

    public HouseholdListBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; a parcel carries no field
     * names, so any mismatch shifts every later value into the wrong field.
     */
    protected HouseholdListBean(Parcel in) {
        this.householdId = in.readString();
        this.communityId = in.readString();
        this.communityName = in.readString();
        this.buildingName = in.readString();
        this.unitName = in.readString();
        this.roomNum = in.readString();
        this.householdType = in.readString();
        this.dueDate = in.readString();
        this.callSwitch = in.readInt();
        this.sipSwitch = in.readInt();
        this.householdStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, in declaration order; a new field has to be added at the same position
        // here and in the Parcel constructor.
        dest.writeString(this.householdId);
        dest.writeString(this.communityId);
        dest.writeString(this.communityName);
        dest.writeString(this.buildingName);
        dest.writeString(this.unitName);
        dest.writeString(this.roomNum);
        dest.writeString(this.householdType);
        dest.writeString(this.dueDate);
        // The ints follow the strings, matching the last three reads of the Parcel constructor.
        dest.writeInt(this.callSwitch);
        dest.writeInt(this.sipSwitch);
        dest.writeInt(this.householdStatus);
    }

    /**
     * Android finds this public static field named CREATOR to rebuild the object, and it delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<HouseholdListBean> CREATOR = new Creator<HouseholdListBean>() {
        @Override
        public HouseholdListBean createFromParcel(Parcel source) {
            return new HouseholdListBean(source);
        }

        @Override
        public HouseholdListBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the platform to fill.
            return new HouseholdListBean[size];
        }
    };

    public String getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(String householdId) {
        this.householdId = householdId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(String householdType) {
        this.householdType = householdType;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getCallSwitch() {
        return callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public int getSipSwitch() {
        return sipSwitch;
    }

    public void setSipSwitch(int sipSwitch) {
        this.sipSwitch = sipSwitch;
    }

    public int getHouseholdStatus() {
        return householdStatus;
    }

    public void setHouseholdStatus(int householdStatus) {
        this.householdStatus = householdStatus;
    }
}
