/*
 * Hands ButterKnife a RepairDetailsActivity_ViewBinding for the given activity, which wires its
 * views and returns the Unbinder that later clears them.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairDetailsActivity_ViewBinder
    implements ViewBinder<RepairDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairDetailsActivity target, Object source) {
    return new RepairDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
