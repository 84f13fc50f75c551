/*
 * Binds MyKeyTypeActivity's back button and title, and sends clicks on the back button and on the
 * two key-type views to the activity's onClick, which tells them apart by view id. Every clickable
 * view is remembered so unbind can detach its listener; unbind also nulls the two activity fields
 * and the target, so it works once and throws on a second call.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills MyKeyTypeActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class MyKeyTypeActivity_ViewBinding<T extends MyKeyTypeActivity> implements Unbinder {
  protected T target;

  private View actionBackView;

  private View myKeyTypeAppClickView;

  private View myKeyTypeAuthorizationClickView;

  public MyKeyTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    // castView checks the found view against ImageButton, so a layout with another widget under
    // action_back fails at bind time.
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is a field only, with no listener, so nothing about it is kept in this class.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // The two key-type views have no activity field; only their listeners are attached and
    // remembered.
    view = finder.findRequiredView(source, R.id.my_key_type_app_click, "method 'onClick'");
    myKeyTypeAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_key_type_authorization_click, "method 'onClick'");
    myKeyTypeAuthorizationClickView = view;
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
    // this.target is nulled at the end of unbind, so a second call throws here before touching the
    // already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    myKeyTypeAppClickView.setOnClickListener(null);
    myKeyTypeAppClickView = null;
    myKeyTypeAuthorizationClickView.setOnClickListener(null);
    myKeyTypeAuthorizationClickView = null;

    this.target = null;
  }
}
