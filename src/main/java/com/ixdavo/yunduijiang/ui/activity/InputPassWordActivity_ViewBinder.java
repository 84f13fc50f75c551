/*
 * Creates the ButterKnife binding object for InputPassWordActivity, which connects and later
 * releases the screen's views and click handlers.
 */
package com.ixdavo.yunduijiang.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputPassWordActivity_ViewBinder implements ViewBinder<InputPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, InputPassWordActivity target, Object source) {
    return new InputPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
