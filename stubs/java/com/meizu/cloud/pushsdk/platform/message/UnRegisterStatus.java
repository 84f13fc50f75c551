package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus (Meizu push SDK, not served on Maven
 * Central). The app never asks for the operation, so none is ever delivered; it reads no member.
 */
public class UnRegisterStatus {
}
