/*
 * Drives the authority-configuration screen: one request loads the device groups available for a
 * device and the other adds the device to chosen groups, each through IUserAllMode. Each shows a
 * loading indicator first; both callbacks then hide it and pass the response map to a single view
 * method, so success and failure are told apart only by the map.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.AuthorityConfigView;

import java.util.Map;

public class AuthorityConfigPresenter extends BaseMvpPresenter<AuthorityConfigView>{
    private IUserAllMode usermodel;

    public AuthorityConfigPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    /**
     * Results of the group lookup go to showResult, kept apart from the add request, whose results
     * go to showSuccessResult.
     */
    public void getConfigDeviceGroupInfo(Context context,String appUserId,String communityCode,String deviceNum,String head){
        AuthorityConfigView callMoveView = getMvpView();
        callMoveView.showLoding("");
        usermodel.getConfigDeviceGroup(context,appUserId,communityCode,deviceNum,head,new CallBacks() {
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
    /**
     * deviceGroupIds is passed to the model unchanged; this presenter does not parse or validate
     * any of its arguments.
     */
    public void addToGroupInfo(Context context,String deviceGroupIds,String deviceId,String appID,String head){
        AuthorityConfigView callMoveView = getMvpView();
        callMoveView.showLoding("");
        usermodel.addToGroupInfo(context,deviceGroupIds,deviceId,appID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                callMoveView.hideLoding();
                callMoveView.showSuccessResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                callMoveView.hideLoding();
                callMoveView.showSuccessResult(datas);
            }
        });
    }
}
