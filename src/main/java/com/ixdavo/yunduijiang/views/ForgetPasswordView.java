/*
 * MVP view receiving a password-setting result and a check result, each as a map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 密码设置接口
 */
public interface ForgetPasswordView extends BaseMvpView {
    void showResult(Map<String,Object> map);
    void showCheckResule(Map<String,Object> map);
}
