package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.TouchImageView;

/**
 * Finds the zoomable image view, title and back button of a CheckDetailsImgActivity and stores
 * them in the activity's fields. Back-button clicks are forwarded to the activity's onClick
 * through a debouncing listener. unbind clears the three fields, removes that listener and drops
 * the target. It throws if called again.
 */
public class CheckDetailsImgActivity_ViewBinding<T extends CheckDetailsImgActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back button is stored, because it is the only view whose listener must be removed in
   * unbind.
   */
  private View view2131624079;

  public CheckDetailsImgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The image view is looked up as a TouchImageView, so the layout must declare that type for
    // the cast to succeed.
    target.check_details_img_iv = finder.findRequiredViewAsType(source, R.id.check_details_img_iv, "field 'check_details_img_iv'", TouchImageView.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_details_img_iv = null;
    target.action_title = null;
    target.action_back = null;

    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
