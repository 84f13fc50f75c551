/*
 * Binds ScanningOpenDoorActivity: the flashlight image and content frame go into the target's
 * fields, and taps on the flashlight and back buttons both reach target.onClick, so any per-button
 * behaviour has to come from the view passed in. An id missing from source stops construction with
 * an exception. unbind nulls the fields and detaches both listeners, and may run only once.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills ScanningOpenDoorActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class ScanningOpenDoorActivity_ViewBinding<T extends ScanningOpenDoorActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws instead of touching views already
   * released.
   */
  protected T target;

  private View scanningOpenFlashlightBtnView;

  private View scanningBackIbtnView;

  public ScanningOpenDoorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.scanning_open_flashlight_btn, "field 'scanning_open_flashlight_btn' and method 'onClick'");
    target.scanning_open_flashlight_btn = finder.castView(view, R.id.scanning_open_flashlight_btn, "field 'scanning_open_flashlight_btn'", ImageView.class);
    scanningOpenFlashlightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // content_frame is bound only as a field and gets no listener, so it has no saved view to
    // clear in unbind.
    target.contentFrame = finder.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.scanning_back_ibtn, "method 'onClick'");
    scanningBackIbtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanning_open_flashlight_btn = null;
    target.contentFrame = null;

    scanningOpenFlashlightBtnView.setOnClickListener(null);
    scanningOpenFlashlightBtnView = null;
    scanningBackIbtnView.setOnClickListener(null);
    scanningBackIbtnView = null;

    this.target = null;
  }
}
