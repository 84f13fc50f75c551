/*
 * Binds DeviceTextActivity's views in two passes and undoes both in unbind. The constructor first
 * fills seven typed fields on the target. It then looks up five more views by raw numeric id and
 * sends all of their clicks to the single target.onClick. Those five views are held in private
 * fields only so unbind can detach their listeners later. The constructor runs once before unbind,
 * and unbind can succeed only once, because a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills DeviceTextActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class DeviceTextActivity_ViewBinding<T extends DeviceTextActivity> implements Unbinder {
  /**
   * Kept so unbind can clear it. Null after unbind marks the binding as spent, which is what the
   * guard in unbind checks.
   */
  protected T target;

  /**
   * Each viewNNN field holds the clickable view found under that raw id. The target has no field
   * for it, and unbind needs it to remove the listener.
   */
  private View view2131624079;

  private View view2131624184;

  private View view2131624187;

  private View view2131624190;

  private View view2131624193;

  public DeviceTextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. A layout lacking any of these views therefore stops binding here rather
    // than leaving a null field.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.action_back = finder.findRequiredViewAsType(source, R.id.action_back, "field 'action_back'", ImageButton.class);
    target.room_num = finder.findRequiredViewAsType(source, R.id.room_num, "field 'room_num'", TextView.class);
    target.monitor_tv = finder.findRequiredViewAsType(source, R.id.monitor_tv, "field 'monitor_tv'", TextView.class);
    target.intercom_tv = finder.findRequiredViewAsType(source, R.id.intercom_tv, "field 'intercom_tv'", TextView.class);
    target.open_tv = finder.findRequiredViewAsType(source, R.id.open_tv, "field 'open_tv'", TextView.class);
    target.elevator_rl = finder.findRequiredViewAsType(source, R.id.elevator_rl, "field 'elevator_rl'", RelativeLayout.class);
    // These five views are found by literal id rather than by R.id constants. All of them share
    // target.onClick, which must tell them apart by the clicked view's id.
    view = finder.findRequiredView(source, 2131624079, "method 'onClick'");
    view2131624079 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624184, "method 'onClick'");
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624187, "method 'onClick'");
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624190, "method 'onClick'");
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624193, "method 'onClick'");
    view2131624193 = view;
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
    // Copying target into a local and throwing when it is null makes a second unbind fail loudly
    // instead of dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.room_num = null;
    target.monitor_tv = null;
    target.intercom_tv = null;
    target.open_tv = null;
    target.elevator_rl = null;

    // Each listener is removed before its view reference is dropped, so the anonymous listeners,
    // which capture target, are no longer held by the views.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;

    this.target = null;
  }
}
