/*
 * Shares content to WeChat through its SDK. It can send a webpage card carrying an invitation
 * code, or a local image file with a bitmap thumbnail. The constructor creates and registers the
 * API handle that both share methods use. Each method checks that WeChat is installed, builds a
 * media message, wraps it in a send request tagged with a time-based transaction id, and shows a
 * toast instead when WeChat is missing.
 */
package com.ixdavo.yunduijiang.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.utils.UtilsWx;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;

public class WXShareTo {
    private Context mContext;
    private IWXAPI api;
    private SendMessageToWX.Req req;

    public WXShareTo(Context context) {
        mContext = context;
        // Registration happens once here, so each share method can call sendReq on this handle
        // without further setup.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    // 分享邀请码给微信
    public void shareInviCodeToWX(int scene, String inviCode) {
        // When WeChat is not installed, nothing is sent and the user only sees a toast asking them
        // to install the client.
        boolean isAppInstalled = api.isWXAppInstalled();  //判断微信是否安装
        if (isAppInstalled) {
            WXWebpageObject webOject = new WXWebpageObject();
            webOject.webpageUrl = "www.company.example";
            WXMediaMessage msg = new WXMediaMessage(webOject);
            msg.title = "访客邀请码";
            msg.description = "访客邀请码为" + inviCode;
            // The card's thumbnail is the launcher icon, decoded from resources and converted to
            // bytes for thumbData.
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = UtilsWx.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage"); //唯一标识
            req.message = msg;
            req.scene = scene; //分享到朋友会话WXSceneSession,分享到朋友圈：WXSceneTimeline
            api.sendReq(req);
        } else {
            Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }


    // 图片分享
    public void shareOpenLockCodeToWX(int scene, String inviCode, File file, Bitmap bitmap) {
        boolean isAppInstalled = api.isWXAppInstalled();  //判断微信是否安装
        if (isAppInstalled) {
            WXImageObject wxImageObject = new WXImageObject();
            wxImageObject.setImagePath(file.getAbsolutePath());

            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.setThumbImage(bitmap);    // 设置缩略图

            wxMediaMessage.mediaObject = wxImageObject;

            // This assignment replaces any thumbnail bytes that setThumbImage set, so the bytes
            // from UtilsWx.bmpToByteArray are what the message carries.
            wxMediaMessage.thumbData = UtilsWx.bmpToByteArray(bitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img"); //自定义的唯一标识
            req.message = wxMediaMessage;
            req.scene = scene;
            api.sendReq(req);
        } else {
            Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the current time in milliseconds to the type: "img" at 12345 ms gives "img12345",
     * and a null type gives just "12345". Two calls with the same type in the same millisecond
     * produce equal ids.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
