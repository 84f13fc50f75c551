/*
 * Carries an invitation code and its end date as plain strings, on top of the CommonBean fields.
 * Nothing here parses or checks the date.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * A visitor invitation code and when it ends.
 */
public class InviteCodeBean extends CommonBean {
    private String inviteCode;
    private String endDate;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
