/*
 * Backs publishing a post to a community through three separate model requests. getQiNiuParams
 * fetches picture parameters, uploadToQiNiu sends one Bitmap under a key and token, and
 * setSaveCircle saves the post text with an images string. Each reply goes to its own
 * PublishFriendCircleView method, and nothing here carries data from one call into the next. All
 * three methods show the loading indicator first: setSaveCircle hides it before showing the
 * result, while the other two hide it after.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.PublishFriendCircleView;

import java.util.Map;

public class PublishFriendCirclePresenter extends BaseMvpPresenter<PublishFriendCircleView> {
    private IUserAllMode usermodel;

    public PublishFriendCirclePresenter(IUserAllMode usermodel) {
        this.usermodel = usermodel;
    }




    /**
     * images is one String forwarded as-is; the presenter neither builds nor checks it, and the
     * reply goes to showSaveCirCleResult.
     */
    public void setSaveCircle(Context context, String communityId, String userId, String content, String images,String head) {
        final PublishFriendCircleView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setSaveCircle(context, communityId, userId,content,images,head,new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showSaveCirCleResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showSaveCirCleResult(datas);

            }
        });
    }


    public void uploadToQiNiu(Context context, Bitmap filePath, String key, String token) {
        final PublishFriendCircleView mvpView = getMvpView();
        mvpView.showLoding("");
        // Calls uploadToQiNiuByResult, not the uploadToQiNiu used by ProposalPresenter, even
        // though both presenters expose the same method signature and report to showUploadResult.
        usermodel.uploadToQiNiuByResult(context,filePath, key,token, new CallBacks() {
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



    public void getQiNiuParams(Context context, String cipher, String head) {

        final PublishFriendCircleView mvpView = getMvpView();
        mvpView.showLoding("");
        // Same getPictureParams request as ProposalPresenter.getQiNiuParams, with its reply
        // delivered to showQiNiuResult.
        usermodel.getPictureParams(context,cipher, head, new CallBacks() {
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
