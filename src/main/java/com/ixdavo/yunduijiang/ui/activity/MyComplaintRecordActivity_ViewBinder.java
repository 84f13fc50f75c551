/*
 * Creates the view binding for MyComplaintRecordActivity when ButterKnife binds it and returns the
 * object used to unbind it.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyComplaintRecordActivity_ViewBinder implements ViewBinder<MyComplaintRecordActivity> {
  @Override public Unbinder bind(Finder finder, MyComplaintRecordActivity target, Object source) {
    return new MyComplaintRecordActivity_ViewBinding<>(target, finder, source);
  }
}
