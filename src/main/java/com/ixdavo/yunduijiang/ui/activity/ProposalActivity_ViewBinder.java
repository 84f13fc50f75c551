/*
 * Gives ButterKnife a new ProposalActivity_ViewBinding on each bind call, which attaches the
 * activity's views and click handlers.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProposalActivity_ViewBinder implements ViewBinder<ProposalActivity> {
  @Override
  public Unbinder bind(Finder finder, ProposalActivity target, Object source) {
    return new ProposalActivity_ViewBinding<>(target, finder, source);
  }
}
