/*
 * Serves one QiNiuCoudView with independent model requests: a page of property notices, a silent
 * device refresh, a permission refresh whose reply is shown, a page of pushed adverts and a
 * community's device list. Each shown reply goes to its own view method, with success and failure
 * treated alike. Only refreshAuthorityInfo and adPushAdv raise the loading indicator.
 * getPropertyNoticeList only hides it, and refreshDevicesInfo and getDeviceList never touch it.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.QiNiuCoudView;

import java.util.Map;

public class QiNiuCoudPresenter extends BaseMvpPresenter<QiNiuCoudView>{
    private IUserAllMode usermodel;

    public QiNiuCoudPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }
    /**
     * Same getPropertyNoticeListInfo request as NoticeNewsPresenter but without showLoding; the
     * callbacks still call hideLoding before showNewsResult.
     */
    public void getPropertyNoticeList(Context context, String communityId, String appUserId, String noticeType, String pageIndex, String pageSize, String head) {

        final QiNiuCoudView mvpView = getMvpView();
        usermodel.getPropertyNoticeListInfo(context,communityId, appUserId,noticeType,pageIndex,pageSize,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showNewsResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showNewsResult(datas);
            }
        });
    }

    // 刷新用户门锁权限，结果不处理
    public void refreshDevicesInfo(Context context, String communityCode, String appUserId,String head) {


        // No view is read and both callbacks are empty, so nothing is shown on success or failure;
        // MyKeyPresenter calls the same model method and displays the reply.
        usermodel.refreshDevices(context,communityCode,appUserId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {

            }

            @Override
            public void onFailure(Map<String, Object> datas) {


            }
        });
    }


    // 刷新用户门锁权限
    public void refreshAuthorityInfo(Context context, String communityId, String appUserId, String head) {

        final QiNiuCoudView mvpView = getMvpView();
        mvpView.showLoding("");
        // Uses refreshDevicesAuthority, a different model method from the refreshDevices above;
        // its reply goes to showAuthorityResult.
        usermodel.refreshDevicesAuthority(context,communityId,appUserId,head, new CallBacks() {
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

    // 获取推送广告
    public void adPushAdv(Context context,  String communityCode, String pageIndex, String pageSize, String appUserId,String head) {

        final QiNiuCoudView mvpView = getMvpView();
        mvpView.showLoding("");
        // pageIndex and pageSize are strings forwarded unchanged; the community's adverts arrive
        // through showAdv on success or failure.
        usermodel.adPushAdvInfo(context, communityCode,pageIndex,pageSize,appUserId,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {

                mvpView.hideLoding();
                mvpView.showAdv(datas);

            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showAdv(datas);


            }
        });
    }

    /**
     * No loading indicator is involved; the device list reply goes straight to
     * showDeviceListResult in both branches.
     */
    public void getDeviceList(Context context, String communityId, String userID, String head ) {

        final QiNiuCoudView deviceListViewView = getMvpView();
        usermodel.getDeviceListInfo(context,communityId,userID, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                deviceListViewView.showDeviceListResult(datas);

            }

            @Override
            public void onFailure(Map<String, Object> datas) {
               deviceListViewView.showDeviceListResult(datas);

            }
        });
    }

}
