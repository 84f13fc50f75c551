/*
 * Binder for OpenMeassageRecordAdpter.GroupHolder: bind creates an
 * OpenMeassageRecordAdpter$GroupHolder_ViewBinding, which fills the group head views and clears
 * them on unbind.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenMeassageRecordAdpter$GroupHolder_ViewBinder implements ViewBinder<OpenMeassageRecordAdpter.GroupHolder> {
  @Override
  public Unbinder bind(Finder finder, OpenMeassageRecordAdpter.GroupHolder target, Object source) {
    return new OpenMeassageRecordAdpter$GroupHolder_ViewBinding<>(target, finder, source);
  }
}
