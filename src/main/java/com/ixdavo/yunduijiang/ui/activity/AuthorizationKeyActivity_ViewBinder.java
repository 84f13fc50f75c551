/*
 * Creates AuthorizationKeyActivity_ViewBinding when ButterKnife binds AuthorizationKeyActivity,
 * returning it as the Unbinder that releases those bindings.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthorizationKeyActivity_ViewBinder implements ViewBinder<AuthorizationKeyActivity> {
  @Override public Unbinder bind(Finder finder, AuthorizationKeyActivity target, Object source) {
    return new AuthorizationKeyActivity_ViewBinding<>(target, finder, source);
  }
}
