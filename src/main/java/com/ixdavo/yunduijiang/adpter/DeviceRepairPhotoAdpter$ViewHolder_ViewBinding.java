/*
 * Binds a DeviceRepairPhotoAdpter.ViewHolder's photo and cancel image views from the source by
 * resource id. unbind nulls both and lets go of the holder, and it throws if called a second time.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class DeviceRepairPhotoAdpter$ViewHolder_ViewBinding<T extends DeviceRepairPhotoAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public DeviceRepairPhotoAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails with an error naming the field if the id is missing or the view is
    // not an ImageView.
    target.image = finder.findRequiredViewAsType(source, R.id.item_grida_image, "field 'image'", ImageView.class);
    target.imagecancel = finder.findRequiredViewAsType(source, R.id.item_grida_cancel, "field 'imagecancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.imagecancel = null;

    this.target = null;
  }
}
