/*
 * Connects ButterKnife to the visitor invitation row holder: bind builds a ViewBinding, which
 * looks up the holder's views and later clears them.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorInvitationAdpter$ViewHolder_ViewBinder implements ViewBinder<VisitorInvitationAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VisitorInvitationAdpter.ViewHolder target, Object source) {
    return new VisitorInvitationAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
