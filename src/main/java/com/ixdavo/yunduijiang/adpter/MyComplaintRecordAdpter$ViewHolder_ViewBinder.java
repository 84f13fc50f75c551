/*
 * Factory that ButterKnife calls for a MyComplaintRecordAdpter.ViewHolder; it returns the
 * ViewBinding that fills the holder and later clears it.
 */
package com.ixdavo.yunduijiang.adpter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyComplaintRecordAdpter$ViewHolder_ViewBinder implements ViewBinder<MyComplaintRecordAdpter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyComplaintRecordAdpter.ViewHolder target, Object source) {
    return new MyComplaintRecordAdpter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
