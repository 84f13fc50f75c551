/*
 * MVP view receiving a general result plus QiNiu and upload results as string-keyed maps.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface UpdataUserInfoView extends BaseMvpView {
    void showResult(Map<String,Object> map);

    void showQiNiuResult(Map<String, Object> map);

    void showUploadResult(Map<String, Object> map);
}
