/*
 * Shows a full-screen, bottom-anchored popup of picture actions over a tinted backdrop and reports
 * the chosen action through CameraListent. Each constructor inflates the same layout and dims the
 * host activity window to half opacity straight away. It also installs a dismiss listener that
 * restores full opacity, so the dimming lasts from construction until dismissal, not only while
 * the popup shows. The three constructors differ only in which buttons stay visible. Every action
 * button dismisses first and then calls the listener, and a release above the button panel
 * dismisses without any callback.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixdavo.yunduijiang.R;

/**
 * 拍照popwindow
 */
public class CameraPoPwind {
    /**
     * Activity whose window alpha is lowered on construction and restored by popupDismissListener.
     */
    private Activity mActivity;
    public PopupWindow popwindow;
    private View view;

    /**
     * Full variant: all four buttons keep the visibility set in the layout. The listener must be
     * non-null, since each action button calls it without a check.
     */
    public CameraPoPwind(final Activity activity, Context context, final CameraListent listent) {
        this.mActivity = activity;
        popwindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.view_camera, null);
        popwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB colour with zero RGB and partial alpha, so the screen behind shows through a dark
        // tint.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popwindow.setBackgroundDrawable(dw);
        popwindow.setFocusable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setContentView(view);
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Dims the whole activity window now, even if show is never called; only a dismissal
        // restores it.
        backgroundAlpha(activity, 0.5f);
        popwindow.setOnDismissListener(new popupDismissListener());
        // The root fills the screen, so a release above the top edge of the button panel counts as
        // a tap on the backdrop. Example: with the panel top at 1400 px, a release at y 600
        // dismisses and a release at y 1500 does not. Returning true consumes every touch the root
        // receives.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Top offset of the panel inside the root view, in the same coordinate space as
                // event.getY().
                int height = view.findViewById(R.id.pop_camera_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dissmiss();
                    }
                }
                return true;
            }
        });
        view.findViewById(R.id.pop_camera_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
            }
        });
        view.findViewById(R.id.pop_camera_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the popup is already closing when the
                // listener acts.
                dissmiss();
                listent.photoClickListener();
            }
        });
        view.findViewById(R.id.pop_camera_post_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.cameraClickListener();
            }
        });

        view.findViewById(R.id.pop_camera_big_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.bigPictureClickListener();
            }
        });
    }

    /**
     * Same as the first constructor, except that mimu decides whether the post button shows: true
     * keeps it visible, false removes it from the layout with GONE.
     */
    public CameraPoPwind(final Activity activity, Context context, final CameraListent listent, boolean mimu) {
        this.mActivity = activity;
        popwindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.view_camera, null);
        popwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popwindow.setBackgroundDrawable(dw);
        popwindow.setFocusable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setContentView(view);
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        backgroundAlpha(activity, 0.5f);
        popwindow.setOnDismissListener(new popupDismissListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_camera_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dissmiss();
                    }
                }
                return true;
            }
        });
        view.findViewById(R.id.pop_camera_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
            }
        });
        view.findViewById(R.id.pop_camera_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.photoClickListener();
            }
        });
        view.findViewById(R.id.pop_camera_post_btn).setVisibility(mimu ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.pop_camera_post_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.cameraClickListener();
            }
        });

        view.findViewById(R.id.pop_camera_big_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.bigPictureClickListener();
            }
        });
    }

    /**
     * Like the mimu variant, but the big-picture button is always hidden, so its click listener
     * cannot fire.
     */
    public CameraPoPwind(final Activity activity, Context context, final CameraListent listent, boolean isVisble, boolean mimu) {
        this.mActivity = activity;
        popwindow = new PopupWindow(context);
        view = LayoutInflater.from(context).inflate(R.layout.view_camera, null);
        popwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popwindow.setBackgroundDrawable(dw);
        popwindow.setFocusable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setContentView(view);
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        backgroundAlpha(activity, 0.5f);
        popwindow.setOnDismissListener(new popupDismissListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_camera_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dissmiss();
                    }
                }
                return true;
            }
        });
        view.findViewById(R.id.pop_camera_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
            }
        });
        view.findViewById(R.id.pop_camera_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.photoClickListener();
            }
        });
        view.findViewById(R.id.pop_camera_post_btn).setVisibility(mimu ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.pop_camera_post_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.cameraClickListener();
            }
        });

        // GONE also frees the button's space, so the remaining buttons close up.
        view.findViewById(R.id.pop_camera_big_photo_btn).setVisibility(View.GONE);
        view.findViewById(R.id.pop_camera_big_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
                listent.bigPictureClickListener();
            }
        });
    }
    /**
     * Runs on every dismissal path, whether a button, a backdrop tap or an outside touch, and
     * brings the activity window back to full opacity.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(mActivity, 1f);
        }
    }

    /**
     * Guarded so that repeated calls do nothing, such as a button click after the backdrop has
     * already closed the popup.
     */
    public void dissmiss() {
        if (popwindow != null && popwindow.isShowing()) {
            popwindow.dismiss();
        }
    }

    /**
     * Rewrites the activity window's alpha attribute: 0.5 halves the opacity and 1 restores it.
     * The activity must still have a window.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 在底部显示弹窗
     *
     * @param view
     */
    public void show(View view) {
        // Opens only when not already showing, so a double tap does not stack popups. The passed
        // view only supplies the window to attach to; placement uses bottom gravity with zero
        // offsets.
        if (popwindow != null && !popwindow.isShowing()) {
            popwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
