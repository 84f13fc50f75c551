/*
 * Creates the ButterKnife binding object for KeepWatchActivity, which connects the screen's views
 * and handlers to the activity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeepWatchActivity_ViewBinder implements ViewBinder<KeepWatchActivity> {
  @Override
  public Unbinder bind(Finder finder, KeepWatchActivity target, Object source) {
    return new KeepWatchActivity_ViewBinding<>(target, finder, source);
  }
}
