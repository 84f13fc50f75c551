/*
 * Finds the back button, title, right-hand button and phone input of a CallMoveActivity and stores
 * them in the activity's fields. Both buttons get debouncing listeners that forward to the same
 * onClick, which tells them apart by view id. The two clickable views are kept here so unbind can
 * remove their listeners after it clears the activity's fields.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class CallMoveActivity_ViewBinding<T extends CallMoveActivity> implements Unbinder {
  protected T target;

  /**
   * Back button, kept so its listener can be removed in unbind.
   */
  private View view2131624079;

  /**
   * Right-hand title button, kept so its listener can be removed in unbind.
   */
  private View view2131624085;

  public CallMoveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no such id, so each bound id must exist in the
    // layout passed as source.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_right, "field 'action_right'", TextView.class);
    view2131624085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.call_move_first_edt = finder.findRequiredViewAsType(source, R.id.call_move_first_edt, "field 'call_move_first_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: it sets target to null at the end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.action_right = null;
    target.call_move_first_edt = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624085.setOnClickListener(null);
    view2131624085 = null;

    this.target = null;
  }
}
