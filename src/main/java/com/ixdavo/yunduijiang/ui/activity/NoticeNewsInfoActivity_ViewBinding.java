/*
 * Finds each bound view of NoticeNewsInfoActivity in source, casts it and stores it in the
 * matching field. A debouncing click listener on the back button calls the activity's onClick.
 * unbind nulls every field, removes that listener and clears target, so a second unbind throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class NoticeNewsInfoActivity_ViewBinding<T extends NoticeNewsInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131624079;

  public NoticeNewsInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // layout lacks this id.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // Rapid repeat taps are debounced before the activity's onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.notice_news_info_state_tv = finder.findRequiredViewAsType(source, R.id.notice_news_info_state_tv, "field 'notice_news_info_state_tv'", TextView.class);
    target.notice_news_info_title_tv = finder.findRequiredViewAsType(source, R.id.notice_news_info_title_tv, "field 'notice_news_info_title_tv'", TextView.class);
    target.notice_news_info_read_num_tv = finder.findRequiredViewAsType(source, R.id.notice_news_info_read_num_tv, "field 'notice_news_info_read_num_tv'", TextView.class);
    target.notice_news_info_time_tv = finder.findRequiredViewAsType(source, R.id.notice_news_info_time_tv, "field 'notice_news_info_time_tv'", TextView.class);
    target.notice_news_info_context_tv = finder.findRequiredViewAsType(source, R.id.notice_news_info_context_tv, "field 'notice_news_info_context_tv'", TextView.class);
    target.notice_news_info_iv = finder.findRequiredViewAsType(source, R.id.notice_news_info_iv, "field 'notice_news_info_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.notice_news_info_state_tv = null;
    target.notice_news_info_title_tv = null;
    target.notice_news_info_read_num_tv = null;
    target.notice_news_info_time_tv = null;
    target.notice_news_info_context_tv = null;
    target.notice_news_info_iv = null;

    // Clearing the listener drops the anonymous class's hold on target.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
