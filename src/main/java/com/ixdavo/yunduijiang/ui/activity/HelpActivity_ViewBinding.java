/*
 * Wires a HelpActivity's views into its fields and later undoes that. The constructor uses the
 * Finder to look up four required views from the source and stores them on the target. It also
 * puts a debounced click listener on the back button that forwards to target.onClick. unbind nulls
 * those fields, removes the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button only so that unbind can remove the click listener set on it.
   */
  private View view2131624079;

  public HelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.help_pager, "field 'viewPager'", ViewPager.class);
    target.group = finder.findRequiredViewAsType(source, R.id.viewGroup, "field 'group'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.viewPager = null;
    target.group = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
