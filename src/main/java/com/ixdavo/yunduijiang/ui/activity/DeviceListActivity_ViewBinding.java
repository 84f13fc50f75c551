/*
 * Wires DeviceListActivity's views. The constructor looks up the back button, the title and the
 * list by id, stores them into the activity's fields and hooks the back button to the activity's
 * onClick. unbind reverses this once, clearing the fields and the listener, and throws if it is
 * called again.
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

public class DeviceListActivity_ViewBinding<T extends DeviceListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can still remove its click listener after the activity's field
   * has been cleared.
   */
  private View view2131624079;

  public DeviceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.dev_list_lv = finder.findRequiredViewAsType(source, R.id.dev_list_lv, "field 'dev_list_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.dev_list_lv = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
