/*
 * Finds each bound view of NoticeNewsActivity in source, casts it and stores it in the activity's
 * field. Clicks on the back button and the right-hand action are routed to the activity's onClick
 * through debouncing listeners. unbind undoes this: it nulls the fields, removes both click
 * listeners and clears target, so a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.pulltorefreshlayout.DuRefreshListView;
import com.ixdavo.yunduijiang.view.pulltorefreshlayout.PullToRefreshLayout;

public class NoticeNewsActivity_ViewBinding<T extends NoticeNewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's click listener; view2131624086 does the same for
   * the right-hand action.
   */
  private View view2131624079;

  private View view2131624086;

  public NoticeNewsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description strings name the field and method, and appear in the error raised when a
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // The debouncing wrapper drops rapid repeat taps before the activity's onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // The layout id action_icon_right is stored in the field action_right, which onClick matches
    // by this id.
    view = finder.findRequiredView(source, R.id.action_icon_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_icon_right, "field 'action_right'", TextView.class);
    view2131624086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.circle_refresh_view = finder.findRequiredViewAsType(source, R.id.circle_refresh_view, "field 'circle_refresh_view'", PullToRefreshLayout.class);
    target.circle_refresh_lv = finder.findRequiredViewAsType(source, R.id.circle_refresh_lv, "field 'circle_refresh_lv'", DuRefreshListView.class);
    target.notice_news_head_layout = finder.findRequiredViewAsType(source, R.id.notice_news_head_layout, "field 'notice_news_head_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.action_right = null;
    target.circle_refresh_view = null;
    target.circle_refresh_lv = null;
    target.notice_news_head_layout = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624086.setOnClickListener(null);
    view2131624086 = null;

    this.target = null;
  }
}
