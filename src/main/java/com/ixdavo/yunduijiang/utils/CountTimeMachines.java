/*
 * Calls the abstract onTick once right away and then every second, through a Runnable that posts
 * itself on a Handler. starTime sets the running flag and drops pending posts first. stopTime
 * clears the flag and removes the pending post.
 */
package com.ixdavo.yunduijiang.utils;

import android.os.Handler;

//计时组件的类
public abstract class CountTimeMachines {
    private static int DELAY = 1000; // delay in milliseconds before task is to be executed
    private boolean isRuning = false;

    public abstract void onTick();

    Handler printHandler = new Handler();
    Runnable printStuff = new Runnable() {
        @Override
        public void run() {
            // The flag check stops a run that was already dequeued from posting again after
            // stopTime.
            if (isRuning) {
                onTick();
                printHandler.postDelayed(this, DELAY);
            }
        }
    };

    public void starTime() {
        isRuning = true;
        // Clearing pending posts first keeps a single chain when starTime is called repeatedly.
        if (printStuff != null) {
            printHandler.removeCallbacks(printStuff);
        }
        printHandler.postDelayed(printStuff, 0);
    }

    public void stopTime() {
        if (printHandler != null) {
            isRuning = false;
            printHandler.removeCallbacks(printStuff);
        }
    }

}
