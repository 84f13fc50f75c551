/*
 * Binds a DeviceTextActivity by returning a new DeviceTextActivity_ViewBinding for the target,
 * finder and source; the returned Unbinder releases those bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DeviceTextActivity_ViewBinder implements ViewBinder<DeviceTextActivity> {
  @Override public Unbinder bind(Finder finder, DeviceTextActivity target, Object source) {
    return new DeviceTextActivity_ViewBinding<>(target, finder, source);
  }
}
