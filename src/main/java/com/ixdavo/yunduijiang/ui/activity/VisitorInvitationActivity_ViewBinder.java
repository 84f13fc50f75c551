/*
 * Creates a VisitorInvitationActivity_ViewBinding for target and returns it as the Unbinder that
 * releases the bound views and listeners.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorInvitationActivity_ViewBinder implements ViewBinder<VisitorInvitationActivity> {
  @Override public Unbinder bind(Finder finder, VisitorInvitationActivity target, Object source) {
    return new VisitorInvitationActivity_ViewBinding<>(target, finder, source);
  }
}
