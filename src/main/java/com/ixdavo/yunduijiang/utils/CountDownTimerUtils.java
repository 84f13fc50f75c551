/*
 * Runs a one-second countdown on a TextView through a Handler and a Runnable that posts itself
 * again. starTime resets the count and schedules the first run at once. Each run raises index and
 * shows the remaining seconds, until onFinish restores the text, color and clickability. stopTime
 * ends it early.
 */
package com.ixdavo.yunduijiang.utils;

import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

public class CountDownTimerUtils {
    private static int DELAY = 1000; // delay in milliseconds before task is to be executed
    private TextView mTextView;
    private int index = 0;
    private boolean isRuning = false;

    public CountDownTimerUtils(TextView textView) {
        this.mTextView = textView;
    }

    private void onTick() {
        mTextView.setClickable(false);
        // Shows 60 minus index. The first run has index 1 and shows "59s", and the last tick has
        // index 58 and shows "2s".
        mTextView.setText((60 - index) + "s");
    }

    Handler printHandler = new Handler();

    Runnable printStuff = new Runnable() {
        @Override
        public void run() {
            if (isRuning) {
                index++;
                // When index reaches 59, the run calls onFinish and does not post again, which
                // ends the chain.
                if (index < 59) {
                    onTick();
                    printHandler.postDelayed(this, DELAY);
                } else {
                    onFinish();
                }
            }
        }
    };

    public void starTime() {
        index = 0;
        isRuning = true;
        if (printStuff != null) {
            // Removing any pending run before posting keeps only one self-posting chain alive when
            // starTime is called twice.
            printHandler.removeCallbacks(printStuff);
        }
        printHandler.postDelayed(printStuff, 0);
    }

    public void stopTime() {
        // The view becomes clickable again even when the countdown had not reached onFinish.
        mTextView.setClickable(true);
        if (printHandler != null) {
            isRuning = false;
            printHandler.removeCallbacks(printStuff);
        }
    }

    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setTextColor(Color.parseColor("#0092cd"));
        mTextView.setClickable(true);
    }

}
