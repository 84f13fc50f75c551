/*
 * Connects the about-version screen to the user model: each method fetches the view, forwards its
 * arguments to the matching IUserAllMode request, and passes the response map back to the view
 * from the callback. Success and failure go to the same view method, so the view must tell them
 * apart from the map's contents.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.AboutVersionView;

import java.util.Map;

public class AboutVersionPresenter extends BaseMvpPresenter<AboutVersionView> {

    /**
     * Model supplied by the constructor and shared by both requests; all network work is delegated
     * to it.
     */
    private IUserAllMode usermodel;

    public AboutVersionPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    /**
     * Starts the request without calling showLoding; both callbacks call hideLoding and then hand
     * the map to showResult.
     */
    public void getAboutVersionInfo(Context context,String userID,String head){
        AboutVersionView callMoveView = getMvpView();
        usermodel.getAboutVersionInfo(context,userID,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                callMoveView.hideLoding();
                callMoveView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                callMoveView.hideLoding();
                callMoveView.showResult(datas);
            }
        });
    }
    public void getMyUserKey(Context context,String householdId,String userID,String head){
        AboutVersionView callMoveView = getMvpView();
        callMoveView.showLoding("");
        usermodel.getMyUserKey(context,householdId,userID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                callMoveView.hideLoding();
                callMoveView.showMyKeyResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                callMoveView.hideLoding();
                callMoveView.showMyKeyResult(datas);
            }
        });
    }
}
