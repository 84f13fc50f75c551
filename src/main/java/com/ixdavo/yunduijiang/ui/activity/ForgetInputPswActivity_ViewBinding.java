/*
 * Fills ForgetInputPswActivity's bound fields with views found in source, and routes clicks on the
 * back and confirm buttons to the activity's onClick. unbind undoes all of this and may be called
 * once.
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

public class ForgetInputPswActivity_ViewBinding<T extends ForgetInputPswActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View actionBackView;

  private View inputPasswordSureBtnView;

  public ForgetInputPswActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them, so a fast
    // double tap does not run onClick twice in a row.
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
    inputPasswordSureBtnView = view;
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
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.input_new_password_edt = null;
    target.input_old_password_edt = null;
    target.input_password_sure_btn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    inputPasswordSureBtnView.setOnClickListener(null);
    inputPasswordSureBtnView = null;

    this.target = null;
  }
}
