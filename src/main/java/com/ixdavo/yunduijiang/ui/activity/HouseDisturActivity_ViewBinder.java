/*
 * Binds a HouseDisturActivity by building a HouseDisturActivity_ViewBinding for it, returned as
 * the Unbinder that undoes the binding.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseDisturActivity_ViewBinder
    implements ViewBinder<HouseDisturActivity> {
  @Override public Unbinder bind(Finder finder, HouseDisturActivity target, Object source) {
    return new HouseDisturActivity_ViewBinding<>(target, finder, source);
  }
}
