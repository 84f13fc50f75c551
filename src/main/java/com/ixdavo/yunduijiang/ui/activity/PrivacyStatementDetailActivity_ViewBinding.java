/*
 * Binds the privacy detail screen's title, back button and content TextView into
 * PrivacyStatementDetailActivity and sends the back button's debounced clicks to its onClick.
 * unbind nulls the three fields, detaches that listener and clears the target, and a second call
 * throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class PrivacyStatementDetailActivity_ViewBinding<T extends PrivacyStatementDetailActivity> implements Unbinder {
    protected T target;

    private View actionBackView;

    public PrivacyStatementDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
        // The back button is fetched untyped so the same View can take the listener and be kept
        // for unbind.
        view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
        target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
        actionBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name differs from the id: the layout must contain iv_privacy_content_detail,
        // and it must be a TextView or the lookup throws.
        target.tvContentDetail = finder.findRequiredViewAsType(source, R.id.iv_privacy_content_detail, "field 'tvContentDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.action_title = null;
        target.action_back = null;
        target.tvContentDetail = null;
        // Removing the listener drops its reference to the captured target, so clicks after unbind
        // no longer reach the activity.
        actionBackView.setOnClickListener(null);
        actionBackView = null;

        this.target = null;
    }
}
