/*
 * Binds RecordActivity's back button, title and record list from the source view, sending
 * back-button clicks to target.onClick and list item taps to target.onItemClick. The two views
 * that carry listeners are kept in private fields so that unbind can detach those listeners after
 * it clears the target's fields. The binding can be used once, and a second unbind throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.refreshswipemenulistview.RefreshSwipeMenuListView;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  private View actionBackView;

  private View recordLvView;

  public RecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every bound id must exist
    // there.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // record_lv is cast to AdapterView to take the item-click listener, so
    // RefreshSwipeMenuListView must be an AdapterView subclass.
    view = finder.findRequiredView(source, R.id.record_lv, "field 'record_lv' and method 'onItemClick'");
    target.record_lv = finder.castView(view, R.id.record_lv, "field 'record_lv'", RefreshSwipeMenuListView.class);
    recordLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.record_lv = null;

    // The listeners are cleared as well because each anonymous listener captures target.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    ((AdapterView<?>) recordLvView).setOnItemClickListener(null);
    recordLvView = null;

    this.target = null;
  }
}
