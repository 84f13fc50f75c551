/*
 * Gives ButterKnife a factory for HomePage whose bind builds a HomePage_ViewBinding, which
 * performs all view lookups immediately; the returned Unbinder reverses them.
 */
package com.ixdavo.yunduijiang.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePage_ViewBinder implements ViewBinder<HomePage> {
  @Override
  public Unbinder bind(Finder finder, HomePage target, Object source) {
    return new HomePage_ViewBinding<>(target, finder, source);
  }
}
