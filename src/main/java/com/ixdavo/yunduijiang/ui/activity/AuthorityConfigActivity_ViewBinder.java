/*
 * Creates the AuthorityConfigActivity_ViewBinding that fills the activity's views and handlers
 * when ButterKnife binds AuthorityConfigActivity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthorityConfigActivity_ViewBinder implements ViewBinder<AuthorityConfigActivity> {
  @Override public Unbinder bind(Finder finder, AuthorityConfigActivity target, Object source) {
    return new AuthorityConfigActivity_ViewBinding<>(target, finder, source);
  }
}
