package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.VisitorView;

import java.util.Map;

/**
 * 访客邀请
 *
 */

public class VisitorPresenter extends BaseMvpPresenter<VisitorView> {

    private IUserAllMode usermodel;

    public VisitorPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 创建访客
     * @param context
     * @param dateTag 日期标记
     * @param appUserId 用户id
     * @param householdId 住户id
     * @param times 次数
     * @param deviceGroupId 设备分组id
     * @param communityCode 小区号
     * @param head 请求头
     */
    public void getVisitorInvitationInfo(Context context, int dateTag, String appUserId, String householdId , int times, int deviceGroupId, String communityCode, String head) {
        // Not declared final, but the callbacks capture it, so it must not be reassigned.
        VisitorView visitorView = getMvpView();//获取当前视图
        visitorView.showLoding("");//显示加载弹框
        // dateTag, times and deviceGroupId go on as ints unchanged. Both outcomes close the dialog
        // and then reach showResult.
        usermodel.getVisitorInvitationInfo(context, dateTag, appUserId, householdId, times, deviceGroupId, communityCode, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                visitorView.hideLoding();//隐藏加载弹框
                visitorView.showResult(datas);//显示创建访客
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                visitorView.hideLoding();
                visitorView.showResult(datas);
            }
        });
    }

    /**
     * 获取设备分组
     * @param context
     * @param householdId 住户id
     * @param appUserID 用户id
     * @param includePublic 是否包含公共
     * @param commmunityCode 小区号
     * @param head 请求头
     **/
    public void getDeviceGroup(Context context, String householdId, String appUserID, String includePublic, String commmunityCode ,String head) {
        // Read once before the request; both callbacks use this reference.
        final VisitorView visitorView = getMvpView();//获取当前视图
        visitorView.showLoding("");//显示加载弹框
        // The model method is getDeviceGrou; includePublic goes on as a String, not a boolean. The
        // reply goes to showDeviceGroupsResult.
        usermodel.getDeviceGrou(context, householdId, appUserID, includePublic, commmunityCode, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                visitorView.hideLoding();//隐藏加载弹框
                visitorView.showDeviceGroupsResult(datas);//显示设备分组
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                visitorView.hideLoding();
                visitorView.showDeviceGroupsResult(datas);
            }
        });
    }

    /**
     * 访客（高级）
     * @param context
     * @param time
     * @param appUserId 用户id
     * @param times
     * @param deviceGroupId
     * @param communityCode
     * @param householdId 住户id
     * @param head
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    public void getVisitorInvitationHighInfo(Context context, String time, String appUserId, String times, String deviceGroupId, String communityCode,
                                             String householdId, String head, String startDate, String endDate) {
        // Read once before the request; both callbacks use this reference.
        final VisitorView visitorView = getMvpView();//获取当前视图
        visitorView.showLoding("");//显示加载框
        // Unlike getVisitorInvitationInfo, time, times and deviceGroupId are Strings here. The
        // reply goes to showDeviceGroupsHighResult, not showResult.
        usermodel.getVisitorInvitationHighInfo(context, time, appUserId, times, deviceGroupId, communityCode,
                householdId, head, startDate, endDate, new CallBacks() {
                    @Override
                    public void onSuccess(Map<String, Object> datas) {
                        visitorView.hideLoding();//隐藏加载框
                        visitorView.showDeviceGroupsHighResult(datas);//显示设备分组
                    }

                    @Override
                    public void onFailure(Map<String, Object> datas) {
                        visitorView.hideLoding();
                        visitorView.showDeviceGroupsHighResult(datas);
                    }
                });
    }

    /**
     *获取二维码
     * @param context
     * @param startTime
     * @param endTime
     * @param householdId
     * @param roomNum
     * @param authorization
     * @param deviceGroupId
     */
    public void getQrCodeInfo(Context context, String startTime, String endTime, String householdId,
                              String roomNum, String authorization, String deviceGroupId) {
        // Read once before the request; both callbacks use this reference.
        final VisitorView visitorView = getMvpView();//获取当前视图
        visitorView.showLoding("");//显示加载框
        // The model takes deviceGroupId before authorization, the reverse of this method's own
        // parameter order, so keep the order at this call when editing it.
        usermodel.getQrCodeInfo(context, startTime, endTime, householdId, roomNum, deviceGroupId, authorization, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                visitorView.hideLoding();//隐藏加载框
                visitorView.showDeviceQrCode(datas);//显示二维码
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                visitorView.hideLoding();//隐藏加载框
                visitorView.showDeviceQrCode(datas);//显示二维码
            }
        });
    }
}
