/*
 * MVP view with one callback for the account-input result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 帐号输入
 */
public interface ForgetInputView extends BaseMvpView {
    void showResult(Map<String,Object> map);
}
