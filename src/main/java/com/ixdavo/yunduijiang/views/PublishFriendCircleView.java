/*
 * MVP view for publishing a circle post, receiving save, QiNiu and upload results as string-keyed
 * maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface PublishFriendCircleView extends BaseMvpView {
    void showSaveCirCleResult(Map<String,Object> map);
    void showQiNiuResult(Map<String,Object> map);
    void showUploadResult(Map<String,Object> map);
}
