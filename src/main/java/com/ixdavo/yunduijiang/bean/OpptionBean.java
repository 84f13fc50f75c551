/*
 * Holds one option entry as three strings (key, value and code) supplied together by its only
 * constructor. Each setter can replace one of them afterwards. There is no no-argument
 * constructor, so every instance must be built with all three values.
 */
package com.ixdavo.yunduijiang.bean;

/**
 * opptionsKey：  0:  30s，  1  ：1min，  2  ：2min，  3  ：3min，  4  ：4min
 * opptionVal  :      30s          1min         2min         3min          4min                                     5min  同上
 * Type  :      1      开门密码        2已开门提醒   3留影留言     4日志提醒  视频通话
 */
public class OpptionBean {
    private String opptionsKey;
    private String opptionVal;
    private String opptionCode;

    public String getOpptionCode() {
        return opptionCode;
    }

    public void setOpptionCode(String opptionCode) {
        this.opptionCode = opptionCode;
    }

    public String getOpptionsKey() {
        return opptionsKey;
    }

    public void setOpptionsKey(String opptionsKey) {
        this.opptionsKey = opptionsKey;
    }

    public String getOpptionVal() {
        return opptionVal;
    }

    public void setOpptionVal(String opptionVal) {
        this.opptionVal = opptionVal;
    }

    /**
     * Stores the three arguments exactly as given, with no checks, so null or empty strings are
     * kept as they are.
     */
    public OpptionBean(String opptionsKey, String opptionVal, String opptionCode) {
        this.opptionsKey = opptionsKey;
        this.opptionVal = opptionVal;
        this.opptionCode = opptionCode;
    }
}
