/*
 * Hands a CommunityComplaintActivity to CommunityComplaintActivity_ViewBinding, which binds the
 * views and is returned as the Unbinder that clears them later.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityComplaintActivity_ViewBinder implements ViewBinder<CommunityComplaintActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunityComplaintActivity target, Object source) {
    return new CommunityComplaintActivity_ViewBinding<>(target, finder, source);
  }
}
