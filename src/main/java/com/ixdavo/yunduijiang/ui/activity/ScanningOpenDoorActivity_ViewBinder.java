/*
 * Hands ButterKnife a ScanningOpenDoorActivity_ViewBinding that binds the given activity's views
 * and returns the Unbinder used to release them.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanningOpenDoorActivity_ViewBinder
    implements ViewBinder<ScanningOpenDoorActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanningOpenDoorActivity target, Object source) {
    return new ScanningOpenDoorActivity_ViewBinding<>(target, finder, source);
  }
}
