/*
 * Loads the list of communities for a user through IUserAllMode and shows it on a MyVillageView:
 * the loading indicator is raised before the request, then cleared in either callback before the
 * reply map reaches showResult, so the view gets the same call for success and failure.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.MyVillageView;

import java.util.Map;

public class MyVillagePresenter extends BaseMvpPresenter<MyVillageView>{
    private IUserAllMode usermodel;


    public MyVillagePresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    public void getVillageListInfo(Context context,String appUserId,String head) {

        final MyVillageView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getVillageListInfo(context,appUserId,head, new CallBacks() {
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
