/*
 * Looks up the title text and back button of an AuthorizationKeyActivity through the Finder and
 * stores them in the activity's fields. Back-button clicks go to the activity's onClick through a
 * debouncing listener. unbind clears those fields and removes the listener.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class AuthorizationKeyActivity_ViewBinding<T extends AuthorizationKeyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button, which is the only view given a listener, so unbind can remove that
   * listener without another lookup.
   */
  private View view2131624079;

  public AuthorizationKeyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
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
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
