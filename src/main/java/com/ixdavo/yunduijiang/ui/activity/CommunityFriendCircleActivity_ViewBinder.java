/*
 * Links CommunityFriendCircleActivity to Butter Knife: bind returns a
 * CommunityFriendCircleActivity_ViewBinding that attaches the target's views from the given
 * source.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityFriendCircleActivity_ViewBinder implements ViewBinder<CommunityFriendCircleActivity> {
  @Override public Unbinder bind(Finder finder, CommunityFriendCircleActivity target, Object source) {
    return new CommunityFriendCircleActivity_ViewBinding<>(target, finder, source);
  }
}
