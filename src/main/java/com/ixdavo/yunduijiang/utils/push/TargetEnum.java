/*
 * Push back ends that PushAgent.initPush can pick; each constant maps to exactly one
 * implementation getter.
 */
package com.ixdavo.yunduijiang.utils.push;

public enum TargetEnum {
    MIUI, EMUI, FLYME, JPUSH, COLOROS;

    private TargetEnum() {
    }
}
