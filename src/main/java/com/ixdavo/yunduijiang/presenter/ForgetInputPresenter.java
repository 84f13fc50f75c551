/*
 * Sends a new password for a login name while recovering a password. A loading indicator shows
 * until the model answers, then the reply map goes to showResult on both success and failure.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.ForgetInputView;

import java.util.Map;

public class ForgetInputPresenter extends BaseMvpPresenter<ForgetInputView> {
    private IUserAllMode usermodel;
    public ForgetInputPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    /**
     * Calls the model's setResetPwd. Because both callbacks call showResult, the view must read
     * the map to know whether the reset worked.
     */
    public void registerSuccessInfo(Context context, String loginName,String password,String head){
        final ForgetInputView getRegisterView = getMvpView();
        getRegisterView.showLoding("");
        usermodel.setResetPwd(context, loginName, password,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                getRegisterView.hideLoding();
                getRegisterView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                getRegisterView.hideLoding();
                getRegisterView.showResult(datas);
            }
        });
    }

}
