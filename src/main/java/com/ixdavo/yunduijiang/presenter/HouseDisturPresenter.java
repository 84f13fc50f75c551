/*
 * Sends a household's call and SIP switch settings to the user model. It shows a loading indicator
 * while waiting, then sends the reply map to showResult whether the request succeeded or failed.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.HouseDisturView;

import java.util.Map;

public class HouseDisturPresenter extends BaseMvpPresenter<HouseDisturView> {
    private IUserAllMode usermodel;
    public HouseDisturPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    /**
     * Both switch values are strings passed on as given; this method does not check their format.
     */
    public void setHouseSwitchInfo(Context context, String householdId, String callSwitch, String sipSwitch, String userID, String head) {
        final HouseDisturView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setHouseSwitchInfo(context, householdId,callSwitch, sipSwitch, userID, head,new CallBacks() {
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
