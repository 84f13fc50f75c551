/*
 * MVP view for device management with nine callbacks, each taking a string-keyed map. They cover
 * sync, device info, community, configuration, configuration upload, deletion, reset and UI
 * results.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface DeviceView extends BaseMvpView {
    void showResult(Map<String,Object> map);
    void showSyncResult(Map<String,Object> map);
    void showDeviceInfoResult(Map<String,Object> map);
    void showComminityResult(Map<String,Object> map);
    void showConfigResult(Map<String,Object> map);
    void showuploadConfigResult(Map<String,Object> map);
    void showDelResult(Map<String,Object> map);
    void showResetDeviceResult(Map<String, Object> map);
    void showUiResult(Map<String, Object> map);
}
