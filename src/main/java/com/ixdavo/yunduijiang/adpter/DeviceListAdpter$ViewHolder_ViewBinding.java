/*
 * Fills a DeviceListAdpter.ViewHolder's name and number text views from the source by id. On
 * unbind, it nulls both, drops the holder, and throws if called again.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class DeviceListAdpter$ViewHolder_ViewBinding<T extends DeviceListAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public DeviceListAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field device_adv_name_tv is bound to the view whose id is device_list_name_tv.
    target.device_adv_name_tv = finder.findRequiredViewAsType(source, R.id.device_list_name_tv, "field 'device_adv_name_tv'", TextView.class);
    target.device_list_num_tv = finder.findRequiredViewAsType(source, R.id.device_list_num_tv, "field 'device_list_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.device_adv_name_tv = null;
    target.device_list_num_tv = null;

    this.target = null;
  }
}
