/*
 * Turns key-screen actions into asynchronous IUserAllMode requests and routes each reply to a
 * MyKeyView method. Every public method reads the view once and hands its arguments and a
 * CallBacks instance to the model. In both onSuccess and onFailure it passes the same map to one
 * view method, so the view must tell success from failure by the map contents. Only getMyUserKey
 * and uploadOpenRecord raise the loading indicator before the request. openUnlock never touches
 * it, and the other methods call hideLoding only when the request fails.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.MyKeyView;

import java.util.Map;

public class MyKeyPresenter extends BaseMvpPresenter<MyKeyView> {
    /**
     * Model that performs every request of this presenter; set once in the constructor and shared
     * by all methods.
     */
    private IUserAllMode usermodel;

    public MyKeyPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }


    /**
     * Requests the user's keys for a household. The loading indicator is raised first and dropped
     * in either callback before showResult receives the reply map.
     */
    public void getMyUserKey(Context context, String householdId,String userID,String head) {

        // The view is copied into a final local so the anonymous callbacks can use it. They keep
        // this reference even if a different view is attached before the reply arrives.
        final MyKeyView mvpView = getMvpView();
        mvpView.showLoding("");
        // The model answers later through CallBacks, and both branches below do the same thing:
        // hideLoding, then showResult with whatever map the model delivered.
        usermodel.getMyUserKey(context,householdId,userID,head, new CallBacks() {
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
     * Sends one open record with household, community, interaction type, image URL, device, open
     * status, user and head. The reply goes to showCallOpen whether the request succeeded or
     * failed.
     */
    public void uploadOpenRecord(Context context, String householdId, String communityCode, String interactiveType, String imgUrl,
                                 String deviceNum, String openStatus, String userID, String head) {
        final MyKeyView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setCallOpen(context,householdId, communityCode, interactiveType, imgUrl, deviceNum,
                openStatus, userID,head, new CallBacks() {
                    @Override
                    public void onSuccess(Map<String, Object> datas) {
                        mvpView.hideLoding();
                        mvpView.showCallOpen(datas);
                    }

                    @Override
                    public void onFailure(Map<String, Object> datas) {
                        mvpView.hideLoding();
                        mvpView.showCallOpen(datas);

                    }
                });
    }


    /**
     * Asks the model to unlock a device. No loading indicator is shown or hidden here, and the
     * reply map goes straight to showUnlock.
     */
    public void openUnlock(Context context, String deviceNum, String communityCode, String householdId, String userID,String head) {
        final MyKeyView mvpView = getMvpView();
        // The fixed string "app" is passed between userID and head as an extra argument to the
        // model's openUnlock; callers cannot change it.
        usermodel.openUnlock(context,deviceNum, communityCode, householdId, userID, "app",head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showUnlock(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showUnlock(datas);
            }
        });
    }


    /**
     * Sends an elevator command for a floor and direction over the devices named in deviceList;
     * replies go to showElevatorControl.
     */
    public void setElevatorControl(Context context, String communityCode, String deviceList, String householdId, String floor, String direct,String userID ,String head) {
        final MyKeyView mvpView = getMvpView();
        usermodel.setElevatorControl(context,communityCode, deviceList, householdId, floor, direct, userID,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showElevatorControl(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                // Only this failure branch calls hideLoding; the method itself never calls
                // showLoding.
                mvpView.hideLoding();
                mvpView.showElevatorControl(datas);
            }
        });
    }


    /**
     * Requests elevator access for a floor and reuses showElevatorControl. The view therefore
     * receives these replies through the same method as setElevatorControl and must tell them
     * apart by the map.
     */
    public void openElevatorPermit(Context context, String communityCode, String deviceList, String householdId, String floor, String userID,String head) {
        final MyKeyView mvpView = getMvpView();
        usermodel.setOpenElevatorPermit(context,communityCode, deviceList, householdId, floor, userID,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showElevatorControl(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showElevatorControl(datas);
            }
        });
    }


    /**
     * Looks up the user's household for a building and unit in a community; the reply goes to
     * showUserHousehold.
     */
    public void getUserHouseIdInfo(Context context,String communityCode,String appUserId,String buildingCode,String unitCode,String head) {
        final MyKeyView mvpView = getMvpView();
        usermodel.getUserHouseIdInfo(context,communityCode,appUserId,buildingCode,unitCode,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showUserHousehold(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showUserHousehold(datas);
            }
        });
    }


    // 刷新用户门锁权限
    public void refreshDevicesInfo(Context context,String communityCode,String appUserId,String head) {

        final MyKeyView mvpView = getMvpView();
        // The reply map goes to showRefreshDevices in both branches. QiNiuCoudPresenter calls the
        // same model method but ignores the result.
        usermodel.refreshDevices(context,communityCode,appUserId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showRefreshDevices(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showRefreshDevices(datas);
            }
        });
    }
}
