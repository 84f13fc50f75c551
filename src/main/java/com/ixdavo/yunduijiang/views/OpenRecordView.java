/*
 * MVP view with one callback for the door-opening record map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 开门记录
 */
public interface OpenRecordView extends BaseMvpView {
    void showResult(Map<String, Object> map);
}
