/*
 * Feeds the notice screen through two model calls. One fetches the list of notice types, shown via
 * showResult; the other fetches a page of notices of one type, shown via showNewsResult. Both
 * raise the loading indicator first and clear it in either callback before passing on the reply
 * map, so the view cannot learn the outcome from which method is called.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.NoticeNewsView;

import java.util.Map;

public class NoticeNewsPresenter extends BaseMvpPresenter<NoticeNewsView>{
    private IUserAllMode usermodel;


    public NoticeNewsPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    public void getNoticeTypeList(Context context,String appUserId,String head) {
        final NoticeNewsView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getNoticeTypeListInfo(context,appUserId,head, new CallBacks() {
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
     * pageIndex and pageSize are strings forwarded exactly as given. The presenter does no paging
     * arithmetic, so the caller chooses the page to fetch and its size, for example "1" and "10"
     * for the first ten notices.
     */
    public void getPropertyNoticeList(Context context, String communityId, String appUserId, String noticeType,String pageIndex,String pageSize, String head) {

        final NoticeNewsView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getPropertyNoticeListInfo(context,communityId, appUserId,noticeType,pageIndex,pageSize,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showNewsResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showNewsResult(datas);
            }
        });
    }
}
