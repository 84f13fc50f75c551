/*
 * Binds the name and call-switch text views of a DisturbAdpter.ViewHolder from the source by
 * resource id. On unbind, it nulls both fields and lets go of the holder.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class DisturbAdpter$ViewHolder_ViewBinding<T extends DisturbAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public DisturbAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: a missing id or a non-TextView raises an error that names the field.
    target.item_disturb_name_tv = finder.findRequiredViewAsType(source, R.id.item_disturb_name_tv, "field 'item_disturb_name_tv'", TextView.class);
    target.item_disturb_callswitch_tv = finder.findRequiredViewAsType(source, R.id.item_disturb_callswitch_tv, "field 'item_disturb_callswitch_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_disturb_name_tv = null;
    target.item_disturb_callswitch_tv = null;

    this.target = null;
  }
}
