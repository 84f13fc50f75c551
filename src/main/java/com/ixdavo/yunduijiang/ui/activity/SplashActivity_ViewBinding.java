/*
 * Binds SplashActivity: three views become fields of the target and seven views, including the
 * background image, get debounced listeners that all call the same target.onClick. Because every
 * listener funnels into one method, any per-view behaviour has to come from the view passed to
 * onClick. Each clicked view is kept in its own field only so unbind can remove its listener,
 * while the two layouts are fields only and never listened to. After unbind the target's bound
 * fields are null.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills SplashActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View splashBgImgView;

  private View splashOneView;

  private View splashRegistBtnView;

  private View splashLoginBtnView;

  private View splashTwoView;

  private View splashThreeView;

  private View splashFourView;

  public SplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // splash_bg_img is the one view that is both a field and a click source, so it goes through
    // findRequiredView then castView rather than findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.splash_bg_img, "field 'splash_bg_img' and method 'onClick'");
    target.splash_bg_img = finder.castView(view, R.id.splash_bg_img, "field 'splash_bg_img'", ImageView.class);
    splashBgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two LinearLayouts are fetched already cast; a view with this id but another type makes
    // the lookup throw rather than assign.
    target.splash_click_btn_llay = finder.findRequiredViewAsType(source, R.id.splash_click_btn_llay, "field 'splash_click_btn_llay'", LinearLayout.class);
    target.splash_test_btn_llay = finder.findRequiredViewAsType(source, R.id.splash_test_btn_llay, "field 'splash_test_btn_llay'", LinearLayout.class);
    // From here on the views are click-only: nothing is stored in the target, only in this binding
    // for later detaching.
    view = finder.findRequiredView(source, R.id.splash_one, "method 'onClick'");
    splashOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.splash_regist_btn, "method 'onClick'");
    splashRegistBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.splash_login_btn, "method 'onClick'");
    splashLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.splash_two, "method 'onClick'");
    splashTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.splash_three, "method 'onClick'");
    splashThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.splash_four, "method 'onClick'");
    splashFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches here with target already null and throws, so each binding supports
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splash_bg_img = null;
    target.splash_click_btn_llay = null;
    target.splash_test_btn_llay = null;

    // Listeners are removed because each anonymous listener captures target, and a view holding
    // one would keep the activity reachable.
    splashBgImgView.setOnClickListener(null);
    splashBgImgView = null;
    splashOneView.setOnClickListener(null);
    splashOneView = null;
    splashRegistBtnView.setOnClickListener(null);
    splashRegistBtnView = null;
    splashLoginBtnView.setOnClickListener(null);
    splashLoginBtnView = null;
    splashTwoView.setOnClickListener(null);
    splashTwoView = null;
    splashThreeView.setOnClickListener(null);
    splashThreeView = null;
    splashFourView.setOnClickListener(null);
    splashFourView = null;

    this.target = null;
  }
}
