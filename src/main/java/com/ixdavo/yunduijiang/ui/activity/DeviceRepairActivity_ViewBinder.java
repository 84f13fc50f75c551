/*
 * Supplies the binder for DeviceRepairActivity: bind passes the target and view source to a new
 * DeviceRepairActivity_ViewBinding and returns it as the Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceRepairActivity_ViewBinder implements ViewBinder<DeviceRepairActivity> {
  @Override public Unbinder bind(Finder finder, DeviceRepairActivity target, Object source) {
    return new DeviceRepairActivity_ViewBinding<>(target, finder, source);
  }
}
