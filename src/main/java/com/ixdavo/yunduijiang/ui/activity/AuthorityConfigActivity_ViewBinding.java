/*
 * Looks up AuthorityConfigActivity's title, back button, group list and confirm text view, and
 * assigns them to the activity's fields. Back and confirm get debounced click listeners that
 * forward to onClick, and the list gets an item-click listener forwarding to onItemClick. unbind
 * nulls those fields, detaches all three listeners and drops the target, throwing if already
 * unbound.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class AuthorityConfigActivity_ViewBinding<T extends AuthorityConfigActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the listened-to views so unbind can detach them; the number in each
   * name is the view's resource id value.
   */
  private View view2131624079;

  private View view2131624097;

  private View view2131624085;

  public AuthorityConfigActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    view = finder.findRequiredView(source, R.id.authority_config_lv, "field 'authority_config_lv' and method 'onItemClick'");
    target.authority_config_lv = finder.castView(view, R.id.authority_config_lv, "field 'authority_config_lv'", ListView.class);
    view2131624097 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The action_right view is stored in the field action_icon_right, which is the name the
    // activity uses.
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_icon_right' and method 'onClick'");
    target.action_icon_right = finder.castView(view, R.id.action_right, "field 'action_icon_right'", TextView.class);
    view2131624085 = view;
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
    target.authority_config_lv = null;
    target.action_icon_right = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    ((AdapterView<?>) view2131624097).setOnItemClickListener(null);
    view2131624097 = null;
    view2131624085.setOnClickListener(null);
    view2131624085 = null;

    this.target = null;
  }
}
