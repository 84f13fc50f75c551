/*
 * Creates the ViewBinding that fills a DeviceDvListAdpter.ViewHolder's text views from the source;
 * the returned Unbinder clears them later.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceDvListAdpter$ViewHolder_ViewBinder implements ViewBinder<DeviceDvListAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DeviceDvListAdpter.ViewHolder target, Object source) {
    return new DeviceDvListAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
