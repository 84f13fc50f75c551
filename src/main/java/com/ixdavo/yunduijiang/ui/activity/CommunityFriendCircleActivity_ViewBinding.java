/*
 * Fills the view fields of a CommunityFriendCircleActivity by resource id and sends clicks from
 * three views to its single onClick method. Each clickable view gets a debounced ButterKnife
 * listener, so a click that quickly follows another is dropped. The constructor stores the
 * clickable views in private fields, and unbind uses them to detach the listeners. unbind then
 * nulls the activity's fields and clears target, so a second call throws IllegalStateException.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class CommunityFriendCircleActivity_ViewBinding<T extends CommunityFriendCircleActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners; img_back and rl_bar have no field on the activity,
     * so these references are the only way back to them.
     */
    private View imgPublishView;
    private View imgBackView;
    private View rlBarView;

    public CommunityFriendCircleActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        View view = finder.findRequiredView(source, R.id.img_publish, "field 'publishImageView' and method 'onClick'");
        target.publishImageView = finder.castView(view, R.id.img_publish, "field 'publishImageView'", ImageView.class);
        imgPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mlinearLayout = finder.findRequiredViewAsType(source, R.id.layout_panel, "field 'mlinearLayout'", LinearLayout.class);
        target.elinearLayout = finder.findRequiredViewAsType(source, R.id.layout_input_panel, "field 'elinearLayout'", LinearLayout.class);
        target.mEditText = finder.findRequiredViewAsType(source, R.id.et_friend_circle_edit_text, "field 'mEditText'", EditText.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.sh_friend_circle_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.sendCommentTextView = finder.findRequiredViewAsType(source, R.id.tv_friend_circle_send_comment, "field 'sendCommentTextView'", TextView.class);
        // The local variable is reused here; img_back is bound only for its click, not to any
        // activity field.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_bar, "method 'onClick'");
        rlBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Working on a local copy lets the null check and all clearing use one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        target.publishImageView = null;
        target.mlinearLayout = null;
        target.elinearLayout = null;
        target.mEditText = null;
        target.swipeRefreshLayout = null;
        target.sendCommentTextView = null;

        // The anonymous listeners capture target, so detaching them stops the views from holding
        // the activity after unbinding.
        imgPublishView.setOnClickListener(null);
        imgPublishView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlBarView.setOnClickListener(null);
        rlBarView = null;
        // Cleared last, so a repeated unbind fails the check above instead of calling methods on
        // null views.
        this.target = null;
    }
}
