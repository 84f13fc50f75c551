package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXImageObject of the old WeChat SDK package (not served
 * on Maven Central): the served opensdk 6.6.4 object under the old name.
 */
public class WXImageObject extends com.tencent.mm.opensdk.modelmsg.WXImageObject implements WXMediaMessage.IMediaObject {
}
