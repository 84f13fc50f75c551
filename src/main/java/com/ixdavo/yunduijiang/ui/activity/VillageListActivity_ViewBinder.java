/*
 * Creates a VillageListActivity_ViewBinding for target and returns it as the Unbinder that later
 * clears the bound views.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageListActivity_ViewBinder implements ViewBinder<VillageListActivity> {
  @Override public Unbinder bind(Finder finder, VillageListActivity target, Object source) {
    return new VillageListActivity_ViewBinding<>(target, finder, source);
  }
}
