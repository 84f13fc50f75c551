package com.tencent.tauth;

/**
 * Stand-in for com.tencent.tauth.IUiListener (Tencent QQ open SDK, not served on Maven Central).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
