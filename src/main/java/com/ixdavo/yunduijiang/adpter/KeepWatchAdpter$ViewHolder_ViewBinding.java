/*
 * Looks up the name TextView and the status ImageView of a KeepWatchAdpter row and stores them in
 * the holder; unbind nulls both fields and the target, so it may run only once.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class KeepWatchAdpter$ViewHolder_ViewBinding<T extends KeepWatchAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public KeepWatchAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_keep_watch_unit_name_tv = finder.findRequiredViewAsType(source, R.id.item_keep_watch_unit_name_tv, "field 'item_keep_watch_unit_name_tv'", TextView.class);
    target.item_keep_watch_unit_name_iv = finder.findRequiredViewAsType(source, R.id.item_keep_watch_unit_name_iv, "field 'item_keep_watch_unit_name_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind hits the already cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_keep_watch_unit_name_tv = null;
    target.item_keep_watch_unit_name_iv = null;

    this.target = null;
  }
}
