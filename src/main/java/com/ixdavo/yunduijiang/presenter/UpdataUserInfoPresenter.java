/*
 * Drives the avatar change for the user-info view through three model requests: fetching upload
 * parameters, uploading a bitmap under a key and token, and saving the new image URL with its
 * domain for the user. Each request shows a loading dialog and has its own view method for the
 * reply, so the view can tell which step answered. In every callback the map is handed to the view
 * before the dialog is hidden.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.UpdataUserInfoView;

import java.util.Map;

/**
 * 修改头像
 *
 */

public class UpdataUserInfoPresenter extends BaseMvpPresenter<UpdataUserInfoView> {

    /**
     * Shared by all three requests; assigned only in the constructor.
     */
    private IUserAllMode usermodel;

    public UpdataUserInfoPresenter(IUserAllMode userallmodel) {
        usermodel = userallmodel;
    }

    /**
     * 更新用户头像
     *
     * @param context
     * @param appUserId
     * @param domain
     * @param imgUrl
     * @param head
     */
    public void updateHeadImg(Context context, String appUserId, String domain, String imgUrl, String head) {
        final UpdataUserInfoView mvpView = getMvpView();
        mvpView.showLoding("");
        // Domain and image URL are passed through as given, with no joining or checking here.
        usermodel.updataUserInfo(context, appUserId, domain, imgUrl, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * 上传图片
     * @param context
     * @param filePath
     * @param key
     * @param token
     */
    public void uploadToQiNiu(Context context, Bitmap filePath, String key, String token) {
        final UpdataUserInfoView mvpView = getMvpView();
        mvpView.showLoding("");
        // The filePath argument is a Bitmap, not a path, and is passed straight to the model with
        // the key and token.
        usermodel.uploadToQiNiu(context, filePath, key, token, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showUploadResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showUploadResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * 获取七牛参数
     * @param context
     * @param cipher
     * @param head
     */
    public void getQiNiuParams(Context context, String cipher, String head) {
        final UpdataUserInfoView mvpView = getMvpView();
        mvpView.showLoding("");
        // Cipher and header are the only inputs, and the reply map reaches showQiNiuResult
        // unchanged.
        usermodel.getPictureParams(context, cipher, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.showQiNiuResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showQiNiuResult(datas);
                mvpView.hideLoding();
            }
        });
    }
}
