package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

/**
 * Stand-in for com.huawei.hms.support.api.push.HuaweiPushApi (Huawei HMS 2.x agent SDK, not served
 * on Maven Central).
 */
public interface HuaweiPushApi {
    PendingResult<TokenResult> getToken(HuaweiApiClient client);
}
