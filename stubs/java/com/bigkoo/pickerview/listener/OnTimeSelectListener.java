package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView 4.x, not
 * served on Maven Central): v is the view passed to TimePickerView.show(View).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
