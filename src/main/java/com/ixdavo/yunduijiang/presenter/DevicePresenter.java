/*
 * Runs the device management screen's requests: loading a device's UI and configuration, uploading
 * a new configuration, loading community data and device details, and resetting, syncing, backing
 * up or deleting a device. Every method takes the view once and makes one IUserAllMode call whose
 * callbacks hide the loading indicator and then route the response map to a result method for that
 * request; success and failure share that method. getDeviceConfig, uploadConfig and getDeviceInfo
 * show no indicator themselves, yet their callbacks still hide one.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.DeviceView;

import java.util.Map;

public class DevicePresenter extends BaseMvpPresenter<DeviceView> {
    /**
     * Model given to the constructor; each of the nine request methods goes through it.
     */
    private IUserAllMode usermodel;

    public DevicePresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }
    /**
     * Loads the device's UI data for deviceNum and hands it to showUiResult once the indicator is
     * cleared.
     */
    public void getDeviceUi(Context context,String deviceNum,String userID,String head){
        // Taking the view into a local lets the anonymous callbacks capture it; Java requires that
        // local to be effectively final.
        DeviceView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getDeviceUi(context,deviceNum,userID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showUiResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showUiResult(datas);
            }
        });
    }
    /**
     * Takes communityCode in addition to deviceNum, unlike getDeviceUi; the config map goes to
     * showConfigResult.
     */
    public void getDeviceConfig(Context context,String deviceNum,String communityCode,String userID,String head){
        DeviceView mvpView = getMvpView();
        usermodel.getDeviceConfig(context,deviceNum,communityCode,userID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showConfigResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showConfigResult(datas);
            }
        });
    }

    /**
     * Nineteen String values after context are forwarded in the same positional order to the
     * model's uploadConfig; since every one is a String, reordering any of them compiles but sends
     * the wrong field, so changes must edit both signatures together.
     */
    public void uploadConfig(Context context,String configStr,String uid, String communityCode, String timeStamp, String zoneId,String buildingId,String unitId,String sipAccount,String deviceNum,String enterFlag,String outFlag,String deviceName,String buildingCode,String unitCode,String address,String initCommunityCode,String deviceType,String appUserID,String head){
        DeviceView mvpView = getMvpView();
        // The order here, for example timeStamp fourth and head last, mirrors this method's own
        // parameters one for one.
        usermodel.uploadConfig(context,configStr,uid, communityCode, timeStamp, zoneId,buildingId,unitId,sipAccount,deviceNum,enterFlag,outFlag,deviceName, buildingCode, unitCode, address, initCommunityCode, deviceType, appUserID, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showuploadConfigResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showuploadConfigResult(datas);
            }
        });
    }

    /**
     * Arguments go to getCommunity in the order received, communityId, zoneId, unitId, buildingId;
     * the map goes to showComminityResult.
     */
    public void getCommunity(Context context,String communityId,String zoneId,String unitId,String buildingId,String userId,String head) {
        DeviceView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getCommunity(context,communityId,zoneId,unitId,buildingId,userId,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showComminityResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showComminityResult(datas);
            }
        });
    }

    /**
     * timestamp is supplied by the caller rather than generated here; details go to
     * showDeviceInfoResult.
     */
    public void getDeviceInfo(Context context,String deviceNum,String communityCode,String timestamp,String appUserId,String head){
        DeviceView mvpView = getMvpView();
        usermodel.getDeviceInfo(context,deviceNum,communityCode,timestamp,appUserId,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDeviceInfoResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDeviceInfoResult(datas);
            }
        });
    }
    /**
     * Resets the device identified by deviceNum and communityCode; the outcome goes to
     * showResetDeviceResult.
     */
    public void resetDevice(Context context,String deviceNum,String communityCode,String appUserID,String head){
        DeviceView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.resetDevice(context,deviceNum,communityCode,appUserID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResetDeviceResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResetDeviceResult(datas);
            }
        });
    }
    /**
     * Sync request for one device; showSyncResult receives the response map either way.
     */
    public void synDeviceDataInfo(Context context,String deviceNum,String communityCode,String appUserID,String head){
        DeviceView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.synDeviceDataInfo(context,deviceNum,communityCode,appUserID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showSyncResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showSyncResult(datas);
            }
        });
    }

    /**
     * Here the last parameter is named authorization instead of head, but it takes the same final
     * position in the model call; the backup outcome goes to the shared showResult.
     */
    public void backupDeviceDataInfo(Context context,String deviceNum,String communityCode,String userId,String authorization){
        DeviceView backView = getMvpView();
        backView.showLoding("");
        usermodel.backupDeviceDataInfo(context,deviceNum,communityCode,userId,authorization,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                backView.hideLoding();
                backView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                backView.hideLoding();
                backView.showResult(datas);
            }
        });
    }

    /**
     * The second argument is communityDeviceCode, sent where other methods send communityCode;
     * deletion results go to showDelResult.
     */
    public void delDeviceDataInfo(Context context,String deviceNum,String communityDeviceCode,String userId,String authorization){
        DeviceView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.delDeviceDataInfo(context,deviceNum,communityDeviceCode,userId,authorization,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDelResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDelResult(datas);
            }
        });
    }
}
