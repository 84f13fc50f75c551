/*
 * Fills the four text-view fields of a RecordAdpter.ViewHolder from the source view when
 * constructed, and nulls them again in unbind.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

// Generated code from Butter Knife. Do not modify!
public class RecordAdpter$ViewHolder_ViewBinding<T extends RecordAdpter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  public RecordAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the source or has another type, so the
    // row layout must hold all four as TextViews.
    target.record_visitor_invitecode_tv = finder.findRequiredViewAsType(source, R.id.record_visitor_invitecode_tv, "field 'record_visitor_invitecode_tv'", TextView.class);
    target.record_visitor_date_tv = finder.findRequiredViewAsType(source, R.id.record_visitor_date_tv, "field 'record_visitor_date_tv'", TextView.class);
    target.record_visitor_is_use_tv = finder.findRequiredViewAsType(source, R.id.record_visitor_is_use_tv, "field 'record_visitor_is_use_tv'", TextView.class);
    target.record_visitor_is_useTimes_tv = finder.findRequiredViewAsType(source, R.id.record_visitor_is_useTimes_tv, "field 'record_visitor_is_useTimes_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.record_visitor_invitecode_tv = null;
    target.record_visitor_date_tv = null;
    target.record_visitor_is_use_tv = null;
    target.record_visitor_is_useTimes_tv = null;

    this.target = null;
  }
}
