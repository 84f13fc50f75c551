/*
 * Butter Knife entry point that creates the activity's view binding.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PublishCommunityFriendCircleActivity_ViewBinder implements ViewBinder<PublishCommunityFriendCircleActivity> {
  @Override public Unbinder bind(Finder finder, PublishCommunityFriendCircleActivity target,
      Object source) {
    // The returned binding is the Unbinder used later to clear the fields and click listeners.
    return new PublishCommunityFriendCircleActivity_ViewBinding<>(target, finder, source);
  }
}
