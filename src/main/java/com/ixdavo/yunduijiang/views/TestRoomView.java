/*
 * MVP view receiving a general result and an elevator result, each as a map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface TestRoomView extends BaseMvpView {

    void showResult(Map<String, Object> map);

    void showElevatorResult(Map<String, Object> map);
}
