/*
 * Binds a HistoryReportActivity by building a HistoryReportActivity_ViewBinding for it, returned
 * as the Unbinder that undoes the binding.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryReportActivity_ViewBinder
    implements ViewBinder<HistoryReportActivity> {
  @Override public Unbinder bind(Finder finder, HistoryReportActivity target, Object source) {
    return new HistoryReportActivity_ViewBinding<>(target, finder, source);
  }
}
