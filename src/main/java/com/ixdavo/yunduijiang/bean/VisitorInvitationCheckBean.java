/*
 * Holds the settings of a visitor-invitation check: start and end times, two selection strings and
 * two minute counts. Both constructors start the minute counts at 0. setLeftNum and setRightNum
 * then compute those counts from hour and minute strings.
 */
package com.ixdavo.yunduijiang.bean;

public class VisitorInvitationCheckBean {
    private String startTime;
    private String endTime;
    private String leftStr;
    private String rightStr;
    private int leftNum;
    private int rightNum;

    /**
     * Sets both times to empty strings and both counts to 0, but leaves leftStr and rightStr null.
     */
    public VisitorInvitationCheckBean() {
        this.startTime = "";
        this.endTime = "";
        this.leftNum = 0;
        this.rightNum = 0;
    }

    /**
     * Takes its arguments in the order endTime, leftStr, rightStr, startTime, with startTime last,
     * so a caller passing start first would swap the two times. Both minute counts still start at
     * 0.
     */
    public VisitorInvitationCheckBean(String endTime, String leftStr, String rightStr, String startTime) {
        //leftStr,rightStr  0---不选中  1----选中
        //startTime,endTime-------分钟数.
        this.endTime = endTime;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        this.startTime = startTime;
        this.leftNum = 0;
        this.rightNum = 0;
    }

    public int getLeftNum() {
        return leftNum;
    }

    /**
     * Converts hours and minutes into total minutes. For example, "2" and "30" give 2*60+30 = 150.
     * Any parse failure, including null or non-numeric text, sets 0 instead of throwing. Negative
     * numbers are accepted as parsed.
     */
    public void setLeftNum(String house, String min) {
        try {
            leftNum = Integer.parseInt(house) * 60 + Integer.parseInt(min);
        } catch (Exception e) {
            leftNum = 0;
        }

    }

    public int getRightNum() {
        return rightNum;
    }

    /**
     * Works the same way as setLeftNum. For example, "1" and "5" give 65, and any parse failure
     * gives 0.
     */
    public void setRightNum(String house, String min) {
        try {
            rightNum = Integer.parseInt(house) * 60 + Integer.parseInt(min);
        } catch (Exception e) {
            rightNum = 0;
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeftStr() {
        return leftStr;
    }

    public void setLeftStr(String leftStr) {
        this.leftStr = leftStr;
    }

    public String getRightStr() {
        return rightStr;
    }

    public void setRightStr(String rightStr) {
        this.rightStr = rightStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
