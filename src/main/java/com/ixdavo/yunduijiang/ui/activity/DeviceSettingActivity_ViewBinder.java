/*
 * Butter Knife entry point that binds a DeviceSettingActivity by creating a
 * DeviceSettingActivity_ViewBinding for the given finder and source.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public final class DeviceSettingActivity_ViewBinder
    implements ViewBinder<DeviceSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceSettingActivity target, Object source) {
    return new DeviceSettingActivity_ViewBinding<>(target, finder, source);
  }
}
