/*
 * Holds the user's communities with two switch flags. It can reorder the communities so that those
 * containing a household of a chosen community id come first.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's communities and households with the global switches (0 = on).
 */
public class MyVillageBean extends CommonBean {
    private int sipSwitch;
    private int callSwitch;
    private List<MyCommunityListBean> communityList;

    public int getSipSwitch() {
        return sipSwitch;
    }

    public void setSipSwitch(int sipSwitch) {
        this.sipSwitch = sipSwitch;
    }

    public int getCallSwitch() {
        return callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public List<MyCommunityListBean> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<MyCommunityListBean> communityList) {
        this.communityList = communityList;
    }

    /**
     * The communities with the one holding a household of community defaultCommunityId first, the
     * rest in order.
     */
    public List<MyCommunityListBean> getCommunityListSort(String defaultCommunityId) {
        List<MyCommunityListBean> sorted = new ArrayList<>();
        if (communityList == null) {
            return sorted;
        }
        for (MyCommunityListBean bean : communityList) {
            boolean isDefault = false;
            // A null default id, or a community without households, never matches. The inner loop
            // does not stop at the first match, but the result is the same.
            if (defaultCommunityId != null && bean.getHouseholdList() != null) {
                for (HouseholdListBean household : bean.getHouseholdList()) {
                    // Matching uses each household's communityId, because this community bean has
                    // no id of its own.
                    if (defaultCommunityId.equals(household.getCommunityId())) {
                        isDefault = true;
                    }
                }
            }
            if (isDefault) {
                // Each match is put at index 0, so with several matches the last one found ends up
                // first. For example, matches A and C in A, B, C give C, A, B.
                sorted.add(0, bean);
            } else {
                sorted.add(bean);
            }
        }
        return sorted;
    }
}
