/*
 * Asks the user model to open a door lock for a given device, community and household, and tags
 * the request with a source string supplied by the caller. The view shows a loading dialog while
 * the request runs, then gets the reply map through one method whatever the outcome.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.ScanningOpenDoorView;

import java.util.Map;

/**
 * 扫码开门
 *
 */

public class ScanningOpenDoorPresenter extends BaseMvpPresenter<ScanningOpenDoorView> {

    private IUserAllMode usermodel;

    public ScanningOpenDoorPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 开锁
     * @param context
     * @param deviceNum 设备号
     * @param communityCode 小区号
     * @param householdId 住户id
     * @param userID 用户id
     * @param from 开门来源
     * @param head 请求头
     */
    public void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String userID, String from, String head) {
        // Captured before the request so that both callbacks reach this view instance.
        final ScanningOpenDoorView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.openUnlock(context, deviceNum, communityCode, householdId, userID, from, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                // Handled the same way as success; the map itself carries the outcome.
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }
}
