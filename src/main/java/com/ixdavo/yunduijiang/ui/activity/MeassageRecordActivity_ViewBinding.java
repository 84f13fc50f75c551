/*
 * Connects MeassageRecordActivity's annotated fields to views found by id. Clicks on the back and
 * right title buttons go to its onClick through debouncing listeners. The constructor does every
 * lookup at once, and the finder fails if a required view is absent or has the wrong type. unbind
 * clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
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
import com.ixdavo.yunduijiang.view.sexpandablelistview.SExpandableListView;

public class MeassageRecordActivity_ViewBinding<T extends MeassageRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View actionBackView;

  private View actionRightView;

  public MeassageRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same view serves both the field and the click binding, so it is cast and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.message_record_lv = finder.findRequiredViewAsType(source, R.id.message_record_lv, "field 'message_record_lv'", SExpandableListView.class);
    view = finder.findRequiredView(source, R.id.action_icon_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_icon_right, "field 'action_right'", TextView.class);
    actionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notice_meassage_record_layout = finder.findRequiredViewAsType(source, R.id.notice_meassage_record_layout, "field 'notice_meassage_record_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.message_record_lv = null;
    target.action_right = null;
    target.notice_meassage_record_layout = null;

    // Listeners are removed so the views no longer reference the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionRightView.setOnClickListener(null);
    actionRightView = null;

    this.target = null;
  }
}
