package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for com.meizu.cloud.pushsdk.platform.message.RegisterStatus (Meizu push SDK, not served
 * on Maven Central): a registration result, code "200" with the pushId.
 */
public class RegisterStatus {
    private final String code;
    private final String pushId;

    public RegisterStatus(String code, String pushId) {
        this.code = code;
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
