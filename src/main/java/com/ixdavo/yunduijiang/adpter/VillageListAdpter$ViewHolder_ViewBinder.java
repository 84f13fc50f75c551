/*
 * Butter Knife binder that creates the binding which looks up a VillageListAdpter.ViewHolder's
 * four text views in a given source.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class VillageListAdpter$ViewHolder_ViewBinder implements ViewBinder<VillageListAdpter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, VillageListAdpter.ViewHolder target, Object source) {
    return new VillageListAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
