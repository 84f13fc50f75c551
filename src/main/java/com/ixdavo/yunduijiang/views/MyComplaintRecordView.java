/*
 * MVP view receiving the user's complaint records and complaint types as separate maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 本人投诉记录
 */
public interface MyComplaintRecordView extends BaseMvpView {

    void showResult(Map<String,Object> map);
    void showComplaintTypeResult(Map<String,Object> map);
}
