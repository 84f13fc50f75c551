/*
 * MVP view with six map callbacks covering general results, user household, refreshed devices,
 * unlock, call open and elevator control.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface MyKeyView extends BaseMvpView {
    void showResult(Map<String,Object> map);
    void showUserHousehold(Map<String,Object> map);
    void showRefreshDevices(Map<String,Object> map);
    void showUnlock(Map<String,Object> map);
    void showCallOpen(Map<String,Object> map);
    void showElevatorControl(Map<String,Object> map);
}
