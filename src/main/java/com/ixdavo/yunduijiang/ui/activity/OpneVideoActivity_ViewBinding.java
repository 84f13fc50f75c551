/*
 * Wires the views of the OpneVideoActivity layout into the activity's fields and sends clicks on
 * four buttons to the activity's onClick. The constructor looks up each view by resource id
 * through the Finder and stores seventeen references on the target. The back, mic-off, video-off
 * and take-photo buttons also get debounced click listeners, and their views are kept in private
 * fields. unbind undoes this: it nulls every target field, detaches the four listeners and drops
 * the target, so it succeeds once per binding.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.rolate_imgview.LineLayoutAnim;

public class OpneVideoActivity_ViewBinding<T extends OpneVideoActivity> implements Unbinder {
    /**
     * Becomes null after unbind, and unbind uses that to refuse a second call.
     */
    protected T target;

    /**
     * The clicked views are kept here so unbind can still remove their listeners after the
     * target's own fields are nulled.
     */
    private View openVideoBackView;
    private View openMicOffView;
    private View openVideoOffView;
    private View takePhotoView;

    /**
     * Every lookup is required, so Butterknife's Finder throws when the layout lacks any of these
     * ids. The quoted description names the missing field in the message.
     */
    public OpneVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // untyped View is needed again to attach the listener and to keep it for unbind.
        view = finder.findRequiredView(source, R.id.open_video_back_ibtn, "field 'open_video_back_ibtn' and method 'onClick'");
        target.open_video_back_ibtn = finder.castView(view, R.id.open_video_back_ibtn, "field 'open_video_back_ibtn'", ImageButton.class);
        openVideoBackView = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still pending, so a double tap reaches onClick once. All four buttons share
        // target.onClick, which must tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get no listener, so one typed lookup is enough; a view of the wrong
        // type makes the lookup throw instead of assigning.
        target.open_video_title_tv = finder.findRequiredViewAsType(source, R.id.open_video_title_tv, "field 'open_video_title_tv'", TextView.class);
        target.open_video_lock_img = finder.findRequiredViewAsType(source, R.id.open_video_lock_img, "field 'open_video_lock_img'", ImageView.class);
        target.open_video_rlay = finder.findRequiredViewAsType(source, R.id.open_video_rlay, "field 'open_video_rlay'", RelativeLayout.class);
        target.open_video_closed_ibtn = finder.findRequiredViewAsType(source, R.id.open_video_closed_ibtn, "field 'open_video_closed_ibtn'", ImageView.class);
        target.open_video_opne_ibtn = finder.findRequiredViewAsType(source, R.id.open_video_opne_ibtn, "field 'open_video_opne_ibtn'", ImageView.class);
        target.opne_video_time_tv = finder.findRequiredViewAsType(source, R.id.opne_video_time_tv, "field 'opne_video_time_tv'", TextView.class);
        target.opne_video_receiver_iv = finder.findRequiredViewAsType(source, R.id.opne_video_receiver_iv, "field 'opne_video_receiver_iv'", ImageView.class);
        target.open_video_left_tv = finder.findRequiredViewAsType(source, R.id.open_video_left_tv, "field 'open_video_left_tv'", TextView.class);
        target.open_video_right_tv = finder.findRequiredViewAsType(source, R.id.open_video_right_tv, "field 'open_video_right_tv'", TextView.class);
        // These three LineLayoutAnim views are bound as fields only; no listener is attached to
        // them here.
        target.open_video_opne_left_click = finder.findRequiredViewAsType(source, R.id.open_video_opne_left_click, "field 'open_video_opne_left_click'", LineLayoutAnim.class);
        target.open_video_opne_right_click = finder.findRequiredViewAsType(source, R.id.open_video_opne_right_click, "field 'open_video_opne_right_click'", LineLayoutAnim.class);
        target.open_video_lock_view = finder.findRequiredViewAsType(source, R.id.open_video_lock_view, "field 'open_video_lock_view'", LineLayoutAnim.class);
        view = finder.findRequiredView(source, R.id.open_mic_off_ibtn, "field 'open_mic_off_ibtn' and method 'onClick'");
        target.open_mic_off_ibtn = finder.castView(view, R.id.open_mic_off_ibtn, "field 'open_mic_off_ibtn'", ImageButton.class);
        openMicOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.open_video_off_ibtn, "field 'open_video_off_ibtn' and method 'onClick'");
        target.open_video_off_ibtn = finder.castView(view, R.id.open_video_off_ibtn, "field 'open_video_off_ibtn'", ImageButton.class);
        openVideoOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.open_video_net_speed_tv = finder.findRequiredViewAsType(source, R.id.open_video_net_speed_tv, "field 'open_video_net_speed_tv'", TextView.class);
        view = finder.findRequiredView(source, R.id.take_photo_ibtn, "field 'take_photo_ibtn' and method 'onClick'");
        target.take_photo_ibtn = finder.castView(view, R.id.take_photo_ibtn, "field 'take_photo_ibtn'", ImageButton.class);
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Can run only once per binding instance.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.open_video_back_ibtn = null;
        target.open_video_title_tv = null;
        target.open_video_lock_img = null;
        target.open_video_rlay = null;
        target.open_video_closed_ibtn = null;
        target.open_video_opne_ibtn = null;
        target.opne_video_time_tv = null;
        target.opne_video_receiver_iv = null;
        target.open_video_left_tv = null;
        target.open_video_right_tv = null;
        target.open_video_opne_left_click = null;
        target.open_video_opne_right_click = null;
        target.open_video_lock_view = null;
        target.open_mic_off_ibtn = null;
        target.open_video_off_ibtn = null;
        target.open_video_net_speed_tv = null;
        target.take_photo_ibtn = null;
        // Each listener holds the target captured in the constructor. Removing it stops these
        // views from keeping the activity reachable and from calling onClick after unbinding.
        openVideoBackView.setOnClickListener(null);
        openVideoBackView = null;
        openMicOffView.setOnClickListener(null);
        openMicOffView = null;
        openVideoOffView.setOnClickListener(null);
        openVideoOffView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;

        // This is cleared last, so the guard above treats the binding as spent only after all
        // cleanup has run.
        this.target = null;
    }
}
