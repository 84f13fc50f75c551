package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for com.tencent.mm.sdk.modelbase.BaseReq of the old WeChat SDK package (not served on
 * Maven Central); IWXAPI.sendReq hands it on as the served opensdk 6.6.4 request.
 */
public abstract class BaseReq {
    public String transaction;
}
