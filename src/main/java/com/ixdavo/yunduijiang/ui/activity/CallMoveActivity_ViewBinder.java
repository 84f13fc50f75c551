/*
 * Builds a CallMoveActivity_ViewBinding for the target and returns it as the Unbinder used later
 * to clear the bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallMoveActivity_ViewBinder implements ViewBinder<CallMoveActivity> {
  @Override
  public Unbinder bind(Finder finder, CallMoveActivity target, Object source) {
    return new CallMoveActivity_ViewBinding<>(target, finder, source);
  }
}
