/*
 * Describes one community entry for a household: code, id, name, room number, card list string,
 * household id and two integer switches. getCloudSpeakSwitch reports the cloud speak flag as a
 * boolean while its setter takes an int, so this field is written and read as different types.
 */
package com.ixdavo.yunduijiang.bean;

public class CommunityListBean {
    /**
     * One String; this bean does not split it into separate cards.
     */
    private String cardList;
    private int cloudSpeakSwitch;
    private String communityCode;
    private String communityId;
    private String communityName;
    /**
     * An int, so it reads 0 when never set.
     */
    private int householdId;
    private int ladderControlSwitch;
    private String roomNum;

    public String getCardList() {
        return this.cardList;
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }

    /**
     * True only when the stored int is 1; for example, setCloudSpeakSwitch(1) gives true, while 0
     * or 2 give false.
     */
    public boolean getCloudSpeakSwitch() {
        return 1 == this.cloudSpeakSwitch;
    }

    public String getRoomNum() {
        return this.roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setCloudSpeakSwitch(int cloudSpeakSwitch) {
        this.cloudSpeakSwitch = cloudSpeakSwitch;
    }

    /**
     * Returned raw; unlike the cloud speak flag, it has no boolean view.
     */
    public int getLadderControlSwitch() {
        return this.ladderControlSwitch;
    }

    public void setLadderControlSwitch(int ladderControlSwitch) {
        this.ladderControlSwitch = ladderControlSwitch;
    }

    public String getCommunityCode() {
        return this.communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public int getHouseholdId() {
        return this.householdId;
    }

    public void setHouseholdId(int householdId) {
        this.householdId = householdId;
    }

    public String getCommunityName() {
        return this.communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return this.communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
