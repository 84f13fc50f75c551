/*
 * Backs the community complaint form: it loads community, house, room and device lists, complaint
 * types and one device's details, fetches picture upload parameters, uploads a picture and submits
 * the complaint, each through one IUserAllMode call. Each method fetches the view once, usually
 * shows a loading indicator, and lets both callbacks hide it and pass the response map to a view
 * method chosen per request, so success and failure reach the same method. The callbacks use the
 * view reference taken when the method was called, not a fresh one.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.CommunityComplaintView;

import java.util.Map;

public class CommunityComplaintPresenter extends BaseMvpPresenter<CommunityComplaintView> {

    /**
     * Single model instance used by every request in this presenter.
     */
    private IUserAllMode usermodel;

    public CommunityComplaintPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    /**
     * Fills the community-level choices; results go to showCommunityResult, the same view method
     * used by getHouseInfo.
     */
    public void getCommunityInfo(Context context,String communityId,String zoneId,String unitId,String buildingId,String appUserId,String head){
        // The view is read once here; the anonymous callbacks capture this local, which Java
        // requires to be effectively final.
        CommunityComplaintView commiitComPlainView = getMvpView();
        commiitComPlainView.showLoding("");
        usermodel.getCommunityInfo(context,communityId,zoneId,unitId,buildingId,appUserId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                commiitComPlainView.hideLoding();
                commiitComPlainView.showCommunityResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                commiitComPlainView.hideLoding();
                commiitComPlainView.showCommunityResult(datas);
            }
        });
    }

    /**
     * Signature order is buildingId, unitId, zoneId; adding or moving a parameter must keep the
     * reordered model call below matching. Results go to showCommunityResult like
     * getCommunityInfo.
     */
    public void getHouseInfo(Context context,String householdId,String buildingId,String unitId,String zoneId,String userID,String head){
        CommunityComplaintView houseView = getMvpView();
        houseView.showLoding("");
        // the model takes zone before building
        usermodel.getHouseinfo(context,householdId,zoneId,unitId,buildingId,userID,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                houseView.hideLoding();
                houseView.showCommunityResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                houseView.hideLoding();
                houseView.showCommunityResult(datas);
            }
        });
    }
    /**
     * Issues the same getCommunityInfo model request as getCommunityInfo above with identical
     * arguments; only the view target differs, showCommunityRoomResult, so the screen fills its
     * room list from the same kind of response.
     */
    public void getCommunityRoomInfo(Context context,String communityId,String zoneId,String unitId,String buildingId,String appUserId,String head){
        CommunityComplaintView commiitComRoomView = getMvpView();
        commiitComRoomView.showLoding("");
        usermodel.getCommunityInfo(context,communityId,zoneId,unitId,buildingId,appUserId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                commiitComRoomView.hideLoding();
                commiitComRoomView.showCommunityRoomResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                commiitComRoomView.hideLoding();
                commiitComRoomView.showCommunityRoomResult(datas);
            }
        });
    }
    /**
     * Loads repairable devices for a community, building and unit, handing the map to
     * showDeviceList.
     */
    public void getDeviceRepairListInfo(Context context,String communityCode,String buildingId,String unitId,String userID,String head){
        CommunityComplaintView commiitComRoomView = getMvpView();
        commiitComRoomView.showLoding("");
        usermodel.getDeviceRepairListInfo(context,communityCode,buildingId,unitId,userID,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                commiitComRoomView.hideLoding();
                commiitComRoomView.showDeviceList(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                commiitComRoomView.hideLoding();
                commiitComRoomView.showDeviceList(datas);
            }
        });
    }

    /**
     * Here the callbacks pass the complaint types to showRepairType before hiding the indicator,
     * the reverse of the order used in the methods above.
     */
    public void getComplainTypeInfo(Context context,String communityCode,String appUserId,String head){
        CommunityComplaintView complaintView = getMvpView();
        complaintView.showLoding("");
        usermodel.getComplainType(context, communityCode, appUserId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                complaintView.showRepairType(datas);
                complaintView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                complaintView.showRepairType(datas);
                complaintView.hideLoding();
            }
        });

    }
    /**
     * Submits the complaint; reportImgUrl is a string forwarded as given, and the view learns the
     * outcome from showResult's map.
     */
    public void setCommunityComplaintInfo(Context context,String communityId, String appUserId,String buildingId,String unitId, String roomId,String complainType,String content,String reportImgUrl,String head){
        CommunityComplaintView communityComplaintView = getMvpView();
        communityComplaintView.showLoding("");
        // Ten arguments are forwarded by position; since communityId, appUserId, buildingId,
        // unitId and roomId are all Strings, a swap against the model's signature would compile
        // silently.
        usermodel.setCommunityComplaint(context, communityId, appUserId, buildingId, unitId, roomId, complainType, content, reportImgUrl, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                communityComplaintView.hideLoding();
                communityComplaintView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                communityComplaintView.hideLoding();
                communityComplaintView.showResult(datas);
            }
        });
    }
    /**
     * filePath holds a Bitmap, not a path; it goes to the model together with key and token, and
     * the result reaches showUploadResult before hideLoding.
     */
    public void uploadToQiNiu(Context context,Bitmap filePath,String key,String token){
        CommunityComplaintView complaintView = getMvpView();
        complaintView.showLoding("");
        usermodel.uploadToQiNiu(context,filePath,key,token,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                complaintView.showUploadResult(datas);
                complaintView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                complaintView.showUploadResult(datas);
                complaintView.hideLoding();
            }
        });
    }

    /**
     * Asks the model for picture upload parameters using cipher and head, reporting them through
     * showQiNiuResult.
     */
    public void getQiNiuParams(Context context,String cipher,String head){
        CommunityComplaintView complaintView = getMvpView();
        complaintView.showLoding("");
        usermodel.getPictureParams(context,cipher,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                complaintView.showQiNiuResult(datas);
                complaintView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                complaintView.showQiNiuResult(datas);
                complaintView.hideLoding();
            }
        });

    }
    /**
     * No showLoding call is made here; both callbacks still call hideLoding before passing the
     * repair device's details to showDeviceInfoResult.
     */
    public void getDeviceCodeInfo(Context context,String deviceNum,String communityCode, String userId, String head ){
        CommunityComplaintView complaintView = getMvpView();
        usermodel.getRepairDeviceInfo(context,deviceNum, communityCode, userId,head , new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                complaintView.hideLoding();
                complaintView.showDeviceInfoResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                complaintView.hideLoding();
                complaintView.showDeviceInfoResult(datas);
            }
        });
    }

}
