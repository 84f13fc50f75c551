/*
 * MVP view receiving the registration code result and a successful check result as maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 获取注册验证码
 */

public interface GetRegisterView extends BaseMvpView {
    void showResult(Map<String,Object> map);
    void showCheckSuccessResult(Map<String,Object> map);
}
