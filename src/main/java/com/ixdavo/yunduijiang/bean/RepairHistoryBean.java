/*
 * Carries one repair report through Java serialization: the codes and texts as received, plus two
 * display names that are set on the client.
 */
package com.ixdavo.yunduijiang.bean;

import java.io.Serializable;

/**
 * One repair report. repairStatusName and repairTypeName are filled in by the client from the type lists.
 */
public class RepairHistoryBean implements Serializable {
    /**
     * The version is fixed so that serialized reports stay compatible across compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String reportProblem;
    /**
     * Creation and modification times are kept as strings and are never parsed in this class.
     */
    private String createtime;
    private String modifytime;
    /**
     * This is the code for the repair state. repairStatusName is not derived from it here, so
     * after this code changes the caller must set the name again.
     */
    private String repairStatus;
    /**
     * The same rule applies to the type: repairTypeName is not updated when this code changes.
     */
    private String repairType;
    private String deviceNum;
    private String location;
    /**
     * The image location is kept as received. Unlike the notice and profile beans, this class
     * joins no domain to it.
     */
    private String reportImgUrl;
    private String status;
    private String repairStatusName;
    private String repairTypeName;

    public String getReportProblem() {
        return reportProblem;
    }

    public void setReportProblem(String reportProblem) {
        this.reportProblem = reportProblem;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getReportImgUrl() {
        return reportImgUrl;
    }

    public void setReportImgUrl(String reportImgUrl) {
        this.reportImgUrl = reportImgUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepairStatusName() {
        return repairStatusName;
    }

    public void setRepairStatusName(String repairStatusName) {
        this.repairStatusName = repairStatusName;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }
}
