/*
 * Binds UserInfoActivity's views and clicks. The constructor looks up each required view in
 * source, stores it in the activity's fields, and sends clicks on the back button and the head
 * area to onClick through debouncing listeners. unbind reverses this and may run only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131624079;

  /**
   * Head click area; it has no activity field, so this reference is the only one used to detach
   * its listener.
   */
  private View view2131624355;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.user_info_view = finder.findRequiredView(source, R.id.user_info_view, "field 'user_info_view'");
    target.user_info_nickname_tv = finder.findRequiredViewAsType(source, R.id.user_info_nickname_tv, "field 'user_info_nickname_tv'", TextView.class);
    target.user_info_tel_tv = finder.findRequiredViewAsType(source, R.id.user_info_tel_tv, "field 'user_info_tel_tv'", TextView.class);
    target.user_info_adress_tv = finder.findRequiredViewAsType(source, R.id.user_info_adress_tv, "field 'user_info_adress_tv'", TextView.class);
    target.user_info_head_cimg = finder.findRequiredViewAsType(source, R.id.user_info_head_cimg, "field 'user_info_head_cimg'", CircleImageView.class);
    // This view is bound only for its click, so it is not cast or stored on the activity.
    view = finder.findRequiredView(source, R.id.user_info_head_click, "method 'onClick'");
    view2131624355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.user_info_view = null;
    target.user_info_nickname_tv = null;
    target.user_info_tel_tv = null;
    target.user_info_adress_tv = null;
    target.user_info_head_cimg = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624355.setOnClickListener(null);
    view2131624355 = null;

    this.target = null;
  }
}
