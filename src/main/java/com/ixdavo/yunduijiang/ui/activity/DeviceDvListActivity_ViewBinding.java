/*
 * Binds the back button, title and list view of a DeviceDvListActivity. It forwards back-button
 * clicks to onClick through a debounced listener. unbind nulls the three fields, detaches that
 * listener and clears target, so calling unbind twice throws IllegalStateException.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class DeviceDvListActivity_ViewBinding<T extends DeviceDvListActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener, which captures target.
     */
    private View actionBackView;

    public DeviceDvListActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The back button is bound both as a field and as a click source, which is why
        // findRequiredView is followed by castView.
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

        target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field " +
                "'action_title'", TextView.class);
        target.device_list_lv = finder.findRequiredViewAsType(source, R.id.device_list_lv,
                "field 'device_list_lv'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.action_back = null;
        target.action_title = null;
        target.device_list_lv = null;

        actionBackView.setOnClickListener(null);
        actionBackView = null;

        // Cleared last so a repeated unbind fails the null check.
        this.target = null;
    }
}
