/*
 * Runs two lookups through the user model for the test-room view: a household check by user and
 * community, and a group-unit lookup by device and user identifiers. Each callback hides the
 * loading dialog and passes the reply map on. The household check reports to one view method and
 * the group-unit lookup to a separate elevator-result method.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.TestRoomView;

import java.util.Map;

/**
 * 验证房间号
 *
 */

public class TestRoomPresenter extends BaseMvpPresenter<TestRoomView> {

    private IUserAllMode usermodel;

    public TestRoomPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 验证房间号（验证住户信息）
     * @param context
     * @param appUserId 用户id
     * @param communityId 小区id
     * @param head
     **/
    public void testRoomNum(Context context,String appUserId, String communityId ,String head) {
        final TestRoomView mvpView = getMvpView();
        // Only the household check opens a loading dialog here; its callbacks close it.
        mvpView.showLoding("");
        usermodel.testRoomNum(context, appUserId, communityId, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                // Failure mirrors success, so the view reads the map to tell them apart.
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }

    /**
     * 获取组团单元
     * @param context
     * @param communityId
     * @param appUserId
     * @param deviceNum
     * @param userID
     * @param head
     **/
    public void getGroupUnit(Context context, String communityId ,String appUserId ,String deviceNum ,String userID ,String head) {
        // Results go to showElevatorResult rather than showResult, which keeps the two replies
        // apart in the view.
        final TestRoomView mvpView = getMvpView();
        usermodel.getGroupUnit(context, communityId, appUserId, deviceNum, userID, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showElevatorResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showElevatorResult(datas);
            }
        });
    }
}
