/*
 * Butterknife binder entry for OpneVideoActivity: bind passes the finder, target and source to a
 * new OpneVideoActivity_ViewBinding, which does every lookup.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpneVideoActivity_ViewBinder implements ViewBinder<OpneVideoActivity> {
    @Override
    public Unbinder bind(Finder finder, OpneVideoActivity target, Object source) {
        return new OpneVideoActivity_ViewBinding<>(target, finder, source);
    }
}
