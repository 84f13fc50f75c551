/*
 * MVP view receiving a general result and a news result, each as a string-keyed map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 物业
 */

public interface NoticeNewsView extends BaseMvpView {
    void showResult(Map<String, Object> map);

    void showNewsResult(Map<String, Object> map);
}
