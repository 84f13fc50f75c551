/*
 * Binds the back button, the title and the service grid of a CommunityMangerActivity. Back-button
 * clicks go to onClick through a debounced listener, and grid item taps go to onItemClick through
 * a plain OnItemClickListener. Both views are kept in private fields so unbind can detach their
 * listeners. unbind then nulls the three fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class CommunityMangerActivity_ViewBinding<T extends CommunityMangerActivity> implements
        Unbinder {
    protected T target;

    private View actionBackView;
    /**
     * Stored as a plain View and cast back to AdapterView when its listener is removed.
     */
    private View communityMangerGvView;

    public CommunityMangerActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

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

        view = finder.findRequiredView(source, R.id.community_manger_gv, "field " +
                "'community_manger_gv' and method 'onItemClick'");
        target.community_manger_gv = finder.castView(view, R.id.community_manger_gv, "field " +
                "'community_manger_gv'", GridView.class);
        // Item taps are not debounced here; parent, view, position and id pass unchanged to
        // onItemClick, which applies its own BtnClickUtils gate.
        communityMangerGvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.action_back = null;
        target.action_title = null;
        target.community_manger_gv = null;

        // Both listeners are removed because they capture target and would otherwise keep the
        // activity reachable from the views.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
        ((AdapterView<?>) communityMangerGvView).setOnItemClickListener(null);
        communityMangerGvView = null;

        this.target = null;
    }
}
