/*
 * Handles two steps of password recovery: sending an SMS code to a phone, then checking the code
 * the user enters. Each step shows a loading indicator, calls the model and sends the reply to its
 * own view method, showResult for sending and showCheckResule for checking. Success and failure
 * are handled alike. No state is kept between steps; the caller supplies the phone number to each.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.ForgetPasswordView;

import java.util.Map;

public class ForgetPasswordPresenter extends BaseMvpPresenter<ForgetPasswordView> {
    private IUserAllMode usermodel;

    public ForgetPasswordPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    public void setForgetPwdSmsCode(Context context, String phone, String head) {
        final ForgetPasswordView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setForgetPwdSmsCode(context, phone, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                // On success the result is shown before the indicator is hidden; on failure the
                // order is reversed.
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
    public void setCheckPwdByFgSmsCode(Context context, String telNum, String smsCode, String head) {
        final ForgetPasswordView mvpView = getMvpView();
        mvpView.showLoding("");
        // Verifies the entered code against telNum; replies go to showCheckResule, kept apart from
        // the send step's showResult.
        usermodel.setCheckPwdByFgSmsCode(context, telNum, smsCode, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showCheckResule(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showCheckResule(datas);
            }
        });
    }
}
