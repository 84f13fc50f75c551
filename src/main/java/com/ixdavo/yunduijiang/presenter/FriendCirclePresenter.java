/*
 * Backs a community post feed: loading pages, liking, deleting, commenting and fetching a user's
 * profile. Each action is one user-model call whose reply map goes to its own view method on both
 * success and failure. The two list methods send the same model request and differ only in the
 * view callback. Only like, delete and comment show and hide a loading indicator; list loads and
 * user info run without one.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.FriendCircleView;

import java.util.Map;

public class FriendCirclePresenter extends BaseMvpPresenter<FriendCircleView> {
    /**
     * Model given to the constructor and used by every request here.
     */
    private IUserAllMode usermodel;
    public FriendCirclePresenter(IUserAllMode usermodel) {
        this.usermodel = usermodel;
    }

    /**
     * Loads one page of posts. pageNum and pageSize reach the model unchanged, so the caller keeps
     * track of which page comes next; replies go to showResult.
     */
    public void getFriendCircleListInfo(Context context, String communityId, String userId, int pageNum, int pageSize, String head) {
        final FriendCircleView mvpView = getMvpView();
        usermodel.getFriendCircleListInfo(context, communityId, userId,pageNum, pageSize, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showResult(datas);
            }
        });
    }
    /**
     * Same request as getFriendCircleListInfo; only the reply target differs, showPullDownResult,
     * so the view can handle a pull-down refresh apart from a normal page load.
     */
    public void getFriendCircleListInfoPullDown(Context context, String communityId, String userId, int pageNum, int pageSize, String head) {
        final FriendCircleView mvpView = getMvpView();
        usermodel.getFriendCircleListInfo(context, communityId, userId,pageNum, pageSize, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showPullDownResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showPullDownResult(datas);
            }
        });
    }

    /**
     * One model call serves both liking and unliking; this method passes no flag choosing between
     * them.
     */
    public void getLikeOrDisLikeCircle(Context context, String circleId, String userId, String head) {
        final FriendCircleView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getLikeOrDisLikeCircle(context, circleId, userId,head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showLikeResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showLikeResult(datas);
            }
        });
    }
    /**
     * id names the post to delete; both outcomes go to showDelCircleResult.
     */
    public void delCircle(Context context, String id, String userId,String head) {
        final FriendCircleView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.delCircle(context,  id, userId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDelCircleResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showDelCircleResult(datas);
            }
        });
    }
    /**
     * Posts a comment on circleId. replyId is passed on as given, so its handling for a top-level
     * comment is left to the model.
     */
    public void getComment(Context context, String circleId, String content, String replyId, String userId, String head) {
        final FriendCircleView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.getComment(context,  circleId, content, replyId, userId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showCommentResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showCommentResult(datas);
            }
        });
    }
    /**
     * Fetches profile data with no loading indicator; both outcomes go to showUserInfoResult.
     */
    public void getUserInfo(Context context, String appUserId, String communityId, String head) {
        final FriendCircleView mvpView = getMvpView();
        usermodel.getUserInfo(context,  appUserId, communityId, head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showUserInfoResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showUserInfoResult(datas);
            }
        });
    }
}
