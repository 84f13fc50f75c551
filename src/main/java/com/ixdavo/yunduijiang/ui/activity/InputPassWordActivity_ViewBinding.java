/*
 * Binds the views of InputPassWordActivity into the activity's fields and forwards clicks on the
 * back and confirm buttons to its onClick. The two clickable views are also kept here so that
 * unbind can remove their listeners. The binding can be cleared once; a second unbind throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class InputPassWordActivity_ViewBinding<T extends InputPassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bound back button so unbind can detach its click listener.
   */
  private View view2131624079;

  /**
   * Holds the bound confirm button for the same purpose.
   */
  private View view2131624229;

  public InputPassWordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view is caught at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // DebouncingOnClickListener passes clicks to doClick, which hands the clicked view to the
    // activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.input_new_password_edt = finder.findRequiredViewAsType(source, R.id.input_new_password_edt, "field 'input_new_password_edt'", EditText.class);
    target.input_old_password_edt = finder.findRequiredViewAsType(source, R.id.input_old_password_edt, "field 'input_old_password_edt'", EditText.class);
    view = finder.findRequiredView(source, R.id.input_password_sure_btn, "field 'input_password_sure_btn' and method 'onClick'");
    target.input_password_sure_btn = finder.castView(view, R.id.input_password_sure_btn, "field 'input_password_sure_btn'", Button.class);
    view2131624229 = view;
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
    // target is nulled at the end, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.action_back = null;
    target.action_title = null;
    target.input_new_password_edt = null;
    target.input_old_password_edt = null;
    target.input_password_sure_btn = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624229.setOnClickListener(null);
    view2131624229 = null;

    this.target = null;
  }
}
