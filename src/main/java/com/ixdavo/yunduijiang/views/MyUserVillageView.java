/*
 * MVP view receiving the user's community result and a call state result as maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 我的小区
 */

public interface MyUserVillageView extends BaseMvpView {
    void showResult(Map<String, Object> map);

    void showCallStateResult(Map<String, Object> map);
}
