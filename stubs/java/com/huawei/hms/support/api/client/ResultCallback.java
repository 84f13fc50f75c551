package com.huawei.hms.support.api.client;

/**
 * Stand-in for com.huawei.hms.support.api.client.ResultCallback (Huawei HMS 2.x agent SDK, not
 * served on Maven Central).
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
