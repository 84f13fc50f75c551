/*
 * Binds the five views of a complaint record row, an ExpandableTextView, a GridView and three
 * TextViews, into a MyComplaintRecordAdpter.ViewHolder, and nulls them again on unbind. The
 * binding must exist before unbind is called, and unbind succeeds only once.
 */
package com.ixdavo.yunduijiang.adpter;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.ExpandableTextView;

public class MyComplaintRecordAdpter$ViewHolder_ViewBinding<T extends MyComplaintRecordAdpter.ViewHolder> implements Unbinder {
  protected T target;

  public MyComplaintRecordAdpter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so the row layout must define every id with a view of the
    // stated class or binding fails here.
    target.expandable_text = finder.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", ExpandableTextView.class);
    target.item_my_complaint_record_gv = finder.findRequiredViewAsType(source, R.id.item_my_complaint_record_gv, "field 'item_my_complaint_record_gv'", GridView.class);
    target.item_my_complaint_record_type_tv = finder.findRequiredViewAsType(source, R.id.item_my_complaint_record_type_tv, "field 'item_my_complaint_record_type_tv'", TextView.class);
    target.item_my_complaint_record_time_tv = finder.findRequiredViewAsType(source, R.id.item_my_complaint_record_time_tv, "field 'item_my_complaint_record_time_tv'", TextView.class);
    target.item_my_complaint_record_status_tv = finder.findRequiredViewAsType(source, R.id.item_my_complaint_record_status_tv, "field 'item_my_complaint_record_status_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the row's views from the holder; target is nulled last so a
    // later unbind is detected and rejected.
    target.expandable_text = null;
    target.item_my_complaint_record_gv = null;
    target.item_my_complaint_record_type_tv = null;
    target.item_my_complaint_record_time_tv = null;
    target.item_my_complaint_record_status_tv = null;

    this.target = null;
  }
}
