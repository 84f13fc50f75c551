/*
 * Creates the ViewBinding that fills a CommunityMangerAdpter.ViewHolder's views from the source;
 * the returned Unbinder clears them later.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityMangerAdpter$ViewHolder_ViewBinder implements ViewBinder<CommunityMangerAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommunityMangerAdpter.ViewHolder target, Object source) {
    return new CommunityMangerAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
