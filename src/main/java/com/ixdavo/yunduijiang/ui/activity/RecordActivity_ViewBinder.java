/*
 * Butter Knife entry point that creates RecordActivity's view binding and returns it as the
 * Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RecordActivity_ViewBinder implements ViewBinder<RecordActivity> {
  @Override public Unbinder bind(Finder finder, RecordActivity target, Object source) {
    return new RecordActivity_ViewBinding<>(target, finder, source);
  }
}
