/*
 * Fills the three TextView fields of a HistoryReportAdpter.ViewHolder from a row view and clears
 * them again on unbind. The constructor does all the lookups, and unbind may succeed only once per
 * instance.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class HistoryReportAdpter$ViewHolder_ViewBinding<T extends HistoryReportAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public HistoryReportAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or the view found is
    // not a TextView, so the row layout must contain all three ids.
    target.item_history_report_name_tv = finder.findRequiredViewAsType(source, R.id.item_history_report_name_tv, "field 'item_history_report_name_tv'", TextView.class);
    target.item_history_report_time_tv = finder.findRequiredViewAsType(source, R.id.item_history_report_time_tv, "field 'item_history_report_time_tv'", TextView.class);
    target.item_history_report_state_tv = finder.findRequiredViewAsType(source, R.id.item_history_report_state_tv, "field 'item_history_report_state_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_history_report_name_tv = null;
    target.item_history_report_time_tv = null;
    target.item_history_report_state_tv = null;

    this.target = null;
  }
}
