package com.huawei.hms.support.api.push;

/**
 * Stand-in for com.huawei.hms.support.api.push.TokenResult (Huawei HMS 2.x agent SDK, not served
 * on Maven Central): the answer to getToken; the app reads no member.
 */
public class TokenResult {
    private final String token;

    TokenResult(String token) {
        this.token = token;
    }
}
