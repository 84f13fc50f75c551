package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus (Meizu push SDK, not
 * served on Maven Central): whether push is switched on; the app reads no member.
 */
public class PushSwitchStatus {
    private final boolean switchNotificationMessage;

    public PushSwitchStatus(boolean switchNotificationMessage) {
        this.switchNotificationMessage = switchNotificationMessage;
    }
}
