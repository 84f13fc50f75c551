/*
 * Binder for OpenMeassageRecordAdpter.ChildHolder: bind creates an
 * OpenMeassageRecordAdpter$ChildHolder_ViewBinding, which fills the child row's views and clears
 * them on unbind.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenMeassageRecordAdpter$ChildHolder_ViewBinder implements ViewBinder<OpenMeassageRecordAdpter.ChildHolder> {
  @Override
  public Unbinder bind(Finder finder, OpenMeassageRecordAdpter.ChildHolder target, Object source) {
    return new OpenMeassageRecordAdpter$ChildHolder_ViewBinding<>(target, finder, source);
  }
}
