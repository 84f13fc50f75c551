/*
 * Hands ButterKnife a ScanningDeviceActivity_ViewBinding that binds the given activity's views and
 * returns the Unbinder used to release them.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanningDeviceActivity_ViewBinder
    implements ViewBinder<ScanningDeviceActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanningDeviceActivity target, Object source) {
    return new ScanningDeviceActivity_ViewBinding<>(target, finder, source);
  }
}
