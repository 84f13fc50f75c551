/*
 * Supplies the complaint-record screen with the user's complaints, filtered by type and status,
 * and with the list of complaint types. Both requests show a loading indicator, call the user
 * model and send the reply map to the view on success and failure alike. The two results go to
 * different view methods, showResult and showComplaintTypeResult.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.MyComplaintRecordView;

import java.util.Map;

public class MyComplaintRecordPresenter extends BaseMvpPresenter<MyComplaintRecordView> {
    private IUserAllMode usermodel;
    public MyComplaintRecordPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    /**
     * complainType and complainStatus are not checked here and go to the model as given;
     * hideLoding runs before showResult.
     */
    public void getMyComplainListInfo(Context context, String communityId, String complainType, String complainStatus, String appUserId,String head){
        final MyComplaintRecordView callMoveView = getMvpView();
        callMoveView.showLoding("");
        usermodel.getMyComplainListInfo(context,  communityId,appUserId, complainType, complainStatus, head, new CallBacks() {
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
     * Loads complaint types by community code; showComplaintTypeResult runs before hideLoding, the
     * reverse of the list request.
     */
    public void getComplainTypeInfo(Context context, String communityCode, String appUserId, String head){
        final MyComplaintRecordView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getComplainType(context, communityCode, appUserId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showComplaintTypeResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showComplaintTypeResult(datas);
                mvpView.hideLoding();
            }
        });
    }
}
