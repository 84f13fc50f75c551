/*
 * Creates an ElevatorControlActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ElevatorControlActivity_ViewBinder implements ViewBinder<ElevatorControlActivity> {
  @Override
  public Unbinder bind(Finder finder, ElevatorControlActivity target, Object source) {
    return new ElevatorControlActivity_ViewBinding<>(target, finder, source);
  }
}
