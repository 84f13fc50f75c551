/*
 * Supports submitting a proposal through three separate model round trips. getQiNiuParams fetches
 * picture parameters, uploadToQiNiu sends a Bitmap under a key and token, and setProposalParams
 * submits the text with an image URL. Each reply goes to its own view method: showQiNiuResult,
 * showUploadResult or showResult. The presenter chains nothing, so the caller supplies key, token
 * and imgUrl. Every method shows the loading indicator first and hides it after the result in both
 * callbacks.
 */
package com.ixdavo.yunduijiang.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.CallBacks;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.ProposalView;

import java.util.Map;

public class ProposalPresenter extends BaseMvpPresenter<ProposalView>{
    private IUserAllMode usermodel;

    public ProposalPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }


    public void setProposalParams(Context context,String content,String imgUrl,String userID,String head) {
        final ProposalView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.setProposalParams(context,content, imgUrl,userID,head, new CallBacks() {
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
     * filePath carries a Bitmap, not a path; it is passed as-is to the model's uploadToQiNiu
     * together with key and token.
     */
    public void uploadToQiNiu(Context context, Bitmap filePath, String key, String token) {
        final ProposalView mvpView = getMvpView();
        mvpView.showLoding("");
        usermodel.uploadToQiNiu(context,filePath, key,token, new CallBacks() {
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
     * cipher and head are forwarded unchanged to getPictureParams; the reply goes to
     * showQiNiuResult on success or failure.
     */
    public void getQiNiuParams(Context context, String cipher, String head) {

        final ProposalView mvpView = getMvpView();
        mvpView.showLoding("");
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
