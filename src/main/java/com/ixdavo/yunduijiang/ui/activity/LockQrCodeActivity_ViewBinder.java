/*
 * Creates a LockQrCodeActivity_ViewBinding for the given target and source, which binds at once.
 * The returned object is what undoes that binding.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to LockQrCodeActivity_ViewBinding; the returned Unbinder undoes it.
 */
public final class LockQrCodeActivity_ViewBinder implements ViewBinder<LockQrCodeActivity> {
  @Override public Unbinder bind(Finder finder, LockQrCodeActivity target, Object source) {
    return new LockQrCodeActivity_ViewBinding<>(target, finder, source);
  }
}
