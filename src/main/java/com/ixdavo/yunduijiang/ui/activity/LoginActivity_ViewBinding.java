/*
 * Wires LoginActivity's view fields to views found in the source and sends clicks on the back,
 * login, register and forgotten-password views to the activity's single onClick, which tells them
 * apart by view id. The constructor looks up every view as required and keeps each clickable one
 * in a field so unbind can detach its listener. unbind then nulls the target's fields, these
 * references and the target itself, so it can run only once; a second call throws.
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

/**
 * Fills LoginActivity's bound fields and routes back, login, register and forgotten-password to
 * onClick. unbind reverses every assignment.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the back button's listener; viewLogin, viewRegist and viewForget
   * do the same for the other three clickable views.
   */
  private View view2131624079;

  private View viewLogin;

  private View viewRegist;

  private View viewForget;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    // castView checks the found view against ImageButton before assigning, so a layout whose
    // action_back is another widget type fails here at bind time rather than at first use.
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // A DebouncingOnClickListener passes only the first of several taps that arrive before the
    // earlier one is handled, so onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are fields only, with no listener, so nothing about them is stored in this
    // class.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.login_name_edt = finder.findRequiredViewAsType(source, R.id.login_name_edt, "field 'login_name_edt'", EditText.class);
    target.login_password_edt = finder.findRequiredViewAsType(source, R.id.login_password_edt, "field 'login_password_edt'", EditText.class);
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_regist_click, "method 'onClick'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget_click, "method 'onClick'");
    viewForget = view;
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
    // target is nulled at the end of unbind, so this check makes a repeated unbind fail loudly
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.login_name_edt = null;
    target.login_password_edt = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewForget.setOnClickListener(null);
    viewForget = null;

    this.target = null;
  }
}
