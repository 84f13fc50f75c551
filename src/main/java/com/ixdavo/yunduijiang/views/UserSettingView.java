/*
 * Callbacks through which the general, logout and call-state operations return their results as
 * string-keyed maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface UserSettingView extends BaseMvpView {
    void showResult(Map<String, Object> result);

    void showLogoutResult(Map<String, Object> result);

    void showCallStateResult(Map<String, Object> result);
}
