/*
 * Submits a newly registered user's login name, password and request header through the injected
 * user model and reports the reply to the registration view. A loading dialog is shown first and
 * hidden in whichever callback fires, and then the reply map goes to the view unchanged.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.RegisterSuccessView;

import java.util.Map;

/**
 * 注册成功后提交用户信息
 *
 */

public class RegisterSuccessPresenter extends BaseMvpPresenter<RegisterSuccessView> {

    private IUserAllMode usermodel;

    public RegisterSuccessPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 提交注册成功后的用户信息
     * @param context
     * @param loginName     登录名
     * @param password      密码
     * @param head          请求头
     */
    public void registerSuccessInfo(Context context, String loginName, String password, String head) {
        // Fetched once, so both callbacks report to this captured view instance.
        RegisterSuccessView getRegisterView = getMvpView();//获取当前视图
        getRegisterView.showLoding("");//显示加载弹出框
        usermodel.setRegisterSuccessInfo(context, loginName, password, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                getRegisterView.hideLoding();//隐藏加载弹出框
                getRegisterView.showResult(datas);//显示结果
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                // Failure takes the same path as success, so the view must read the map to tell
                // them apart.
                getRegisterView.hideLoding();//隐藏加载弹出框
                getRegisterView.showResult(datas);//显示结果
            }
        });
    }
}
