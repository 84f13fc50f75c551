/*
 * MVP view for login receiving the login, authority and configuration URL results, each as a
 * string-keyed map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 登录接口
 */
public interface LoginView extends BaseMvpView {

    /**
     * 登录成功
     *
     * @param map
     */
    void showResult(Map<String, Object> map);

    void showAuthorityResult(Map<String, Object> map);

    void showConfigUrlResult(Map<String, Object> map);
}
