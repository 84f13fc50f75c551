/*
 * Gets getIsSuccess and getMsg from CommonBean and adds the repair list, which stays null when
 * never set.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * The user's repair reports.
 */
public class DeviceRepairHistoryBean extends CommonBean {
    private List<RepairHistoryBean> propertyRepairList;

    public List<RepairHistoryBean> getPropertyRepairList() {
        return propertyRepairList;
    }

    public void setPropertyRepairList(List<RepairHistoryBean> propertyRepairList) {
        this.propertyRepairList = propertyRepairList;
    }
}
