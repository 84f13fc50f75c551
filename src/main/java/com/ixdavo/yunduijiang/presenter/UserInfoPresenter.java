/*
 * Fetches a user's profile by user and community ids through the injected model and shows the
 * reply in the user-info view. A loading dialog covers the request, and either callback passes the
 * reply map on before hiding the dialog.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.UserInfoView;

import java.util.Map;

/**
 * 用户信息
 *
 */

public class UserInfoPresenter extends BaseMvpPresenter<UserInfoView> {

    private IUserAllMode usermodel;

    public UserInfoPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 获取用户信息
     * @param context
     * @param appUserId 用户ID
     * @param communityId 小区ID
     * @param head
     */
    public void getUserInfo(Context context,String appUserId, String communityId ,String head) {
        // Captured once so that both callbacks report to the same view.
        final UserInfoView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getUserInfo(context, appUserId, communityId, head, new CallBacks() {

            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                // Failure is routed exactly like success.
                mvpView.showResult(datas);
                mvpView.hideLoding();
            }
        });
    }
}
