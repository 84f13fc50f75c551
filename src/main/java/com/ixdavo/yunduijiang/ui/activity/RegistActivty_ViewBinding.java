/*
 * Binds the seven views of RegistActivty from the source view. The four clickable views (back,
 * next, get-code and clear-phone) each get a debounced listener that forwards to target.onClick,
 * and each is also kept in a private field. The title and both text fields are only looked up and
 * cast. unbind nulls all seven target fields, detaches the four listeners and clears target, and
 * it throws if called a second time.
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

public class RegistActivty_ViewBinding<T extends RegistActivty> implements Unbinder {
  protected T target;

  private View actionBackView;

  private View registNextBtnView;

  private View registGetCodeClickView;

  private View registDeletePhoneIbtnView;

  public RegistActivty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout and castView throws when the
    // view has the wrong type, so the layout and the field types must agree.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // Views that have no click handler use the one-step findRequiredViewAsType and keep no local
    // reference.
    target.regist_phone_edt = finder.findRequiredViewAsType(source, R.id.regist_phone_edt, "field 'regist_phone_edt'", EditText.class);
    view = finder.findRequiredView(source, R.id.regist_next_btn, "field 'regist_next_btn' and method 'onClick'");
    target.regist_next_btn = finder.castView(view, R.id.regist_next_btn, "field 'regist_next_btn'", Button.class);
    registNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.regist_get_code_edt = finder.findRequiredViewAsType(source, R.id.regist_get_code_edt, "field 'regist_get_code_edt'", EditText.class);
    view = finder.findRequiredView(source, R.id.regist_get_code_click, "field 'regist_get_code_click' and method 'onClick'");
    target.regist_get_code_click = finder.castView(view, R.id.regist_get_code_click, "field 'regist_get_code_click'", TextView.class);
    registGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_delete_phone_ibtn, "field 'regist_delete_phone_ibtn' and method 'onClick'");
    target.regist_delete_phone_ibtn = finder.castView(view, R.id.regist_delete_phone_ibtn, "field 'regist_delete_phone_ibtn'", ImageButton.class);
    registDeletePhoneIbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a repeated unbind before
    // anything is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.regist_phone_edt = null;
    target.regist_next_btn = null;
    target.regist_get_code_edt = null;
    target.regist_get_code_click = null;
    target.regist_delete_phone_ibtn = null;

    // Each stored view loses its listener because the listener captures target and would keep the
    // activity reachable from the view.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    registNextBtnView.setOnClickListener(null);
    registNextBtnView = null;
    registGetCodeClickView.setOnClickListener(null);
    registGetCodeClickView = null;
    registDeletePhoneIbtnView.setOnClickListener(null);
    registDeletePhoneIbtnView = null;

    this.target = null;
  }
}
