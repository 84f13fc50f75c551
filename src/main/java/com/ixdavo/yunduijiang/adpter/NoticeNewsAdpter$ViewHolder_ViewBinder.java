/*
 * Binder for NoticeNewsAdpter.ViewHolder: bind creates a NoticeNewsAdpter$ViewHolder_ViewBinding,
 * which fills the holder's views and later clears them on unbind.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeNewsAdpter$ViewHolder_ViewBinder implements ViewBinder<NoticeNewsAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NoticeNewsAdpter.ViewHolder target, Object source) {
    return new NoticeNewsAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
