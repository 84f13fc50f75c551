/*
 * Lists and deletes visitor records through IUserAllMode. Each request shows the loading indicator
 * first and clears it in either callback before the reply reaches RecordView: showResult for the
 * list, showDeleteResult for a delete.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.RecordView;

import java.util.Map;

public class RecordPresenter extends BaseMvpPresenter<RecordView> {

  private IUserAllMode usermodel;

    public RecordPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }


    /**
     * Unlike the other paged calls here, pageSize and pageIndex are ints and come size first.
     * Swapping them at a call site still compiles, so a call meant as size 20, page 1 would fetch
     * page 20 of size 1.
     */
    public  void getVisitorRecordInfo(Context context,int pageSize, int pageIndex, String appUserId, String head){
        final RecordView recordView = getMvpView();
        recordView.showLoding("");
        usermodel.getVisitorRecordInfo(context, pageSize,pageIndex,appUserId ,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                recordView.hideLoding();
                recordView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                recordView.hideLoding();
                recordView.showResult(datas);
            }
        });
    }


    /**
     * The delete is sent with deviceGroupId, inviteCode, communityCode, userID and head, in that
     * order and unchanged, to deleteVisitorRecordInfo.
     */
    public void deleteVisitorRecordInfo(Context context, String deviceGroupId,String inviteCode,String communityCode,String userID,String head) {

        final RecordView recordView = getMvpView();
        recordView.showLoding("");
        usermodel.deleteVisitorRecordInfo(context, deviceGroupId,inviteCode,communityCode,userID,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                recordView.hideLoding();
                recordView.showDeleteResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
             recordView.hideLoding();
             recordView.showDeleteResult(datas);
            }
        });
    }



}
