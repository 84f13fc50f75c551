/*
 * Looks up the four required views of a MyKeyActivity by id, stores each in the activity's fields,
 * and forwards clicks on the back button to the activity's onClick. Only the back button gets a
 * listener, so it alone is kept in a private field. Unbind clears the activity's fields, removes
 * that listener and drops the target, and a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.CanDragListView;

public class MyKeyActivity_ViewBinding<T extends MyKeyActivity> implements Unbinder {
    protected T target;

    private View view2131624079;

    public MyKeyActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
        target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
        view2131624079 = view;
        // Debounced, so rapid repeated taps are filtered before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
        target.my_key_lv = finder.findRequiredViewAsType(source, R.id.my_key_lv, "field 'my_key_lv'", CanDragListView.class);
        target.my_key_empty_llay = finder.findRequiredViewAsType(source, R.id.my_key_empty_llay, "field 'my_key_empty_llay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.action_back = null;
        target.action_title = null;
        target.my_key_lv = null;
        target.my_key_empty_llay = null;

        // The listener is removed after the activity's fields are cleared, because the stored view
        // reference is separate from them.
        view2131624079.setOnClickListener(null);
        view2131624079 = null;

        this.target = null;
    }
}
