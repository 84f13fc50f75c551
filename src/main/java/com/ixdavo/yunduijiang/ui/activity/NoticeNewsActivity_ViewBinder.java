/*
 * Answers a bind request for NoticeNewsActivity with a new NoticeNewsActivity_ViewBinding, which
 * does the view wiring and is returned as the Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeNewsActivity_ViewBinder implements ViewBinder<NoticeNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeNewsActivity target, Object source) {
    return new NoticeNewsActivity_ViewBinding<>(target, finder, source);
  }
}
