package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for com.tencent.mm.sdk.modelmsg.SendMessageToWX of the old WeChat SDK package (not
 * served on Maven Central); IWXAPI.sendReq hands a Req on as the served opensdk 6.6.4 request.
 */
public class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
        public static final int WXSceneTimeline = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline;
        public WXMediaMessage message;
        public int scene;

        public com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req toOpenSdk() {
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            req.transaction = transaction;
            req.message = message != null ? message.toOpenSdk() : null;
            req.scene = scene;
            return req;
        }
    }
}
