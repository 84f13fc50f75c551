/*
 * MVP view for community reports and repairs, with eight callbacks that each take a result map.
 * They cover communities, rooms, devices, repair types and uploads.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 社区报事报修
 */

public interface CommunityComplaintView extends BaseMvpView {

    void showCommunityResult(Map<String,Object> map);

    void showResult(Map<String,Object> map);

    void showQiNiuResult(Map<String,Object> map);

    void showUploadResult(Map<String,Object> map);

    void showCommunityRoomResult(Map<String,Object> map);

    void showDeviceInfoResult(Map<String,Object> map);

    void showDeviceList(Map<String,Object> map);

    void showRepairType(Map<String,Object> map);
}
