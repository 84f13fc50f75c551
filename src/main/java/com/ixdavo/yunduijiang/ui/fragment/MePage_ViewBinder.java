/*
 * Gives ButterKnife a MePage_ViewBinding built from the target, finder and source, and returns it
 * as the Unbinder.
 */
package com.ixdavo.yunduijiang.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MePage_ViewBinder implements ViewBinder<MePage> {
  @Override
  public Unbinder bind(Finder finder, MePage target, Object source) {
    return new MePage_ViewBinding<>(target, finder, source);
  }
}
