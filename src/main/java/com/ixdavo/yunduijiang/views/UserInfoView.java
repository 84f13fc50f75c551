/*
 * MVP view with one callback for the user info result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 获取用户信息
 */

public interface UserInfoView extends BaseMvpView {
    void showResult(Map<String, Object> map);
}
