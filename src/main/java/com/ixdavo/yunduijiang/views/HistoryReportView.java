/*
 * MVP view receiving report history and the repair-type list, each as a string-keyed map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 社区报事报修
 */

public interface HistoryReportView extends BaseMvpView {
    void showResult(Map<String, Object> map);
    void showRepairType(Map<String, Object> map);
}
