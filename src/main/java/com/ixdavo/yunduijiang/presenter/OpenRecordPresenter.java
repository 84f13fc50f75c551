/*
 * Fetches a page of open records for a household, filtered by openType, through the model's
 * getOpenRecord. The loading indicator is shown before the request and hidden after the reply map
 * has been passed to OpenRecordView.showResult, in both callbacks.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.OpenRecordView;

import java.util.Map;

public class OpenRecordPresenter extends BaseMvpPresenter<OpenRecordView>  {
    private IUserAllMode usermodel;
    public OpenRecordPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    /**
     * Paging values arrive as strings and are forwarded unchanged. Success and failure are handled
     * identically, so the view must read the map to know whether records arrived.
     */
    public  void opneRecordMsgList(Context context,String openType,String householdId,String pageIndex ,String pageSize,String appUserId,String head){

        final OpenRecordView mvpView = getMvpView();
        mvpView.showLoding("");

        usermodel.getOpenRecord(context, openType,householdId,pageIndex ,pageSize,appUserId,head, new CallBacks() {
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
}
