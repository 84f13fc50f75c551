/*
 * Connects DeviceRepairActivity to its layout. The constructor finds every required view,
 * type-checks and stores seventeen of them in the activity's fields, and routes ten clickable
 * views to the activity's onClick. It keeps a private reference to each clickable view so unbind
 * can remove the listener. unbind nulls the fields, detaches the listeners and drops the target,
 * and a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills DeviceRepairActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class DeviceRepairActivity_ViewBinding<T extends DeviceRepairActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * Each of the ten private views below holds one clicked view for unbind to detach.
   */
  private View actionBackView;

  private View actionRightView;

  private View deviceRepairAreView;

  private View deviceRepairUnitClickView;

  private View deviceRepairNameClickView;

  private View deviceRepairTypeTvView;

  private View deviceRepairSeeDoorLeftBtnView;

  private View deviceRepairSeeDoorRightBtnView;

  private View deviceRepairCodeIvView;

  private View repairSubmitBtnView;

  /**
   * All lookups are required, so a layout missing any id throws here, with the field or method
   * named in the message.
   */
  public DeviceRepairActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    // castView throws unless action_back is an ImageButton, and action_right below must be a
    // TextView.
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // Like every listener here, it forwards to the single target.onClick, which has to branch on
    // the view's id. The debouncing base drops further clicks on any debounced view until the main
    // thread re-enables them after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_right, "field 'action_right'", TextView.class);
    actionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.device_repair_name_tv = finder.findRequiredViewAsType(source, R.id.device_repair_name_tv, "field 'device_repair_name_tv'", TextView.class);
    // Display-only views are found and type-checked in one call and get no listener, so unbind
    // only nulls them.
    target.device_repair_join_llay = finder.findRequiredViewAsType(source, R.id.device_repair_join_llay, "field 'device_repair_join_llay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.device_repair_are, "field 'device_repair_are' and method 'onClick'");
    target.device_repair_are = finder.castView(view, R.id.device_repair_are, "field 'device_repair_are'", TextView.class);
    deviceRepairAreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.device_repair_adress_edt = finder.findRequiredViewAsType(source, R.id.device_repair_adress_edt, "field 'device_repair_adress_edt'", EditText.class);
    view = finder.findRequiredView(source, R.id.device_repair_unit_click, "field 'device_repair_unit_click' and method 'onClick'");
    target.device_repair_unit_click = finder.castView(view, R.id.device_repair_unit_click, "field 'device_repair_unit_click'", TextView.class);
    deviceRepairUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_repair_name_click, "field 'device_repair_name_click' and method 'onClick'");
    target.device_repair_name_click = finder.castView(view, R.id.device_repair_name_click, "field 'device_repair_name_click'", TextView.class);
    deviceRepairNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repair_photot_gv = finder.findRequiredViewAsType(source, R.id.repair_photot_gv, "field 'repair_photot_gv'", GridView.class);
    // device_repair_type_tv is both stored as a field and clicked, unlike the display-only name
    // text above.
    view = finder.findRequiredView(source, R.id.device_repair_type_tv, "field 'device_repair_type_tv' and method 'onClick'");
    target.device_repair_type_tv = finder.castView(view, R.id.device_repair_type_tv, "field 'device_repair_type_tv'", TextView.class);
    deviceRepairTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a RelativeLayout field, with no listener. The clickable code view is
    // device_repair_code_iv below, which has no field.
    target.device_repair_code_click = finder.findRequiredViewAsType(source, R.id.device_repair_code_click, "field 'device_repair_code_click'", RelativeLayout.class);
    target.device_repair_show_num_tv = finder.findRequiredViewAsType(source, R.id.device_repair_show_num_tv, "field 'device_repair_show_num_tv'", TextView.class);
    target.device_repair_info_edt = finder.findRequiredViewAsType(source, R.id.device_repair_info_edt, "field 'device_repair_info_edt'", EditText.class);
    // No type argument is given, so device_repair_view takes whatever view the layout has under
    // that id.
    target.device_repair_view = finder.findRequiredView(source, R.id.device_repair_view, "field 'device_repair_view'");
    view = finder.findRequiredView(source, R.id.device_repair_see_door_left_btn, "field 'device_repair_see_door_left_btn' and method 'onClick'");
    // Both see-door views must be Buttons. They go to the same onClick, so it must tell them apart
    // by id.
    target.device_repair_see_door_left_btn = finder.castView(view, R.id.device_repair_see_door_left_btn, "field 'device_repair_see_door_left_btn'", Button.class);
    deviceRepairSeeDoorLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_repair_see_door_right_btn, "field 'device_repair_see_door_right_btn' and method 'onClick'");
    target.device_repair_see_door_right_btn = finder.castView(view, R.id.device_repair_see_door_right_btn, "field 'device_repair_see_door_right_btn'", Button.class);
    deviceRepairSeeDoorRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only: neither device_repair_code_iv nor repair_submit_btn has a field, so these
    // private copies are the only references kept.
    view = finder.findRequiredView(source, R.id.device_repair_code_iv, "method 'onClick'");
    deviceRepairCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repair_submit_btn, "method 'onClick'");
    repairSubmitBtnView = view;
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
    // A repeat call finds target null and throws, so unbind must be called once, after the
    // activity stops using its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all seventeen fields set in the constructor, so code touching them afterwards gets
    // null.
    target.action_back = null;
    target.action_title = null;
    target.action_right = null;
    target.device_repair_name_tv = null;
    target.device_repair_join_llay = null;
    target.device_repair_are = null;
    target.device_repair_adress_edt = null;
    target.device_repair_unit_click = null;
    target.device_repair_name_click = null;
    target.repair_photot_gv = null;
    target.device_repair_type_tv = null;
    target.device_repair_code_click = null;
    target.device_repair_show_num_tv = null;
    target.device_repair_info_edt = null;
    target.device_repair_view = null;
    target.device_repair_see_door_left_btn = null;
    target.device_repair_see_door_right_btn = null;

    // Clears the listener on each of the ten clicked views, so a late click can no longer call
    // onClick on the unbound activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    deviceRepairAreView.setOnClickListener(null);
    deviceRepairAreView = null;
    deviceRepairUnitClickView.setOnClickListener(null);
    deviceRepairUnitClickView = null;
    deviceRepairNameClickView.setOnClickListener(null);
    deviceRepairNameClickView = null;
    deviceRepairTypeTvView.setOnClickListener(null);
    deviceRepairTypeTvView = null;
    deviceRepairSeeDoorLeftBtnView.setOnClickListener(null);
    deviceRepairSeeDoorLeftBtnView = null;
    deviceRepairSeeDoorRightBtnView.setOnClickListener(null);
    deviceRepairSeeDoorRightBtnView = null;
    deviceRepairCodeIvView.setOnClickListener(null);
    deviceRepairCodeIvView = null;
    repairSubmitBtnView.setOnClickListener(null);
    repairSubmitBtnView = null;

    // Cleared last, after every field and listener is released, so the check above stops a second
    // unbind.
    this.target = null;
  }
}
