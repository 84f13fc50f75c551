/*
 * MVP view receiving a record result and a delete result as maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface RecordView extends BaseMvpView {
    void showResult(Map<String,Object> map);
    void showDeleteResult(Map<String,Object> map);
}
