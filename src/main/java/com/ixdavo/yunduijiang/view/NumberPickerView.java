/*
 * A wheel picker built on WheelView that shows a list of strings and tints each row by a parallel
 * flags array. refreshByNewDisplayedValues swaps in the new adapter and the new flags together.
 * The wheel calls itemColor while drawing and onSelectedChanged when the centred row changes, and
 * onSelectedChanged forwards the change to the registered listener.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ixdavo.yunduijiang.view.picker.WheelView;

import java.util.Arrays;

/**
 * 选择设备的滚轮。refreshByNewDisplayedValues 换上新的显示值；flags 每行 1 为在线、0 为离线
 * （离线行显示为灰色），可为 null。值从 getMinValue()（0）起算。
 */
public class NumberPickerView extends WheelView {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private OnValueChangeListener valueListener;
    private int[] flags;

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.valueListener = listener;
    }

    public int getMinValue() {
        return 0;
    }

    public void refreshByNewDisplayedValues(String[] values, int[] flags) {
        this.flags = flags;
        // A null values array is replaced by an empty list, so the wheel gets an adapter with no
        // rows.
        setAdapter(new ArrayWheelAdapter<>(values == null ? Arrays.<String>asList() : Arrays.asList(values)));
    }

    /**
     * 手指按下到滚轮停稳之前为 true。
     */
    public boolean isMove() {
        return isMoving();
    }

    @Override
    protected int itemColor(int index, boolean center) {
        // Only a flag of exactly 0 greys a row. When flags is null, or the index is past its end,
        // the row keeps the normal colours. For example, flags {1,0} at index 1 gives #999999 when
        // centred and #CCCCCC otherwise.
        if (flags != null && index < flags.length && flags[index] == 0) {
            return center ? Color.parseColor("#999999") : Color.parseColor("#CCCCCC");
        }
        return center ? Color.parseColor("#1E88E5") : Color.parseColor("#666666");
    }

    @Override
    protected void onSelectedChanged(int oldIndex, int newIndex) {
        super.onSelectedChanged(oldIndex, newIndex);
        if (valueListener != null) {
            // Indices are shifted by getMinValue, which is 0, so listeners get the same indices
            // the adapter uses.
            valueListener.onValueChange(this, oldIndex + getMinValue(), newIndex + getMinValue());
        }
    }
}
