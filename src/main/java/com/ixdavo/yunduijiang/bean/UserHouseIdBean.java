/*
 * Wraps the list of the user's houses in a unit, each holding a room number. The list is null
 * until set and is returned as stored.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The user's houses in a building unit.
 */
public class UserHouseIdBean {
    private List<HouseholdListChildBean> householdList;

    public List<HouseholdListChildBean> getHouseholdList() {
        return householdList;
    }

    public void setHouseholdList(List<HouseholdListChildBean> householdList) {
        this.householdList = householdList;
    }
}
