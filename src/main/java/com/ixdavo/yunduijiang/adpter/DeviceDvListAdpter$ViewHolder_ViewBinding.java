/*
 * Binds the three text views of a DeviceDvListAdpter.ViewHolder from the source by resource id. On
 * unbind, it nulls all three and lets go of the holder.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class DeviceDvListAdpter$ViewHolder_ViewBinding<T extends DeviceDvListAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public DeviceDvListAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type raises an error that names
    // the field.
    target.device_adv_name_tv = finder.findRequiredViewAsType(source, R.id.device_adv_name_tv, "field 'device_adv_name_tv'", TextView.class);
    target.device_adv_type_tv = finder.findRequiredViewAsType(source, R.id.device_adv_type_tv, "field 'device_adv_type_tv'", TextView.class);
    target.device_adv_num_tv = finder.findRequiredViewAsType(source, R.id.device_adv_num_tv, "field 'device_adv_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.device_adv_name_tv = null;
    target.device_adv_type_tv = null;
    target.device_adv_num_tv = null;

    this.target = null;
  }
}
