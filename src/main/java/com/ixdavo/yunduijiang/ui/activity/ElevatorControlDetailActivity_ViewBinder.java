/*
 * Creates an ElevatorControlDetailActivity_ViewBinding for the given activity and returns it as
 * the Unbinder that later releases those view bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ElevatorControlDetailActivity_ViewBinder implements ViewBinder<ElevatorControlDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ElevatorControlDetailActivity target, Object source) {
    return new ElevatorControlDetailActivity_ViewBinding<>(target, finder, source);
  }
}
