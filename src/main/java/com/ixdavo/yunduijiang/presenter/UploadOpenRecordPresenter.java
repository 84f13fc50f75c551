/*
 * Groups several door-intercom requests for the open-record view, each sent through the injected
 * user model: recording an open or call event, uploading a pairing name, opening a lock, asking a
 * device to take a photo and looking up a household id. Each request with a reply reports to its
 * own view method, so the view knows which reply arrived. Only the record upload and the name
 * upload show a loading dialog before sending.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.UploadOpenRecordView;

import java.util.Map;

/**
 * Holds one model reference used by every request and keeps no other state between calls.
 */
public class UploadOpenRecordPresenter extends BaseMvpPresenter<UploadOpenRecordView> {
    private IUserAllMode usermodel;

    public UploadOpenRecordPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 上传开门记录, 通话记录
     * @param context
     * @param householdId       住户id
     * @param communityCode     小区号
     * @param interactiveType   开门方式
     * @param imgUrl            图片路径
     * @param deviceNum         设备号
     * @param openStatus        开门状态
     * @param userID            用户id
     * @param head              请求头
     */
    public void uploadOpenRecord(Context context, String householdId, String communityCode, String interactiveType,
                                 String imgUrl, String deviceNum, String openStatus, String userID, String head) {
        final UploadOpenRecordView mvpView = getMvpView();
        mvpView.showLoding("");
        // All arguments after the context are forwarded unchanged, in the same order, ahead of the
        // callback.
        usermodel.setCallOpen(context, householdId, communityCode, interactiveType, imgUrl, deviceNum, openStatus, userID, head, new CallBacks(){
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                // Success and failure both end here, so the map must carry the outcome.
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }

    /**
     * 上传对码名
     * @param context
     * @param housID
     * @param appUserId
     * @param head
     */
    public void uploadMyTitleName(Context context, String housID, String appUserId, String head){
        final UploadOpenRecordView mvpView = getMvpView();
        mvpView.showLoding("");
        // The pairing name goes through the model's getMyUserKey request with the house and user
        // ids, and its reply goes to showUploadPictureResult.
        usermodel.getMyUserKey(context, housID, appUserId, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showUploadPictureResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showUploadPictureResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * 开锁
     * @param context
     * @param deviceNum
     * @param communityCode
     * @param householdId
     * @param appUserID
     * @param head
     */
    public void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String appUserID, String head){

        // The source argument is fixed to "app" here, whereas ScanningOpenDoorPresenter takes it
        // from the caller; both callbacks are empty, so nothing reaches the view.
        usermodel.openUnlock(context, deviceNum, communityCode, householdId, appUserID, "app", head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
            }
        });
    }

    /**
     * 拍照
     * @param context
     * @param householdId
     * @param deviceSip
     * @param appUserId
     * @param head
     */
    public void takePhoto(Context context, String householdId, String deviceSip, String appUserId, String head){
        final UploadOpenRecordView mvpView = getMvpView();
        // Sent without opening a loading dialog; the reply goes to showTakePhotoResult.
        usermodel.takePhoto(context, householdId, deviceSip, appUserId, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showTakePhotoResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showTakePhotoResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * 获取住户id
     * @param context
     * @param communityCode 小区号
     * @param appUserId     用户id
     * @param buildingCode
     * @param unitCode
     * @param head
     */
    public void getUserHouseIdInfo(Context context, String communityCode, String appUserId, String buildingCode, String unitCode, String head) {
        final UploadOpenRecordView mvpView = getMvpView();
        // Building and unit codes narrow the household lookup alongside the community and user.
        usermodel.getUserHouseIdInfo(context, communityCode, appUserId, buildingCode, unitCode, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                // Only the failure callback calls hideLoding; success passes the map straight on.
                mvpView.showUserHousehold(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showUserHousehold(datas);
            }
        });
    }
}
