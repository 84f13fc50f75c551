/*
 * Wires a MyComplaintRecordActivity to its layout: the constructor looks up five required views by
 * id and stores each in the activity's fields. It also attaches click handlers to the back button
 * and the right-hand action icon, and both handlers forward to the activity's onClick. The two
 * clickable views are kept in private fields so that unbind can detach their listeners. Unbind
 * clears every field of the activity and then drops the target itself, so it can be called only
 * once.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class MyComplaintRecordActivity_ViewBinding<T extends MyComplaintRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131624079;

  /**
   * Kept only so unbind can remove the right-hand icon's click listener.
   */
  private View view2131624086;

  public MyComplaintRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // The debouncing wrapper filters rapid repeated clicks before forwarding them, and the single
    // onClick must tell the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_icon_right, "field 'action_icon_right' and method 'onClick'");
    target.action_icon_right = finder.castView(view, R.id.action_icon_right, "field 'action_icon_right'", TextView.class);
    view2131624086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_complaint_record_lv = finder.findRequiredViewAsType(source, R.id.my_complaint_record_lv, "field 'my_complaint_record_lv'", ListView.class);
    target.homepage_title_view = finder.findRequiredViewAsType(source, R.id.homepage_title_view, "field 'homepage_title_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends up here, because the first call nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.action_icon_right = null;
    target.my_complaint_record_lv = null;
    target.homepage_title_view = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624086.setOnClickListener(null);
    view2131624086 = null;

    this.target = null;
  }
}
