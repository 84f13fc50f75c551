/*
 * Holds the login reply and can build a display order for its communities that moves the entries
 * matching a chosen community id to the front.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Login reply: the user, the session token (uuid), the SIP account and the communities. roleId 2 is an engineering account.
 */
public class LoginInfoBean extends CommonBean {
    private int appUserId;
    private String sipAccount;
    private String sipPassword;
    private String uuid;
    private int roleId;
    private List<CommunityListBean> communityList;

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityListBean> communityList) {
        this.communityList = communityList;
    }

    /**
     * The entries of the community whose id is defaultCommunityId first, then the rest, each in order.
     */
    public List<CommunityListBean> getCommunitySortList(String defaultCommunityId) {
        List<CommunityListBean> sorted = new ArrayList<>();
        // A null list gives a new empty list rather than null, so callers can iterate it without a
        // check.
        if (communityList == null) {
            return sorted;
        }
        // This is the next insertion slot for a matching entry. Raising it after each insert keeps
        // several matches in their original order at the front.
        int first = 0;
        for (CommunityListBean bean : communityList) {
            // A null default id matches nothing, so the result is then a copy of the list in its
            // original order.
            if (defaultCommunityId != null && defaultCommunityId.equals(bean.getCommunityId())) {
                // For communities with ids 1, 2, 1 and default "1": the first goes to index 0, the
                // second is appended and the third goes to index 1, giving 1, 1, 2.
                sorted.add(first++, bean);
            } else {
                sorted.add(bean);
            }
        }
        return sorted;
    }
}
