/*
 * MVP view interface that receives two results, each as a string-keyed map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface AboutVersionView extends BaseMvpView {
    void showResult(Map<String,Object> map);
    void showMyKeyResult(Map<String,Object> map);
}
