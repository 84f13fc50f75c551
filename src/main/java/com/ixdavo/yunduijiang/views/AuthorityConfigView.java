/*
 * MVP view receiving a general and a success result as maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface AuthorityConfigView extends BaseMvpView {
    void showResult(Map<String, Object> map);

    void showSuccessResult(Map<String, Object> map);
}
