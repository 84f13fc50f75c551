/*
 * Creates the CheckDetailsImgActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later clears those views.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckDetailsImgActivity_ViewBinder implements ViewBinder<CheckDetailsImgActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckDetailsImgActivity target, Object source) {
    return new CheckDetailsImgActivity_ViewBinding<>(target, finder, source);
  }
}
