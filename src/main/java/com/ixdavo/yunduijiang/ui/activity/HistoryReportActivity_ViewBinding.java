/*
 * Binds HistoryReportActivity's list, title and back button. Item taps on the list go to
 * target.onItemClick, and clicks on the back button go to target.onClick. Both views are kept
 * privately so unbind can remove their listeners. unbind nulls the three fields, detaches both
 * listeners and clears target, so a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills HistoryReportActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class HistoryReportActivity_ViewBinding<T extends HistoryReportActivity> implements Unbinder {
  protected T target;

  private View historyReportLvView;

  private View actionBackView;

  public HistoryReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView fails if the view under this id
    // is not a ListView.
    view = finder.findRequiredView(source, R.id.history_report_lv, "field 'history_report_lv' and method 'onItemClick'");
    target.history_report_lv = finder.castView(view, R.id.history_report_lv, "field 'history_report_lv'", ListView.class);
    historyReportLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.history_report_lv = null;
    target.action_title = null;
    target.action_back = null;

    ((AdapterView<?>) historyReportLvView).setOnItemClickListener(null);
    historyReportLvView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;

    this.target = null;
  }
}
