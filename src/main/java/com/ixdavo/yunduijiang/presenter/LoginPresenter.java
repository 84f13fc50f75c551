/*
 * Handles the login screen's network work: signing in, fetching configuration URLs and refreshing
 * device authority. Each call shows a loading indicator, calls the user model, then hides the
 * indicator and sends the reply map to its own view method on both success and failure. Login is
 * the one method that checks its input first.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.LoginView;

import java.util.Map;

public class LoginPresenter extends BaseMvpPresenter<LoginView> {
    private IUserAllMode usermodel;
    public LoginPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    /**
     * Returns before touching the view when either field is null or empty (TextUtils.isEmpty
     * covers both). In that case no indicator appears and no view method runs, so any message
     * about blank input has to come from the view. jushID and platform go to the model unchanged.
     */
    public void gerLogin(Context context, String loginName, String password,String jushID,String head,String platform){
        if (TextUtils.isEmpty(loginName)||TextUtils.isEmpty(password)){
            return;
        }
        final LoginView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getLoginSuccessInfo(context, loginName, password,jushID, head, platform,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }


    public void test(Context context){

        usermodel.postTest(context,  new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {

            }

            @Override
            public void onFailure(Map<String, Object> datas) {

            }
        });
    }
    /**
     * Needs only a context; both outcomes go to showConfigUrlResult.
     */
    public void getConfigUrl(Context context){
        final LoginView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getConfigUrlInfo(context, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showConfigUrlResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showConfigUrlResult(datas);
            }
        });
    }
    /**
     * Refreshes the user's device authority for a community; both outcomes go to
     * showAuthorityResult.
     */
    public void refreshAuthorityInfo(Context context, String communityId, String appUserId, String head){
        final LoginView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.refreshDevicesAuthority(context,  communityId, appUserId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showAuthorityResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showAuthorityResult(datas);
            }
        });
    }
}
