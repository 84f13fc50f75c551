/*
 * MVP view with a single callback receiving an elevator-control result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 电梯控制
 *
 */
public interface ElevatorControView extends BaseMvpView {
    void showResult(Map<String,Object> map);
}
