/*
 * MVP view with one callback for a notice detail result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface NoticeNewsInfoView extends BaseMvpView {
    void showResult(Map<String,Object> map);
}
