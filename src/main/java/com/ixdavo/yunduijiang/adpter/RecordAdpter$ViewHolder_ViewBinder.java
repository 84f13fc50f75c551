/*
 * Butter Knife binder that creates the binding which fills a RecordAdpter.ViewHolder's views from
 * a given source.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RecordAdpter$ViewHolder_ViewBinder implements ViewBinder<RecordAdpter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, RecordAdpter.ViewHolder target, Object source) {
    return new RecordAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
