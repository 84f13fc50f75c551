/*
 * MVP view with one callback for a device list result map.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface DeviceListView extends BaseMvpView {
    void showDeviceListResult(Map<String,Object> map);
}
