/*
 * Drives registration by SMS in two model calls. getRegisterSmsCodeInfo requests a registration
 * code for a phone number, and checkSmsCode sends a number with the code the user entered. The
 * presenter keeps no state between them, so the caller must pass the same number to both. Each
 * method raises the loading indicator, clears it in either callback and passes the reply to
 * showResult or showCheckSuccessResult.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.GetRegisterView;

import java.util.Map;

public class RegisterPresenter extends BaseMvpPresenter<GetRegisterView> {

    private IUserAllMode usermodel;

    public RegisterPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    public void getRegisterSmsCodeInfo(Context context, String phone,String head) {

        final GetRegisterView getRegisterView = getMvpView();
        getRegisterView.showLoding("");
        usermodel.getRegisterSmsCodeInfo(context,phone,head, new CallBacks() {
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

    /**
     * showCheckSuccessResult is also called on failure, so the view must read the map rather than
     * rely on the method name.
     */
    public void checkSmsCode(Context context,String telNum, String smsCode,String head) {

        final GetRegisterView getRegisterView = getMvpView();
        getRegisterView.showLoding("");

        usermodel.getCheckSmsCodeInfo(context,telNum,smsCode,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                getRegisterView.hideLoding();
                getRegisterView.showCheckSuccessResult(datas);

            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                getRegisterView.hideLoding();
                getRegisterView.showCheckSuccessResult(datas);
            }
        });
    }
}
