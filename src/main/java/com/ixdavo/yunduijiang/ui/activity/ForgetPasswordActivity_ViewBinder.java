/*
 * Creates a ForgetPasswordActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordActivity_ViewBinder implements ViewBinder<ForgetPasswordActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPasswordActivity target, Object source) {
    return new ForgetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
