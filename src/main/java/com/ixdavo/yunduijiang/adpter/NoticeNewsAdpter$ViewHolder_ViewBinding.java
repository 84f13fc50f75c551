/*
 * Looks up the six row views of a notice item in the source view and stores them in a
 * NoticeNewsAdpter.ViewHolder, then sets those same fields back to null on unbind. The holder
 * fields have package access, so this class must stay in the holder's package.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class NoticeNewsAdpter$ViewHolder_ViewBinding<T extends NoticeNewsAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public NoticeNewsAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id, or binding fails with the
    // quoted field name in the error text.
    target.item_notice_news_state_tv = finder.findRequiredViewAsType(source, R.id.item_notice_news_state_tv, "field 'item_notice_news_state_tv'", TextView.class);
    target.item_notice_news_title_tv = finder.findRequiredViewAsType(source, R.id.item_notice_news_title_tv, "field 'item_notice_news_title_tv'", TextView.class);
    target.item_notice_news_read_num_tv = finder.findRequiredViewAsType(source, R.id.item_notice_news_read_num_tv, "field 'item_notice_news_read_num_tv'", TextView.class);
    target.item_notice_news_read_time_tv = finder.findRequiredViewAsType(source, R.id.item_notice_news_read_time_tv, "field 'item_notice_news_read_time_tv'", TextView.class);
    target.item_notice_news_context_tv = finder.findRequiredViewAsType(source, R.id.item_notice_news_context_tv, "field 'item_notice_news_context_tv'", TextView.class);
    target.item_notice_news_info_click = finder.findRequiredViewAsType(source, R.id.item_notice_news_info_click, "field 'item_notice_news_info_click'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_notice_news_state_tv = null;
    target.item_notice_news_title_tv = null;
    target.item_notice_news_read_num_tv = null;
    target.item_notice_news_read_time_tv = null;
    target.item_notice_news_context_tv = null;
    target.item_notice_news_info_click = null;

    // Dropping the reference lets the holder be freed and marks this binding as spent.
    this.target = null;
  }
}
