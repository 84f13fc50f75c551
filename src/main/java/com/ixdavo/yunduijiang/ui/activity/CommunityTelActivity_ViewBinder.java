/*
 * Creates the view binding for a CommunityTelActivity and returns the Unbinder that later clears
 * its fields and click listeners.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityTelActivity_ViewBinder implements ViewBinder<CommunityTelActivity> {
    @Override
    public Unbinder bind(Finder finder, CommunityTelActivity target, Object source) {
        return new CommunityTelActivity_ViewBinding<>(target, finder, source);
    }
}
