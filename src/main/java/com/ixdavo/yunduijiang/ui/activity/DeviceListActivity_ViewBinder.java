/*
 * Supplies the binder for DeviceListActivity: bind passes the target and view source to a new
 * DeviceListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceListActivity_ViewBinder implements ViewBinder<DeviceListActivity> {
  @Override public Unbinder bind(Finder finder, DeviceListActivity target, Object source) {
    return new DeviceListActivity_ViewBinding<>(target, finder, source);
  }
}
