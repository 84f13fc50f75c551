/*
 * Creates a ForgetInputPswActivity_ViewBinding for the activity, whose constructor does all the
 * lookups and wiring, and returns it as the Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetInputPswActivity_ViewBinder implements ViewBinder<ForgetInputPswActivity> {
  @Override public Unbinder bind(Finder finder, ForgetInputPswActivity target, Object source) {
    return new ForgetInputPswActivity_ViewBinding<>(target, finder, source);
  }
}
