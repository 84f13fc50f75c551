/*
 * Looks up the title and back button for a RecordDetailsActivity and forwards debounced
 * back-button clicks to target.onClick. unbind nulls both fields, detaches the click listener and
 * clears target, so it can run only once.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class RecordDetailsActivity_ViewBinding<T extends RecordDetailsActivity> implements Unbinder {
  protected T target;

  private View actionBackView;

  public RecordDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The title needs no listener, so it is looked up and cast in one step and no View reference
    // is kept for it.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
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

    target.action_title = null;
    target.action_back = null;

    // Detaching the listener removes the view's reference to the listener, which captures target.
    actionBackView.setOnClickListener(null);
    actionBackView = null;

    this.target = null;
  }
}
