package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for com.tencent.mm.sdk.openapi.IWXAPI of the old WeChat SDK package (not served on
 * Maven Central); WXAPIFactory returns one that hands on to the served opensdk 6.6.4 IWXAPI.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
