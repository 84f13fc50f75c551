/*
 * MVP view receiving authority, device list, news and showAdv results, each as a string-keyed map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface QiNiuCoudView extends BaseMvpView {
    void showAuthorityResult(Map<String, Object> map);

    void showDeviceListResult(Map<String, Object> map);

    void showNewsResult(Map<String, Object> map);
    void showAdv(Map<String, Object> map);
}
