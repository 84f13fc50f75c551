/*
 * MVP view for uploading door-opening logs, receiving photo, log, user household and picture
 * upload results as maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 上传开门日志
 */
public interface UploadOpenRecordView extends BaseMvpView {

    void showTakePhotoResult(Map<String, Object> map);

    void showResult(Map<String, Object> map);

    void showUserHousehold(Map<String, Object> map);

    void showUploadPictureResult(Map<String, Object> map);
}
