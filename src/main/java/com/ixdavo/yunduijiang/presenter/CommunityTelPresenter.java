/*
 * Loads community telephone numbers for the telephone screen through IUserAllMode, selected by
 * community code and phoneType. A loading indicator is shown before the request, and both
 * callbacks hide it and pass the map to showResult, so the view reads success or failure from the
 * map itself.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.CommunityTelView;

import java.util.Map;

public class CommunityTelPresenter extends BaseMvpPresenter<CommunityTelView> {
    private IUserAllMode usermodel;

    public CommunityTelPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    /**
     * phoneType is forwarded as given; this presenter applies no default or check.
     */
    public void getCommunityTelInfo(Context context,String communityCode,String phoneType,String appUserId,String head){
        CommunityTelView commiitComView = getMvpView();
        commiitComView.showLoding("");
        usermodel.getCommunityTelInfo(context,communityCode,phoneType,appUserId,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                commiitComView.hideLoding();
                commiitComView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                commiitComView.hideLoding();
                commiitComView.showResult(datas);
            }
        });
    }

}
