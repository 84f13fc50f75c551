/*
 * Marks a property notice as read for a user through the model's setPropertyNoticereadInfo and
 * hands the reply map to NoticeNewsInfoView.showResult, whether the request succeeded or failed.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.NoticeNewsInfoView;

import java.util.Map;

public class NoticeNewsInfoPresenter extends BaseMvpPresenter<NoticeNewsInfoView>{

    private IUserAllMode usermodel;


    public NoticeNewsInfoPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }
    public void setPropertyNoticeread(Context context,String noticeId,String appUserId,String head) {


        // No showLoding is called before this request, yet both callbacks call hideLoding before
        // showing the result.
        final NoticeNewsInfoView recordView = getMvpView();
        usermodel.setPropertyNoticereadInfo(context,noticeId,appUserId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                recordView.hideLoding();
                recordView.showResult(datas);

            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                recordView.hideLoding();
                recordView.showResult(datas);

            }
        });
    }
}
