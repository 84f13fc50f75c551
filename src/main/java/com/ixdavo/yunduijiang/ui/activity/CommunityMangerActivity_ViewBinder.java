/*
 * Creates the view binding for a CommunityMangerActivity and returns it as the Unbinder that later
 * clears its fields and listeners.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityMangerActivity_ViewBinder
        implements ViewBinder<CommunityMangerActivity> {
    @Override
    public Unbinder bind(Finder finder, CommunityMangerActivity target, Object source) {
        return new CommunityMangerActivity_ViewBinding<>(target, finder, source);
    }
}
