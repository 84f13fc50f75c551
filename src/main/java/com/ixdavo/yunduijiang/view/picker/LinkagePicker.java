/*
 * Bottom-sheet picker of two or three linked wheels fed by a DataProvider. show() builds the
 * dialog once, then reloads every list from the provider on each call. It resolves each column's
 * position from the preset text or index before requesting the next column's data with it. Wheel
 * listeners keep lower columns consistent: a first-column change reloads columns two and three at
 * index 0, and a second-column change reloads column three.
 */
package com.ixdavo.yunduijiang.view.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择器（底部对话框）：第一级变了重取第二、三级，第二级变了重取第三级。
 * 确定时把三列选中的文字交给 OnMoreItemPickListener（只有两级时第三项为 null）。
 */
public class LinkagePicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final Activity activity;
    private final DataProvider provider;
    private boolean canLoop;
    /**
     * These serve both as presets from setSelectedIndex and as the live selection written by the
     * wheel listeners. A later show therefore starts from the last scrolled position, even if the
     * dialog was cancelled.
     */
    private int selectedFirst, selectedSecond, selectedThird;
    /**
     * These are kept across shows, so once set, every show re-selects these texts wherever they
     * are still found, ahead of the stored indices.
     */
    private String itemFirst, itemSecond, itemThird;
    private OnMoreItemPickListener<String> listener;
    private Dialog dialog;
    private WheelView firstWheel, secondWheel, thirdWheel;
    private List<String> firstList = new ArrayList<>(), secondList = new ArrayList<>(), thirdList = new ArrayList<>();

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setSelectedIndex(int first, int second, int third) {
        selectedFirst = first;
        selectedSecond = second;
        selectedThird = third;
    }

    /**
     * 按文字选中；在对应列表里找不到的项保持原下标。
     */
    public void setSelectedItem(String first, String second, String third) {
        itemFirst = first;
        itemSecond = second;
        itemThird = third;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        // Order matters here: the second list depends on the resolved first index and the third on
        // both. Each pick must therefore happen before the next provider call.
        firstList = provider.provideFirstData();
        selectedFirst = pick(firstList, itemFirst, selectedFirst);
        secondList = provider.provideSecondData(selectedFirst);
        selectedSecond = pick(secondList, itemSecond, selectedSecond);
        if (!provider.isOnlyTwo()) {
            thirdList = provider.provideThirdData(selectedFirst, selectedSecond);
            selectedThird = pick(thirdList, itemThird, selectedThird);
        }
        setWheel(firstWheel, firstList, selectedFirst);
        setWheel(secondWheel, secondList, selectedSecond);
        if (!provider.isOnlyTwo()) {
            setWheel(thirdWheel, thirdList, selectedThird);
        }
        dialog.show();
    }

    /**
     * A text match wins, then the stored index if it is in range, else 0. With [A, B, C], item "B"
     * gives 1, item "D" with index 5 gives 0, and a null item with index 2 gives 2.
     */
    private static int pick(List<String> list, String item, int index) {
        int found = item == null ? -1 : list.indexOf(item);
        if (found >= 0) {
            return found;
        }
        return index >= 0 && index < list.size() ? index : 0;
    }

    private void setWheel(WheelView wheel, List<String> list, int index) {
        // setAdapter resets the wheel to item 0, so the index is applied after it. setCurrentItem
        // ignores an index outside the list, which leaves an empty list at 0. Neither call fires
        // the wheel's pick listener.
        wheel.setCyclic(canLoop);
        wheel.setAdapter(new WheelView.ArrayWheelAdapter<>(list));
        wheel.setCurrentItem(index);
    }

    private Dialog buildDialog() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消");
        TextView sure = barButton("确定");
        View space = new View(activity);
        bar.addView(cancel);
        // The zero-width spacer with weight 1 takes all spare width, pushing cancel to the left
        // edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        firstWheel = new WheelView(activity);
        secondWheel = new WheelView(activity);
        thirdWheel = new WheelView(activity);
        // Each wheel has width 0 and weight 1, so the columns share the width equally.
        wheels.addView(firstWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(secondWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The third wheel is always created but only attached for three-level data, as read when
        // the dialog is first built.
        if (!provider.isOnlyTwo()) {
            wheels.addView(thirdWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        firstWheel.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedFirst = index;
                // Setting a wheel in code does not fire its pick listener. This handler therefore
                // reloads the third column itself instead of relying on the second wheel's
                // listener.
                secondList = provider.provideSecondData(index);
                selectedSecond = 0;
                setWheel(secondWheel, secondList, 0);
                if (!provider.isOnlyTwo()) {
                    thirdList = provider.provideThirdData(index, 0);
                    selectedThird = 0;
                    setWheel(thirdWheel, thirdList, 0);
                }
            }
        });
        secondWheel.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedSecond = index;
                if (!provider.isOnlyTwo()) {
                    thirdList = provider.provideThirdData(selectedFirst, index);
                    selectedThird = 0;
                    setWheel(thirdWheel, thirdList, 0);
                }
            }
        });
        thirdWheel.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectedThird = index;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // An empty third list also yields null for the third value.
                    listener.onItemPicked(firstList.get(selectedFirst), secondList.get(selectedSecond),
                            provider.isOnlyTwo() || thirdList.isEmpty() ? null : thirdList.get(selectedThird));
                }
            }
        });

        Dialog d = new Dialog(activity, R.style.room_dialog);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        Window window = d.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set to the full screen width in pixels, so the bottom sheet spans the
        // display.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        return d;
    }

    private TextView barButton(String text) {
        TextView tv = new TextView(activity);
        // Padding is 12dp vertical and 24dp horizontal, e.g. 36px and 72px at density 3;
        // setTextSize(16) is in sp.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#1E88E5"));
        tv.setText(text);
        return tv;
    }
}
