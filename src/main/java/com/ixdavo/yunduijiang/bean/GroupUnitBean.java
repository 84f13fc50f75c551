package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The lift units the user may call lifts in.
 */
public class GroupUnitBean {
    private String isSuccess;
    private List<GroupUnitListBean> houseList;

    /**
     * True only for the exact string "1".
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<GroupUnitListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<GroupUnitListBean> houseList) {
        this.houseList = houseList;
    }
}
