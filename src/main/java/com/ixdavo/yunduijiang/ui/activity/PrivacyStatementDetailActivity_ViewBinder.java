/*
 * Butterknife binder entry for PrivacyStatementDetailActivity: bind creates a
 * PrivacyStatementDetailActivity_ViewBinding that performs the lookups and returns it as the
 * Unbinder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyStatementDetailActivity_ViewBinder implements ViewBinder<PrivacyStatementDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, PrivacyStatementDetailActivity target, Object source) {
        return new PrivacyStatementDetailActivity_ViewBinding<>(target, finder, source);
    }
}
