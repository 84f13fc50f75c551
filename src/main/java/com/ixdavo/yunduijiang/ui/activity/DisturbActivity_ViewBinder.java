/*
 * Binds a DisturbActivity by returning a new DisturbActivity_ViewBinding for the target, finder
 * and source; the returned Unbinder releases those bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DisturbActivity_ViewBinder implements ViewBinder<DisturbActivity> {
  @Override public Unbinder bind(Finder finder, DisturbActivity target, Object source) {
    return new DisturbActivity_ViewBinding<>(target, finder, source);
  }
}
