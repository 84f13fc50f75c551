/*
 * Connects the device-repair screen to the user model. Each public method takes the view once and
 * usually shows a loading indicator. It then hands its arguments to one IUserAllMode call and
 * sends the reply map to a single view method. Success and failure callbacks do the same thing, so
 * the view has to tell an error reply from a good one by the map's contents. The view is captured
 * in a final local before the request, so the reply goes to the view that was attached when the
 * call started. Image upload (getQiNiuParams, uploadToQiNiu) and report submission are separate
 * calls, and the presenter keeps no state between them.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.DeviceRepairView;

import java.util.Map;

public class DeviceRepairPresenter extends BaseMvpPresenter<DeviceRepairView>{
    /**
     * Model that carries out every request; set once in the constructor and shared by all methods.
     */
    private IUserAllMode usermodel;
    public DeviceRepairPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    /**
     * Loads community data. Both outcomes go to showCommunityResult, the same view method
     * getHouseInfo uses, so the callback alone does not say which request a reply belongs to.
     */
    public void getCommunityInfo(Context context, String communityId, String zoneId, String unitId, String buildingId, String appUserId, String head) {
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getCommunityInfo(context, communityId, zoneId, unitId, buildingId, appUserId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showCommunityResult(datas);
            }
            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showCommunityResult(datas);
            }
        });
    }
    /**
     * Looks up house data for a household and sends the reply to showCommunityResult, just as
     * getCommunityInfo does.
     */
    public void getHouseInfo(Context context, String householdId, String buildingId, String unitId, String zoneId, String userID, String head) {
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getHouseinfo(context, householdId, zoneId, unitId,
                buildingId, userID, head, new CallBacks() {
                    @Override
                    public void onSuccess(Map<String, Object> datas) {
                        mvpView.hideLoding();
                        mvpView.showCommunityResult(datas);
                    }

                    @Override
                    public void onFailure(Map<String, Object> datas) {
                        mvpView.hideLoding();
                        mvpView.showCommunityResult(datas);
                    }
                });
    }

    /**
     * Fetches the list of repairable devices for a building unit; both outcomes go to
     * showDeviceList.
     */
    public void getDeviceRepairListInfo(Context context, String communityCode, String buildingId, String unitId, String userID, String head) {
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getDeviceRepairListInfo(context, communityCode, buildingId,unitId, userID, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDeviceList(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDeviceList(datas);
            }
        });
    }

    /**
     * Submits a repair report with an image URL the caller already holds; replies share showResult
     * with setReportRepairMsgInfo.
     */
    public void setUpdataRepairInfo(Context context, String communityId, String appUserId, String deviceId, String reportProblem, String reportImgUrl, String startVisitDate, String endVisitDate, String location, String repairType, String head) {
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setUpdataRepairInfo(context, communityId, appUserId, deviceId, reportProblem, reportImgUrl, startVisitDate, endVisitDate, location, repairType, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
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
     * Uploads the Bitmap under the given key with the given token, both passed on unchanged. Here
     * showUploadResult runs before hideLoding, so the view handles the result while the indicator
     * is still up.
     */
    public void uploadToQiNiu(Context context, Bitmap filePath, String key, String token) {
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.uploadToQiNiu(context, filePath, key, token, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showUploadResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showUploadResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * Looks up one device by its number within a community; both outcomes go to
     * showDeviceInfoResult.
     */
    public void getDeviceCodeInfo(Context context, String deviceNum, String communityCode, String userId, String head){
        final DeviceRepairView mvpView = getMvpView();
        usermodel.getRepairDeviceInfo(context, deviceNum, communityCode, userId, head,new CallBacks() {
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
    }  public void getQiNiuParams(Context context, String cipher, String head) {
        // Requests upload parameters using cipher. showQiNiuResult runs before hideLoding, the
        // same order as uploadToQiNiu.
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getPictureParams(context,  cipher, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showQiNiuResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showQiNiuResult(datas);
                mvpView.hideLoding();
            }
        });
    }
    /**
     * isState goes to the model unchanged, and whatever it changes is decided there.
     * HistoryReportPresenter makes the same call, so any change here should be mirrored there.
     */
    public void getRepairTypeInfo(Context context, String communityCode, String appUserId, String head,boolean isState){
        final DeviceRepairView mvpView = getMvpView();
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
    /**
     * Like setUpdataRepairInfo, but takes a community code plus building, unit and room ids;
     * replies also go to showResult.
     */
    public void setReportRepairMsgInfo(Context context, String communityCode, String userId, String deviceId, String reportProblem, String reportImgUrl, String startVisitDate, String endVisitDate, String location, String repairType, String buildingId, String unitId, String roomId, String head){
        final DeviceRepairView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setReportRepairMsgInfo(context, communityCode, userId, deviceId,  reportProblem,  reportImgUrl,  startVisitDate,  endVisitDate,  location,  repairType,  buildingId,  unitId,roomId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }
}
