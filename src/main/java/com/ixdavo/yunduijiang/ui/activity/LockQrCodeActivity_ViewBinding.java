/*
 * Binds LockQrCodeActivity's back button, title, QR image and validity text. Both the back button
 * and the share button go to target.onClick, which tells them apart by id. The views that carry
 * listeners are kept in private fields so unbind can detach them, and the share button has no
 * target field.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills LockQrCodeActivity's bound fields and routes back and share to onClick. unbind reverses
 * every assignment.
 */
public class LockQrCodeActivity_ViewBinding<T extends LockQrCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view found under R.id.action_back, kept only so unbind can remove its
   * listener.
   */
  private View view2131624079;

  private View viewShare;

  public LockQrCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.lock_qr_code_img = finder.findRequiredViewAsType(source, R.id.lock_qr_code_img, "field 'lock_qr_code_img'", ImageView.class);
    target.lock_qr_code_time_tv = finder.findRequiredViewAsType(source, R.id.lock_qr_code_time_tv, "field 'lock_qr_code_time_tv'", TextView.class);
    // This view is bound for its click only, and a layout without this id makes binding throw.
    view = finder.findRequiredView(source, R.id.lock_qr_code_share_btn, "method 'onClick'");
    viewShare = view;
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
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.lock_qr_code_img = null;
    target.lock_qr_code_time_tv = null;

    // Detaching each listener before dropping the reference stops the views from keeping the
    // listeners, and through them the activity, reachable.
    view2131624079.setOnClickListener(null);
    view2131624079 = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
