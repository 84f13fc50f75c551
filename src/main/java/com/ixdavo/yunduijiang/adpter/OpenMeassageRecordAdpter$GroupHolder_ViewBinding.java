/*
 * Fills the three head-row views of an OpenMeassageRecordAdpter.GroupHolder from the source view
 * and nulls them again on unbind; a second unbind throws because target is already cleared.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class OpenMeassageRecordAdpter$GroupHolder_ViewBinding<T extends OpenMeassageRecordAdpter.GroupHolder> implements Unbinder {
  protected T target;

  public OpenMeassageRecordAdpter$GroupHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The connector line is held as a plain View, so it is found without a type check; the other
    // two lookups also check the view's class.
    target.item_message_record_head_line = finder.findRequiredView(source, R.id.item_message_record_head_line, "field 'item_message_record_head_line'");
    target.item_head_open_record_msg_date_tv = finder.findRequiredViewAsType(source, R.id.item_head_open_record_msg_date_tv, "field 'item_head_open_record_msg_date_tv'", TextView.class);
    target.open_record_msg_head_icon_iv = finder.findRequiredViewAsType(source, R.id.open_record_msg_head_icon_iv, "field 'open_record_msg_head_icon_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_message_record_head_line = null;
    target.item_head_open_record_msg_date_tv = null;
    target.open_record_msg_head_icon_iv = null;

    // Once cleared, this binding cannot be reused.
    this.target = null;
  }
}
