/*
 * Keeps one shared agent that holds a lazily built instance of each vendor push implementation,
 * and routes setup to one of them by TargetEnum. Callers get the agent from getInstance, then call
 * initPush with the target chosen for the device. Each getter creates its implementation on first
 * use and returns that same object afterwards, so later calls on the agent reach the object that
 * was created earlier.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;

public class PushAgent {
    /**
     * Volatile so the double-checked test in getInstance sees a fully constructed agent published
     * by another thread.
     */
    private static volatile PushAgent instance = null;
    private JPushImpl jPush;
    private HuaweiPushImpl huaweiPush;
    private MiPushImpl miPush;
    private FlymePushImpl flymePush;
    /* OPPO */
    private ColorsPushImpl colorsPush;


    public PushAgent() {
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the agent exists, and the
     * second test inside the lock stops two threads that both saw null from each building an
     * agent.
     */
    public static PushAgent getInstance() {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent();
                }
            }
        }

        return instance;
    }

    public JPushImpl getJPush() {
        if (this.jPush == null) {
            this.jPush = new JPushImpl();
        }

        return this.jPush;
    }

    public HuaweiPushImpl getHuaweiPush() {
        if (this.huaweiPush == null) {
            this.huaweiPush = new HuaweiPushImpl();
        }

        return this.huaweiPush;
    }

    public MiPushImpl getMiPush() {
        if (this.miPush == null) {
            this.miPush = new MiPushImpl();
        }

        return this.miPush;
    }

    public FlymePushImpl getFlymePush() {
        if (this.flymePush == null) {
            this.flymePush = new FlymePushImpl();
        }

        return this.flymePush;
    }

    public ColorsPushImpl getColorsPush() {
        if (this.colorsPush == null) {
            this.colorsPush = new ColorsPushImpl();
        }

        return this.colorsPush;
    }

    /**
     * Each constant calls initPush on its matching implementation, creating that implementation if
     * needed; a null target throws NullPointerException at the switch.
     */
    public void initPush(TargetEnum targetEnum, Context context) {
        switch(targetEnum) {
            case MIUI:
                getMiPush().initPush(context);
                break;
            case EMUI:
                getHuaweiPush().initPush(context);
                break;
            case FLYME:
                getFlymePush().initPush(context);
                break;
            case JPUSH:
                getJPush().initPush(context);
                break;
            case COLOROS:
                getColorsPush().initPush(context);
                break;
        }

    }

    /**
     * Forwards to the Huawei implementation only, passing the flag through unchanged.
     */
    public void stopPush(Context context, boolean isWork) {
        getHuaweiPush().stopPush(context, isWork);
    }


}
