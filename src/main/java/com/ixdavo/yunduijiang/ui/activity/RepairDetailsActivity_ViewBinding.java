/*
 * Looks up each view a RepairDetailsActivity needs from the source, stores it in the activity's
 * fields, and attaches a back-button click listener and a grid item-click listener that both
 * forward to the activity. The constructor does all the binding at once. unbind reverses it by
 * nulling the fields and detaching both listeners. The two views that have listeners are also kept
 * here, because unbind clears the activity's fields before it removes the listeners.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

public class RepairDetailsActivity_ViewBinding<T extends RepairDetailsActivity> implements Unbinder {
  protected T target;

  private View repairDetailsGvView;

  private View actionBackView;

  /**
   * Every lookup is required, and the description string names the field or method in the error
   * raised when a view is absent or has another type.
   */
  public RepairDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    // The back button is first found as a plain View so that one reference can be cast into the
    // field, stored for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // The debouncing listener drops taps that arrive before the first tap has been handled, so
    // they do not reach onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repair_details_problem_tv = finder.findRequiredViewAsType(source, R.id.repair_details_problem_tv, "field 'repair_details_problem_tv'", TextView.class);
    target.repair_details_state_tv = finder.findRequiredViewAsType(source, R.id.repair_details_state_tv, "field 'repair_details_state_tv'", TextView.class);
    target.repair_details_adress_tv = finder.findRequiredViewAsType(source, R.id.repair_details_adress_tv, "field 'repair_details_adress_tv'", TextView.class);
    target.repair_details_id_tv = finder.findRequiredViewAsType(source, R.id.repair_details_id_tv, "field 'repair_details_id_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.repair_details_gv, "field 'repair_details_gv' and method 'onItemClick'");
    target.repair_details_gv = finder.castView(view, R.id.repair_details_gv, "field 'repair_details_gv'", GridView.class);
    repairDetailsGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.repair_details_show_photo_tv = finder.findRequiredViewAsType(source, R.id.repair_details_show_photo_tv, "field 'repair_details_show_photo_tv'", TextView.class);
    target.repair_details_type_tv = finder.findRequiredViewAsType(source, R.id.repair_details_type_tv, "field 'repair_details_type_tv'", TextView.class);
    target.repair_details_up_time_tv = finder.findRequiredViewAsType(source, R.id.repair_details_up_time_tv, "field 'repair_details_up_time_tv'", TextView.class);
    target.repair_details_chuli_time_tv = finder.findRequiredViewAsType(source, R.id.repair_details_chuli_time_tv, "field 'repair_details_chuli_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.repair_details_problem_tv = null;
    target.repair_details_state_tv = null;
    target.repair_details_adress_tv = null;
    target.repair_details_id_tv = null;
    target.repair_details_gv = null;
    target.repair_details_show_photo_tv = null;
    target.repair_details_type_tv = null;
    target.repair_details_up_time_tv = null;
    target.repair_details_chuli_time_tv = null;

    // Listeners are removed through the views kept by this object, because the activity's fields
    // no longer point at them.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    ((AdapterView<?>) repairDetailsGvView).setOnItemClickListener(null);
    repairDetailsGvView = null;

    this.target = null;
  }
}
