/*
 * Factory that ButterKnife calls for a HistoryReportAdpter.ViewHolder; it builds the matching
 * ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryReportAdpter$ViewHolder_ViewBinder implements ViewBinder<HistoryReportAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HistoryReportAdpter.ViewHolder target, Object source) {
    return new HistoryReportAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
