package com.huawei.hms.support.api.push;

import android.util.Log;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

import java.util.UUID;

/**
 * Stand-in for com.huawei.hms.support.api.push.HuaweiPush (Huawei HMS 2.x agent SDK, not served on
 * Maven Central), played with no network: getToken on a connected client answers with a token
 * made locally (one per process); on a client that is not connected the token is null.
 */
public class HuaweiPush {
    public static final Api<Object> PUSH_API = new Api<>("HuaweiPush.API");

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi() {
        private String token;

        @Override
        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            if (!client.isConnected()) {
                return new PendingResult<>(new TokenResult(null));
            }
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            Log.i("HuaweiPush", "token " + token);
            return new PendingResult<>(new TokenResult(token));
        }
    };
}
