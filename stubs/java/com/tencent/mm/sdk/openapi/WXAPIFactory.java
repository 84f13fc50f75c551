package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK package (not served
 * on Maven Central): the IWXAPI it makes hands every call on to the served opensdk 6.6.4
 * (com.tencent.mm.opensdk.openapi), turning old-package requests into opensdk ones.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api =
                com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean isWXAppInstalled() {
                return api.isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendMessageToWX.Req) {
                    return api.sendReq(((SendMessageToWX.Req) req).toOpenSdk());
                }
                return false;
            }
        };
    }
}
