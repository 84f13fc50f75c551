/*
 * Binds a MyVillageActivity by creating a MyVillageActivity_ViewBinding for it, which is returned
 * as the Unbinder that later releases its views.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVillageActivity_ViewBinder implements ViewBinder<MyVillageActivity> {
  @Override public Unbinder bind(Finder finder, MyVillageActivity target, Object source) {
    return new MyVillageActivity_ViewBinding<>(target, finder, source);
  }
}
