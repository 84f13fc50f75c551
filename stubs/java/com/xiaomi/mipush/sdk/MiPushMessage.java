package com.xiaomi.mipush.sdk;

/**
 * Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi push SDK, not served on Maven
 * Central): one pushed message.
 */
public class MiPushMessage {
    private final String title;
    private final String content;

    MiPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
