/*
 * Looks up the six views of an unlock-record child row in the source view and assigns them to an
 * OpenMeassageRecordAdpter.ChildHolder; unbind sets the same fields back to null. The holder
 * fields have package access, so this class must share the holder's package.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class OpenMeassageRecordAdpter$ChildHolder_ViewBinding<T extends OpenMeassageRecordAdpter.ChildHolder> implements Unbinder {
  protected T target;

  public OpenMeassageRecordAdpter$ChildHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each call requires a view of the given type under that id; a missing or mismatched view
    // fails the bind and names the field in the message.
    target.item_child_open_record_msg_type_tv = finder.findRequiredViewAsType(source, R.id.item_child_open_record_msg_type_tv, "field 'item_child_open_record_msg_type_tv'", TextView.class);
    target.item_child_open_time_record_msg_type_tv = finder.findRequiredViewAsType(source, R.id.item_child_open_time_record_msg_type_tv, "field 'item_child_open_time_record_msg_type_tv'", TextView.class);
    target.item_child_open_time = finder.findRequiredViewAsType(source, R.id.item_child_open_time, "field 'item_child_open_time'", TextView.class);
    target.item_child_open_record_msg_img = finder.findRequiredViewAsType(source, R.id.item_child_open_record_msg_img, "field 'item_child_open_record_msg_img'", ImageView.class);
    target.message_record_child_icon_iv = finder.findRequiredViewAsType(source, R.id.message_record_child_icon_iv, "field 'message_record_child_icon_iv'", ImageView.class);
    target.item_child_open_record_msg_last_view = finder.findRequiredViewAsType(source, R.id.item_child_open_record_msg_last_view, "field 'item_child_open_record_msg_last_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_child_open_record_msg_type_tv = null;
    target.item_child_open_time_record_msg_type_tv = null;
    target.item_child_open_time = null;
    target.item_child_open_record_msg_img = null;
    target.message_record_child_icon_iv = null;
    target.item_child_open_record_msg_last_view = null;

    // Clearing the reference releases the holder and marks the binding as used up.
    this.target = null;
  }
}
