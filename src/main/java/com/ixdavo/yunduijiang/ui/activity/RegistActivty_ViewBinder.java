/*
 * Butter Knife calls this factory to bind a RegistActivty, and it returns the binding whose unbind
 * releases the views and listeners.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistActivty_ViewBinder implements ViewBinder<RegistActivty> {
  @Override
  public Unbinder bind(Finder finder, RegistActivty target, Object source) {
    return new RegistActivty_ViewBinding<>(target, finder, source);
  }
}
