/*
 * Builds a default-type QQ share that carries an invite code and hands it to the Tencent SDK,
 * using the activity and context given once to the constructor.
 */
package com.ixdavo.yunduijiang.qqapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.ixdavo.yunduijiang.R;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Sends share requests to QQ. The outcome comes back to the activity's onActivityResult, which
 * hands it to Tencent.onActivityResultData; only an immediate failure (no QQ client) is shown here.
 */
public class QQShareTo {
    private Activity mActivity;
    private Context mContext;
    private Tencent mTencent;

    public QQShareTo(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        // One SDK instance is made per object, from the app ID and the given context, and every
        // share from this object goes through it.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    // 分享邀请码给QQ好友
    public void shareInviCodeToQQ(String inviCode) {
        Bundle params = new Bundle();
        // The default share type is a titled entry with a summary and a target URL, and the invite
        // code reaches the friend only inside the summary text.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "访客邀请码");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "访客邀请码为" + inviCode);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "www.company.example");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name));
        mTencent.shareToQQ(mActivity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
                // Every error shows the same install hint, not only a missing client, while
                // completion and cancel are ignored.
                Toast.makeText(mContext, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
