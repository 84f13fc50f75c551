/*
 * Creates the ViewBinding that fills a DeviceListAdpter.ViewHolder's two text views from the
 * source; the returned Unbinder clears them.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceListAdpter$ViewHolder_ViewBinder implements ViewBinder<DeviceListAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DeviceListAdpter.ViewHolder target, Object source) {
    return new DeviceListAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
