/*
 * Binds ForgetPasswordActivity's title, two input fields and four clickable views, and routes
 * every click to the one target.onClick. The four clickable views are the back button, the delete
 * icon, the get-code text and the next button. For each of them, one lookup fills the target field
 * and receives the listener, and the view is also kept privately for unbind. The two edit texts
 * are bound as plain fields with no listener. unbind nulls seven fields, detaches four listeners
 * and then clears target, so any later unbind throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills ForgetPasswordActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View actionBackView;

  private View forgetPasswordDelImgView;

  private View forgetPasswordGetCodeClickView;

  private View forgetNextBtnView;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. Binding therefore either fills every field or stops with an exception.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // The description string names both the field and the method, so a failed lookup reports every
    // use of this view.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs get no listener, so unbind only has to null them.
    target.forget_password_phone_edt = finder.findRequiredViewAsType(source, R.id.forget_password_phone_edt, "field 'forget_password_phone_edt'", EditText.class);
    target.forget_password_code_edt = finder.findRequiredViewAsType(source, R.id.forget_password_code_edt, "field 'forget_password_code_edt'", EditText.class);
    // The delete image is clickable as well as bound. The same onClick handles it, so onClick must
    // tell it from the other three views by id.
    view = finder.findRequiredView(source, R.id.forget_password_del_img, "field 'forget_password_del_img' and method 'onClick'");
    target.forget_password_del_img = finder.castView(view, R.id.forget_password_del_img, "field 'forget_password_del_img'", ImageView.class);
    forgetPasswordDelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView serves as the get-code control. DebouncingOnClickListener drops a repeat tap that
    // arrives before the previous click has been processed.
    view = finder.findRequiredView(source, R.id.forget_password_get_code_click, "field 'forget_password_get_code_click' and method 'onClick'");
    target.forget_password_get_code_click = finder.castView(view, R.id.forget_password_get_code_click, "field 'forget_password_get_code_click'", TextView.class);
    forgetPasswordGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_next_btn, "field 'forget_next_btn' and method 'onClick'");
    target.forget_next_btn = finder.castView(view, R.id.forget_next_btn, "field 'forget_next_btn'", Button.class);
    forgetNextBtnView = view;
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
    // This guard catches a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.forget_password_phone_edt = null;
    target.forget_password_code_edt = null;
    target.forget_password_del_img = null;
    target.forget_password_get_code_click = null;
    target.forget_next_btn = null;

    // Each kept view loses its listener before its reference is dropped, so the anonymous
    // listeners that capture target are no longer held by the views.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    forgetPasswordDelImgView.setOnClickListener(null);
    forgetPasswordDelImgView = null;
    forgetPasswordGetCodeClickView.setOnClickListener(null);
    forgetPasswordGetCodeClickView = null;
    forgetNextBtnView.setOnClickListener(null);
    forgetNextBtnView = null;

    this.target = null;
  }
}
