/*
 * MVP view with a single callback receiving a result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface CallMoveView extends BaseMvpView {
    void showResult(Map<String,Object> map);
}
