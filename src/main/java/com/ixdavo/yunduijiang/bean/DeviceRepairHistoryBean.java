package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The user's repair reports.
 */
public class DeviceRepairHistoryBean {
    private String isSuccess;
    private List<RepairHistoryBean> propertyRepairList;

    /**
     * True only for the exact string "1".
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<RepairHistoryBean> getPropertyRepairList() {
        return propertyRepairList;
    }

    public void setPropertyRepairList(List<RepairHistoryBean> propertyRepairList) {
        this.propertyRepairList = propertyRepairList;
    }
}
