package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

/**
 * Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK, not served on Maven Central).
 * shareToQQ hands the share to the QQ app (package com.tencent.mobileqq, an ACTION_VIEW
 * mqqapi://share/to_fri intent started for result with request code 10103); the outcome comes
 * back through onActivityResultData: RESULT_OK -> onComplete, RESULT_CANCELED -> onCancel. When
 * QQ is not installed the listener gets onError(-6) at once. No network is used.
 */
public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Uri uri = new Uri.Builder().scheme("mqqapi").authority("share").path("to_fri")
                .appendQueryParameter("src_type", "app")
                .appendQueryParameter("share_id", mAppId)
                .appendQueryParameter("req_type", String.valueOf(params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)))
                .appendQueryParameter("title", params.getString(QQShare.SHARE_TO_QQ_TITLE, ""))
                .appendQueryParameter("description", params.getString(QQShare.SHARE_TO_QQ_SUMMARY, ""))
                .appendQueryParameter("url", params.getString(QQShare.SHARE_TO_QQ_TARGET_URL, ""))
                .appendQueryParameter("app_name", params.getString(QQShare.SHARE_TO_QQ_APP_NAME, ""))
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(QQ_PACKAGE);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(new UiError(-6, "未安装手机QQ", null));
            return;
        }
        try {
            activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(-6, "未安装手机QQ", e.getMessage()));
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            String response = data != null ? data.getStringExtra("key_response") : null;
            listener.onComplete(response != null ? response : "{\"ret\":0}");
        } else {
            listener.onCancel();
        }
        return true;
    }
}
