/*
 * Finds MainActivity's two tab text views and its open-door view, assigns the tabs to the
 * activity's fields, and gives all three a debouncing listener that calls the activity's onClick.
 * The view references are kept only so unbind can detach their listeners. unbind nulls the tab
 * fields, these references and the target in turn, and throws if it is called again.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills MainActivity's two tab fields and routes the tabs and the open-door entry to onClick.
 * unbind reverses every assignment.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View viewHomeTab;

  private View viewMeTab;

  private View viewOpenDoor;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_home_tab, "field 'main_home_tab' and method 'onClick'");
    // castView checks the view is a TextView before storing it in the activity's field, so a
    // mismatched layout fails at bind time.
    target.main_home_tab = finder.castView(view, R.id.main_home_tab, "field 'main_home_tab'", TextView.class);
    viewHomeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_me_tab, "field 'main_me_tab' and method 'onClick'");
    target.main_me_tab = finder.castView(view, R.id.main_me_tab, "field 'main_me_tab'", TextView.class);
    viewMeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The open-door view is click-only: the activity has no field for it, so only the listener is
    // attached and remembered here.
    view = finder.findRequiredView(source, R.id.main_open_door_click, "method 'onClick'");
    viewOpenDoor = view;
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
    // target is cleared at the end of unbind, so a repeated call stops here with an exception
    // instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_home_tab = null;
    target.main_me_tab = null;

    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewMeTab.setOnClickListener(null);
    viewMeTab = null;
    viewOpenDoor.setOnClickListener(null);
    viewOpenDoor = null;

    this.target = null;
  }
}
