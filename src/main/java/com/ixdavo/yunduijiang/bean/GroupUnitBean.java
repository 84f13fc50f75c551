package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The lift units the user may call lifts in.
 */
public class GroupUnitBean extends CommonBean {
    private List<GroupUnitListBean> houseList;

    public List<GroupUnitListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<GroupUnitListBean> houseList) {
        this.houseList = houseList;
    }
}
