/*
 * MVP view receiving a device list result as a string-keyed map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface DeviceDvListView extends BaseMvpView {
    void showDeviceDvListResult(Map<String,Object> map);
}
