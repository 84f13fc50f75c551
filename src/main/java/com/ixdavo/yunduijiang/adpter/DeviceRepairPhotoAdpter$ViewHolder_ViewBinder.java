/*
 * Creates the ViewBinding that fills a DeviceRepairPhotoAdpter.ViewHolder's two image views from
 * the source; the returned Unbinder clears them later.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceRepairPhotoAdpter$ViewHolder_ViewBinder implements ViewBinder<DeviceRepairPhotoAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DeviceRepairPhotoAdpter.ViewHolder target, Object source) {
    return new DeviceRepairPhotoAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
