/*
 * Binds a MyKeyTypeActivity by creating a MyKeyTypeActivity_ViewBinding for it, which is returned
 * as the Unbinder that later releases its views.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyKeyTypeActivity_ViewBinder implements ViewBinder<MyKeyTypeActivity> {
  @Override public Unbinder bind(Finder finder, MyKeyTypeActivity target, Object source) {
    return new MyKeyTypeActivity_ViewBinding<>(target, finder, source);
  }
}
