/*
 * Requests call forwarding for a user through IUserAllMode on behalf of the call-move screen,
 * showing a loading indicator while it runs. Both callbacks hide the indicator and hand the
 * response map to showResult, so the view decides from the map whether forwarding succeeded.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.CallMoveView;

import java.util.Map;

public class CallMovePresenter extends BaseMvpPresenter<CallMoveView> {

   private IUserAllMode usermodel;
    public CallMovePresenter(IUserAllMode userallmodel) {
        this.usermodel=userallmodel;
    }
    /**
     * sipMobile and head are forwarded to the model unchanged.
     */
    public void callForwardingInfo(Context context, String appUserId, String sipMobile, String head){

        CallMoveView callMoveView = getMvpView();

        callMoveView.showLoding("");

      usermodel.callForwardingInfo(context,appUserId,sipMobile,head,new CallBacks() {
           @Override
           public void onSuccess(Map<String, Object> datas) {
               callMoveView.hideLoding();
               callMoveView.showResult(datas);
           }

           @Override
           public void onFailure(Map<String, Object> datas) {
               callMoveView.hideLoding();
               callMoveView.showResult(datas);
           }
       });
    }
}
