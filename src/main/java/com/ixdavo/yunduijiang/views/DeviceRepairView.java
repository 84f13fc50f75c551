/*
 * MVP view for device repair with seven result-map callbacks. They are the same set as
 * CommunityComplaintView, minus the community room callback.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 设备报修
 */
public interface DeviceRepairView extends BaseMvpView {
    void showCommunityResult(Map<String, Object> map);

    void showResult(Map<String, Object> map);

    void showQiNiuResult(Map<String, Object> map);

    void showUploadResult(Map<String, Object> map);

    void showDeviceInfoResult(Map<String, Object> map);

    void showDeviceList(Map<String, Object> map);

    void showRepairType(Map<String, Object> map);
}
