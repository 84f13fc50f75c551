/*
 * Looks up each view AboutActivity declares, assigns it to the activity's fields, and attaches
 * debounced click listeners that forward to onClick for the back button and both upgrade buttons.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * the activity's view fields, removes the listeners and drops the target; a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the three view fields holds a clickable view only so unbind can remove its listener
   * later; the number in the name is the view's resource id value.
   */
  private View view2131624079;

  private View view2131624095;

  private View view2131624093;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type, and the message
    // names the field for that error.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // A single lookup serves both the field and the click handler, hence the combined description.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    // ButterKnife's debouncing listener ignores further clicks until the pending one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.about_v_tv = finder.findRequiredViewAsType(source, R.id.about_v_tv, "field 'about_v_tv'", TextView.class);
    target.about_new_version_tv = finder.findRequiredViewAsType(source, R.id.about_new_version_tv, "field 'about_new_version_tv'", TextView.class);
    target.about_updata_title_tv = finder.findRequiredViewAsType(source, R.id.about_updata_title_tv, "field 'about_updata_title_tv'", TextView.class);
    target.about_updata_detail_tv = finder.findRequiredViewAsType(source, R.id.about_updata_detail_tv, "field 'about_updata_detail_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.about_updata_version_btn, "field 'about_updata_version_btn' and method 'onClick'");
    target.about_updata_version_btn = finder.castView(view, R.id.about_updata_version_btn, "field 'about_updata_version_btn'", Button.class);
    view2131624093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.about_updata_version_llay = finder.findRequiredViewAsType(source, R.id.about_updata_version_llay, "field 'about_updata_version_llay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.about_updata_btn, "field 'about_updata_btn' and method 'onClick'");
    target.about_updata_btn = finder.castView(view, R.id.about_updata_btn, "field 'about_updata_btn'", Button.class);
    view2131624095 = view;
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
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.about_v_tv = null;
    target.about_new_version_tv = null;
    target.about_updata_title_tv = null;
    target.about_updata_detail_tv = null;
    target.about_updata_version_btn = null;
    target.about_updata_version_llay = null;
    target.about_updata_btn = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    view2131624093.setOnClickListener(null);
    view2131624093 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;

    this.target = null;
  }
}
