/*
 * Creates the view binding for a DeviceDvListActivity and returns the Unbinder that later clears
 * its fields and click listener.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeviceDvListActivity_ViewBinder implements ViewBinder<DeviceDvListActivity> {
    @Override
    public Unbinder bind(Finder finder, DeviceDvListActivity target, Object source) {
        return new DeviceDvListActivity_ViewBinding<>(target, finder, source);
    }
}
