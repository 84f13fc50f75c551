/*
 * Drives the per-community user screen through IUserAllMode: fetching a user's details in one
 * community and changing two call switches. Each reply is handed to a MyUserVillageView. Both
 * methods show the loading indicator first and, unlike several sibling presenters, call hideLoding
 * after the result has been shown, in both callbacks.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.MyUserVillageView;

import java.util.Map;

public class MyUserVillagePresenter extends BaseMvpPresenter<MyUserVillageView>{
    private IUserAllMode usermodel;

    public MyUserVillagePresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    /**
     * Fetches the user's details for one community; success and failure both go to showResult with
     * the model's map.
     */
    public void getVillageUserInfo(Context context, String appUserId, String communityId,String head) {

        final MyUserVillageView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getVillageUserInfo(context,appUserId, communityId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showResult(datas);
                mvpView.hideLoding();

            }
        });
    }

    /**
     * Sends sipSwitch and callSwitch as ints, unchanged, to setCallSwitchState. No range check is
     * made here, so any int reaches the model, and the reply goes to showCallStateResult.
     */
    public void setCallState(Context context, String appUserId, int sipSwitch, int callSwitch,String head) {

        final MyUserVillageView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setCallSwitchState(context,appUserId, sipSwitch, callSwitch,head, new CallBacks() {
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
