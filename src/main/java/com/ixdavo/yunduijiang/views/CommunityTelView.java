/*
 * MVP view with one callback receiving a string-keyed result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 物业联系方式
 */
public interface CommunityTelView extends BaseMvpView {
    void showResult(Map<String,Object> map);
}
