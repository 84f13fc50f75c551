/*
 * Looks up each of SettingActivity's bound views in the given source, stores them in the
 * activity's fields and routes clicks on four views to its onClick. The four clickable views are
 * also kept here so that unbind can remove their listeners and null every field. unbind may be
 * called only once; a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.SwitchButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings were already released.
   */
  protected T target;

  private View actionBackView;

  private View settingBackBtnView;

  private View settingMicClickView;

  private View settingPasswordClickView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // posted, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.rl_mic_volume = finder.findRequiredViewAsType(source, R.id.rl_mic_volume, "field 'rl_mic_volume'", LinearLayout.class);
    target.sbar_volume = finder.findRequiredViewAsType(source, R.id.sbar_volume, "field 'sbar_volume'", SeekBar.class);
    target.tv_mic_volume = finder.findRequiredViewAsType(source, R.id.tv_mic_volume, "field 'tv_mic_volume'", TextView.class);
    target.switch_call_phone = finder.findRequiredViewAsType(source, R.id.switch_call_phone, "field 'switch_call_phone'", SwitchButton.class);
    target.switch_call_app = finder.findRequiredViewAsType(source, R.id.switch_call_app, "field 'switch_call_app'", SwitchButton.class);
    // These three views have no field in the activity; only their listener and a reference for
    // unbind are kept.
    view = finder.findRequiredView(source, R.id.setting_back_btn, "method 'onClick'");
    settingBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_mic_click, "method 'onClick'");
    settingMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_password_click, "method 'onClick'");
    settingPasswordClickView = view;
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
    // A second unbind throws instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.rl_mic_volume = null;
    target.sbar_volume = null;
    target.tv_mic_volume = null;
    target.switch_call_phone = null;
    target.switch_call_app = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    settingBackBtnView.setOnClickListener(null);
    settingBackBtnView = null;
    settingMicClickView.setOnClickListener(null);
    settingMicClickView = null;
    settingPasswordClickView.setOnClickListener(null);
    settingPasswordClickView = null;

    this.target = null;
  }
}
