/*
 * Backs the settings view with three requests through the user model: checking the old password
 * for a phone number, logging out, and setting the SIP and call switches. Each shows a loading
 * dialog and reports to its own view method, so replies from the three actions stay separate. The
 * password check passes the map before hiding the dialog on success but hides it first on failure;
 * the other two always pass the map first.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.UserSettingView;

import java.util.Map;

/**
 * 用户设置
 *
 */

public class UserSettingPresenter extends BaseMvpPresenter<UserSettingView> {

    /**
     * Model shared by all three actions, assigned once in the constructor.
     */
    private IUserAllMode usermodel;

    public UserSettingPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 检查用户密码是否正确
     * @param context
     * @param telNum 手机号
     * @param oldPsw 旧密码
     * @param head
     */
    public void checkUserPassword(Context context, String telNum, String oldPsw ,String head) {
        final UserSettingView mvpView = getMvpView();
        mvpView.showLoding("");
        // The old password is sent as given; no comparison happens in this class.
        usermodel.setCheckOldPwd(context, telNum, oldPsw, head, new CallBacks() {

            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }

    /**
     * 退出登录
     * @param context
     * @param appUserId 用户ID
     * @param head
     */
    public void loginOut(Context context, String appUserId, String head) {
        final UserSettingView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.loginOut(context, appUserId, head, new CallBacks() {

            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showLogoutResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                // Logout reports failure through the same method as success, so the map tells the
                // view which outcome it got.
                mvpView.showLogoutResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * 设置呼叫开关状态
     * @param context
     * @param appUserId
     * @param sipSwitch sip开关
     * @param callSwitch 呼叫开关
     * @param head
     */
    public void setCallState(Context context, String appUserId , int sipSwitch , int callSwitch, String head) {
        final UserSettingView mvpView = getMvpView();
        mvpView.showLoding("");
        // Both switch values are forwarded as ints without range checks, so any value the caller
        // passes reaches the model.
        usermodel.setCallSwitchState(context, appUserId, sipSwitch, callSwitch, head, new CallBacks() {

            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showCallStateResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showCallStateResult(datas);
                mvpView.hideLoding();
            }
        });
    }
}
