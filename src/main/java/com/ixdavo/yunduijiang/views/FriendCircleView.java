/*
 * MVP view for the friend-circle feed with six map callbacks. They cover list and pull-down
 * results, comments, likes, circle deletion and user info.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

/**
 * 朋友圈
 */

public interface FriendCircleView extends BaseMvpView {
    void showResult(Map<String, Object> map);

    void showPullDownResult(Map<String, Object> map);

    void showCommentResult(Map<String, Object> map);

    void showLikeResult(Map<String, Object> map);

    void showDelCircleResult(Map<String, Object> map);

    void showUserInfoResult(Map<String, Object> map);
}
