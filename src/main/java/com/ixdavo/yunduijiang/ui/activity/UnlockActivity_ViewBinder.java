/*
 * Supplies the binder that creates an UnlockActivity_ViewBinding for a given activity and view
 * source.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnlockActivity_ViewBinder implements ViewBinder<UnlockActivity> {
  @Override
  public Unbinder bind(Finder finder, UnlockActivity target, Object source) {
    return new UnlockActivity_ViewBinding<>(target, finder, source);
  }
}
