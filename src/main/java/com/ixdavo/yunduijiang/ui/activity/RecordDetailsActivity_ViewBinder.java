/*
 * Butter Knife calls this factory to bind a RecordDetailsActivity, and it returns the binding
 * whose unbind later releases the views.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordDetailsActivity_ViewBinder implements ViewBinder<RecordDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordDetailsActivity target, Object source) {
    return new RecordDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
