/*
 * Binds a MyKeyActivity by building a MyKeyActivity_ViewBinding, whose unbind later releases the
 * views it looked up.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyKeyActivity_ViewBinder implements ViewBinder<MyKeyActivity> {
  @Override public Unbinder bind(Finder finder, MyKeyActivity target, Object source) {
    return new MyKeyActivity_ViewBinding<>(target, finder, source);
  }
}
