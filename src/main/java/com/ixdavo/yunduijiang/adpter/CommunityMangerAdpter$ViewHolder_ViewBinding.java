/*
 * Looks up the two row views of a CommunityMangerAdpter.ViewHolder in the source by resource id
 * and stores them in the holder. On unbind, it nulls both fields and lets go of the holder.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class CommunityMangerAdpter$ViewHolder_ViewBinding<T extends CommunityMangerAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public CommunityMangerAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: if the id is absent or the view has the wrong type, it fails with an
    // error that names the field.
    target.item_keep_watch_unit_name_tv = finder.findRequiredViewAsType(source, R.id.item_keep_watch_unit_name_tv, "field 'item_keep_watch_unit_name_tv'", TextView.class);
    target.item_keep_watch_unit_name_iv = finder.findRequiredViewAsType(source, R.id.item_keep_watch_unit_name_iv, "field 'item_keep_watch_unit_name_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_keep_watch_unit_name_tv = null;
    target.item_keep_watch_unit_name_iv = null;

    this.target = null;
  }
}
