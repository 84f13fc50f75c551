/*
 * Binds UnlockActivity's views. The constructor looks up the picker, the open-door image and the
 * animation layout by id into the activity's fields. It routes clicks on the open-door and close
 * buttons to the activity's onClick through debouncing listeners. unbind clears those fields and
 * listeners and can run only once.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.NumberPickerView;

public class UnlockActivity_ViewBinding<T extends UnlockActivity> implements Unbinder {
  protected T target;

  private View view2131624352;

  private View view2131624353;

  public UnlockActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.unlock_picker_view = finder.findRequiredViewAsType(source, R.id.unlock_picker_view, "field 'unlock_picker_view'", NumberPickerView.class);
    View view;
    // The open-door view is both a bound field and a click source, so it is fetched once and then
    // cast.
    view = finder.findRequiredView(source, R.id.unlock_open_door_ibtn, "field 'unlock_open_door_ibtn' and method 'onClick'");
    target.unlock_open_door_ibtn = finder.castView(view, R.id.unlock_open_door_ibtn, "field 'unlock_open_door_ibtn'", ImageView.class);
    view2131624352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_open_door_anim_view = finder.findRequiredViewAsType(source, R.id.main_open_door_anim_view, "field 'main_open_door_anim_view'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.unlock_closed_ibtn, "method 'onClick'");
    view2131624353 = view;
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
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.unlock_picker_view = null;
    target.unlock_open_door_ibtn = null;
    target.main_open_door_anim_view = null;

    view2131624352.setOnClickListener(null);
    view2131624352 = null;
    view2131624353.setOnClickListener(null);
    view2131624353 = null;

    this.target = null;
  }
}
