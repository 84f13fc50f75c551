/*
 * Fills the four household-row text-view fields of a VillageListAdpter.ViewHolder from the source
 * view when constructed, and clears them in unbind.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

// Generated code from Butter Knife. Do not modify!
public class VillageListAdpter$ViewHolder_ViewBinding<T extends VillageListAdpter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, so a second unbind can detect that the fields were
   * already cleared.
   */
  protected T target;

  public VillageListAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the source or is not a TextView, so the
    // household row layout must contain all four as TextViews.
    target.item_village_list_unit_tv = finder.findRequiredViewAsType(source, R.id.item_village_list_unit_tv, "field 'item_village_list_unit_tv'", TextView.class);
    target.item_village_list_type_tv = finder.findRequiredViewAsType(source, R.id.item_village_list_type_tv, "field 'item_village_list_type_tv'", TextView.class);
    target.item_village_list_household_status_tv = finder.findRequiredViewAsType(source, R.id.item_village_list_household_status_tv, "field 'item_village_list_household_status_tv'", TextView.class);
    target.item_village_list_household_date_tv = finder.findRequiredViewAsType(source, R.id.item_village_list_household_date_tv, "field 'item_village_list_household_date_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_village_list_unit_tv = null;
    target.item_village_list_type_tv = null;
    target.item_village_list_household_status_tv = null;
    target.item_village_list_household_date_tv = null;

    this.target = null;
  }
}
