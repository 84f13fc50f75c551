/*
 * Uses the Finder to look up the eight required views of a HouseDisturActivity and stores them on
 * the target's fields. Clicks on the back button and the three mode rows go through debounced
 * listeners to target.onClick. Each clicked view is also kept in a field of its own, so unbind can
 * detach its listener. unbind clears the target's view fields, removes the four listeners and
 * drops the target, so a second call throws IllegalStateException.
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
import com.ixdavo.yunduijiang.view.SwitchButton;

public class HouseDisturActivity_ViewBinding<T extends HouseDisturActivity> implements Unbinder {
  protected T target;

  /**
   * One field per view that gets a click listener. The three mode rows have no field on the
   * target, so these are unbind's only references to them.
   */
  private View view2131624079;
  private View view2131624219;
  private View view2131624221;
  private View view2131624223;

  public HouseDisturActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is fetched untyped first because it needs both a field and a listener. It is
    // then cast to ImageButton for the field.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // The debouncing listener passes a burst of taps to onClick as a single call, so a double tap
    // does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.disturb_call_open_iv = finder.findRequiredViewAsType(source, R.id.disturb_call_open_iv, "field 'disturb_call_open_iv'", ImageView.class);
    target.disturb_call_open_night_iv = finder.findRequiredViewAsType(source, R.id.disturb_call_open_night_iv, "field 'disturb_call_open_night_iv'", ImageView.class);
    target.disturb_call_closed_iv = finder.findRequiredViewAsType(source, R.id.disturb_call_closed_iv, "field 'disturb_call_closed_iv'", ImageView.class);
    target.disturb_call_check_rllay = finder.findRequiredViewAsType(source, R.id.disturb_call_check_rllay, "field 'disturb_call_check_rllay'", RelativeLayout.class);
    target.disturb_call_tv = finder.findRequiredViewAsType(source, R.id.disturb_call_tv, "field 'disturb_call_tv'", TextView.class);
    // The SwitchButton only gets its field here. Its switch listener is set by the activity in
    // initView.
    target.housedistur_call_switch = finder.findRequiredViewAsType(source, R.id.housedistur_call_switch, "field 'housedistur_call_switch'", SwitchButton.class);
    // The mode rows get only a listener, since the activity declares no fields for them.
    view = finder.findRequiredView(source, R.id.disturb_call_open_rllay, "method 'onClick'");
    view2131624219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.disturb_call_night_rllay, "method 'onClick'");
    view2131624221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.disturb_call_closed_rllay, "method 'onClick'");
    view2131624223 = view;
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
    // target is null only after a previous unbind, which makes this guard reject a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.disturb_call_open_iv = null;
    target.disturb_call_open_night_iv = null;
    target.disturb_call_closed_iv = null;
    target.disturb_call_check_rllay = null;
    target.disturb_call_tv = null;
    target.housedistur_call_switch = null;

    // Removing each listener stops later clicks from reaching a target whose view fields are
    // already null.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624219.setOnClickListener(null);
    view2131624219 = null;
    view2131624221.setOnClickListener(null);
    view2131624221 = null;
    view2131624223.setOnClickListener(null);
    view2131624223 = null;

    this.target = null;
  }
}
