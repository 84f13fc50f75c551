/*
 * Fills eight view fields of a CommunityTelActivity by resource id. It attaches debounced click
 * listeners to the back button and to the two tab containers, and each listener forwards to the
 * activity's onClick, which tells the views apart by id. Only the back button is both a field and
 * a click source; the two tab containers are looked up only for their clicks and stay reachable
 * only through the private fields here. unbind nulls the eight fields, detaches the three
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class CommunityTelActivity_ViewBinding<T extends CommunityTelActivity> implements
        Unbinder {
    protected T target;

    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    private View actionBackView;
    private View communityTelLeftClickView;
    private View communityTelRightClickView;

    public CommunityTelActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the description names the field in
        // the error raised when the view is missing or has the wrong type.
        target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field " +
                "'action_title'", TextView.class);

        View view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and " +
                "method 'onClick'");
        target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'",
                ImageButton.class);
        actionBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.community_tel_lv = finder.findRequiredViewAsType(source, R.id
                .community_tel_lv, "field 'community_tel_lv'", ListView.class);
        target.community_tel_left_line_tv = finder.findRequiredViewAsType(source, R.id
                .community_tel_left_line_tv, "field 'community_tel_left_line_tv'", TextView.class);
        target.community_tel_righr_tv = finder.findRequiredViewAsType(source, R.id
                .community_tel_righr_tv, "field 'community_tel_righr_tv'", TextView.class);
        target.community_tel_left_name_tv = finder.findRequiredViewAsType(source, R.id
                .community_tel_left_name_tv, "field 'community_tel_left_name_tv'", TextView.class);
        target.community_tel_name_righr_tv = finder.findRequiredViewAsType(source, R.id
                .community_tel_name_righr_tv, "field " +
                "'community_tel_name_righr_tv'", TextView.class);
        // Bound here, but the activity attaches it to the list only on its first successful
        // result.
        target.community_tel_empty_llay = finder.findRequiredViewAsType(source, R.id
                .community_tel_empty_llay, "field 'community_tel_empty_llay'", LinearLayout.class);

        // Looked up for its click alone, since no activity field holds this tab container.
        view = finder.findRequiredView(source, R.id.community_tel_left_click, "method 'onClick'");
        communityTelLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.community_tel_right_click, "method 'onClick'");
        communityTelRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; failing here prevents calls on views that have
        // already been nulled.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.action_title = null;
        target.action_back = null;
        target.community_tel_lv = null;
        target.community_tel_left_line_tv = null;
        target.community_tel_righr_tv = null;
        target.community_tel_left_name_tv = null;
        target.community_tel_name_righr_tv = null;
        target.community_tel_empty_llay = null;

        // The listeners capture target, so removing them breaks the path from these views back to
        // the activity.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
        communityTelLeftClickView.setOnClickListener(null);
        communityTelLeftClickView = null;
        communityTelRightClickView.setOnClickListener(null);
        communityTelRightClickView = null;

        // Cleared last so the null check above catches any repeated call.
        this.target = null;
    }
}
