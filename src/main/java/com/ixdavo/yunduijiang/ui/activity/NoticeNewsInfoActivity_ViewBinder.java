/*
 * Answers a bind request for NoticeNewsInfoActivity with a new NoticeNewsInfoActivity_ViewBinding,
 * which wires the views and serves as the Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeNewsInfoActivity_ViewBinder implements ViewBinder<NoticeNewsInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeNewsInfoActivity target, Object source) {
    return new NoticeNewsInfoActivity_ViewBinding<>(target, finder, source);
  }
}
