/*
 * Factory that ButterKnife calls for a KeepWatchAdpter.ViewHolder; it creates the ViewBinding that
 * performs the lookups and serves as Unbinder.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeepWatchAdpter$ViewHolder_ViewBinder implements ViewBinder<KeepWatchAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, KeepWatchAdpter.ViewHolder target, Object source) {
    return new KeepWatchAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
