/*
 * Hands a CommunityActivity to CommunityActivity_ViewBinding, which does the binding and is
 * returned as the Unbinder that clears it later.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityActivity_ViewBinder implements ViewBinder<CommunityActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunityActivity target, Object source) {
    return new CommunityActivity_ViewBinding<>(target, finder, source);
  }
}
