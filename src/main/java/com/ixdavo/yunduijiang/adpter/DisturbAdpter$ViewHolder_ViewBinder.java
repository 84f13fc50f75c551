/*
 * Creates the ViewBinding that fills a DisturbAdpter.ViewHolder's two text views from the source;
 * the returned Unbinder clears them later.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DisturbAdpter$ViewHolder_ViewBinder implements ViewBinder<DisturbAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DisturbAdpter.ViewHolder target, Object source) {
    return new DisturbAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
