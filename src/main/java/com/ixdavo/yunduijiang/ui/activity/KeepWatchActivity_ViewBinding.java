/*
 * Binds KeepWatchActivity's back button, title, grid and empty-state layout. The back button feeds
 * target.onClick through a debouncing listener, and the grid feeds item taps to
 * target.onItemClick. Both of these views are kept so unbind can detach them, while the
 * empty-state layout is only assigned as a field. unbind clears the four fields, the two listeners
 * and then target, and throws on any second call.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills KeepWatchActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class KeepWatchActivity_ViewBinding<T extends KeepWatchActivity> implements Unbinder {
  protected T target;

  private View actionBackView;

  private View keepWatchGvView;

  public KeepWatchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // The grid is found once and cast to GridView, so the field and the item listener refer to the
    // same view.
    view = finder.findRequiredView(source, R.id.keep_watch_gv, "field 'keep_watch_gv' and method 'onItemClick'");
    target.keep_watch_gv = finder.castView(view, R.id.keep_watch_gv, "field 'keep_watch_gv'", GridView.class);
    keepWatchGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // This lookup is required like the others, so a layout without this id makes binding throw
    // instead of leaving the field null.
    target.keep_watch_empty_llay = finder.findRequiredViewAsType(source, R.id.keep_watch_empty_llay, "field 'keep_watch_empty_llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.keep_watch_gv = null;
    target.keep_watch_empty_llay = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    ((AdapterView<?>) keepWatchGvView).setOnItemClickListener(null);
    keepWatchGvView = null;

    this.target = null;
  }
}
