/*
 * MVP view with one callback for the scan-to-open-door result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 扫一扫开门
 */

public interface ScanningOpenDoorView extends BaseMvpView {
    void showResult(Map<String, Object> map);
}
