/*
 * Loads group-unit data for the elevator-control screen. It shows a loading indicator, calls the
 * user model with the community, user, device number and header, then hides the indicator. The
 * reply map goes to showResult whether the request succeeded or failed.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.ElevatorControView;

import java.util.Map;

public class ElevatorControPresenter extends BaseMvpPresenter<ElevatorControView> {
    /**
     * Model given to the constructor; the only state this presenter keeps.
     */
    private IUserAllMode usermodel;
    public ElevatorControPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }
    public void getGroupUnit(Context context, String communityId, String appUserId, String deviceNum, String head) {
        final ElevatorControView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getGroupUnit(context, communityId, appUserId,deviceNum,appUserId, head,new CallBacks() {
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
