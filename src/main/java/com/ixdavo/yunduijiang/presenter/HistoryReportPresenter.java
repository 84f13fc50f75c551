/*
 * Feeds the repair-history screen with two separate lookups: the user's past reports in a
 * community and the list of repair types. Each shows a loading indicator and calls the user model.
 * It then passes the reply map to the view (showResult or showRepairType) before hiding the
 * indicator, on success and failure alike.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.HistoryReportView;

import java.util.Map;

public class HistoryReportPresenter extends BaseMvpPresenter<HistoryReportView> {
    private IUserAllMode usermodel;
    public HistoryReportPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    /**
     * Arguments go to the model in the order received; there is no paging, so one reply carries
     * the whole history.
     */
    public void getHistoryReportInfo(Context context, String appUserId, String communityId, String head){
        final HistoryReportView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getHistoryReportInfo(context,appUserId,communityId,head, new CallBacks() {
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
     * Mirrors DeviceRepairPresenter.getRepairTypeInfo and passes isState on unchanged; keep both
     * in step if the model call changes.
     */
    public void getRepairTypeInfo(Context context, String communityCode, String appUserId, String head,boolean isState){
        final HistoryReportView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getRepairTypeParams(context, communityCode, appUserId, head,isState,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showRepairType(datas);
                mvpView.hideLoding();
            }
            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showRepairType(datas);
                mvpView.hideLoding();
            }
        });
    }
}
