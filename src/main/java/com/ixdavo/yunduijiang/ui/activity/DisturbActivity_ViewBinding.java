/*
 * Connects DisturbActivity's view fields to the views in its layout and wires two listeners, then
 * undoes all of it in unbind. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. Back-button clicks go through a DebouncingOnClickListener to
 * target.onClick, and list item clicks go to target.onItemClick. The two views that carry
 * listeners are also kept in private fields, so unbind can still detach their listeners after the
 * target's fields are set to null.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.SwitchButton;

public class DisturbActivity_ViewBinding<T extends DisturbActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  private View actionBackView;

  private View disturbLvView;

  public DisturbActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the error raised when the view is
    // missing says what needed it.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // The debouncing wrapper lets rapid repeat taps through as a single onClick call on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.disturb_lv, "field 'disturb_lv' and method 'onItemClick'");
    target.disturb_lv = finder.castView(view, R.id.disturb_lv, "field 'disturb_lv'", ListView.class);
    disturbLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The remaining views only get fields and no listeners; the two SwitchButton fields are bound
    // to different ids.
    target.disturb_call_rllay = finder.findRequiredViewAsType(source, R.id.disturb_call_rllay, "field 'disturb_call_rllay'", RelativeLayout.class);
    target.switch_call_phone = finder.findRequiredViewAsType(source, R.id.switch_call_phone, "field 'switch_call_phone'", SwitchButton.class);
    target.disturb_call_switch = finder.findRequiredViewAsType(source, R.id.disturb_call_switch, "field 'disturb_call_switch'", SwitchButton.class);
    target.disturb_call_tv = finder.findRequiredViewAsType(source, R.id.disturb_call_tv, "field 'disturb_call_tv'", TextView.class);
    target.disturb_call_info_tv = finder.findRequiredViewAsType(source, R.id.disturb_call_info_tv, "field 'disturb_call_info_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of reaching the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.disturb_lv = null;
    target.disturb_call_rllay = null;
    target.switch_call_phone = null;
    target.disturb_call_switch = null;
    target.disturb_call_tv = null;
    target.disturb_call_info_tv = null;

    // Listeners are removed through the saved view references, because the target's own fields
    // were already set to null above.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    ((AdapterView<?>) disturbLvView).setOnItemClickListener(null);
    disturbLvView = null;

    this.target = null;
  }
}
