/*
 * Fetches the device list for one community through IUserAllMode and shows it on a DeviceListView.
 * The indicator appears before the request, and both callbacks hide it and send the response map
 * to showDeviceListResult, so an error response reaches the list view in the same map form as a
 * success.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.DeviceListView;

import java.util.Map;

public class DeviceListPresenter extends BaseMvpPresenter<DeviceListView> {
    private IUserAllMode usermodel;

    public DeviceListPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }
    /**
     * communityId, userID and head are passed through unchanged.
     */
    public void getDeviceList(Context context,String communityId,String userID,String head){
        DeviceListView deviceListViewView = getMvpView();
        deviceListViewView.showLoding("");
        usermodel.getDeviceListInfo(context,communityId,userID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                deviceListViewView.hideLoding();
                deviceListViewView.showDeviceListResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                deviceListViewView.hideLoding();
                deviceListViewView.showDeviceListResult(datas);
            }
        });
    }
}
