/*
 * Describes a unit by three strings: an id, a display name and a code. All start null and are
 * stored as given, with no check that any is set.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * One unit of a building.
 */
public class UnitListBean {
    private String unitId;
    private String unitName;
    private String unitCode;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }
}
