/*
 * Creates a HelpActivity_ViewBinding for the given activity and returns it as the Unbinder that
 * later releases its bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override public Unbinder bind(Finder finder, HelpActivity target, Object source) {
    return new HelpActivity_ViewBinding<>(target, finder, source);
  }
}
