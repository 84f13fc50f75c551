/*
 * Fills the three view fields of a visitor invitation row holder from a row view, and clears them
 * again. The constructor looks up each view by id as soon as the binding is created. unbind nulls
 * the fields and drops the target, so it can succeed only once per binding.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class VisitorInvitationAdpter$ViewHolder_ViewBinding<T extends VisitorInvitationAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public VisitorInvitationAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_visitor_invitetion_remove = finder.findRequiredViewAsType(source, R.id.item_visitor_invitetion_remove, "field 'item_visitor_invitetion_remove'", ImageButton.class);
    target.item_visitor_invitetion_left = finder.findRequiredViewAsType(source, R.id.item_visitor_invitetion_left, "field 'item_visitor_invitetion_left'", TextView.class);
    target.item_visitor_invitetion_right = finder.findRequiredViewAsType(source, R.id.item_visitor_invitetion_right, "field 'item_visitor_invitetion_right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_visitor_invitetion_remove = null;
    target.item_visitor_invitetion_left = null;
    target.item_visitor_invitetion_right = null;

    this.target = null;
  }
}
