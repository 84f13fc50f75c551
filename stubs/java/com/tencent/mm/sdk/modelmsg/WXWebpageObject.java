package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXWebpageObject of the old WeChat SDK package (not
 * served on Maven Central): the served opensdk 6.6.4 object under the old name.
 */
public class WXWebpageObject extends com.tencent.mm.opensdk.modelmsg.WXWebpageObject implements WXMediaMessage.IMediaObject {
}
