/*
 * Wires ElevatorControlDetailActivity's views to the target. The back, up and down buttons plus an
 * all-down view send clicks to target.onClick, and the horizontal list sends item taps to
 * target.onItemClick. A view that is both a field and a click source is found once, cast to its
 * field type and kept in a private field so unbind can detach its listener. The all-down view has
 * no field on the target, so only its listener is tracked. unbind clears six target fields and
 * five listeners, and throws if called twice.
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
import com.ixdavo.yunduijiang.view.HorizontalListView;

/**
 * Fills ElevatorControlDetailActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class ElevatorControlDetailActivity_ViewBinding<T extends ElevatorControlDetailActivity> implements Unbinder {
  protected T target;

  private View actionBackView;

  private View elevatorUpView;

  private View elevatorDownView;

  private View elevatorLvView;

  private View allElevatorDownView;

  public ElevatorControlDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looking the view up once and casting it afterwards makes the field and the listener share
    // the same view. castView fails if the view is not an ImageButton.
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
    target.elevator_show_tv = finder.findRequiredViewAsType(source, R.id.elevator_show_tv, "field 'elevator_show_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.elevator_up, "field 'elevator_up' and method 'onClick'");
    target.elevator_up = finder.castView(view, R.id.elevator_up, "field 'elevator_up'", ImageButton.class);
    elevatorUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.elevator_down, "field 'elevator_down' and method 'onClick'");
    target.elevator_down = finder.castView(view, R.id.elevator_down, "field 'elevator_down'", ImageButton.class);
    elevatorDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets an item listener, not a debounced click listener, so repeated item taps are
    // not filtered here. The four arguments pass straight through as parent, row view, position
    // and row id.
    view = finder.findRequiredView(source, R.id.elevator_lv, "field 'elevator_lv' and method 'onItemClick'");
    target.elevator_lv = finder.castView(view, R.id.elevator_lv, "field 'elevator_lv'", HorizontalListView.class);
    elevatorLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // Only a listener is bound here, so the target has no field for this view.
    view = finder.findRequiredView(source, R.id.all_elevator_down, "method 'onClick'");
    allElevatorDownView = view;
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
    // A second unbind finds target null and throws rather than touching the view references that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_back = null;
    target.action_title = null;
    target.elevator_show_tv = null;
    target.elevator_up = null;
    target.elevator_down = null;
    target.elevator_lv = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
    elevatorUpView.setOnClickListener(null);
    elevatorUpView = null;
    elevatorDownView.setOnClickListener(null);
    elevatorDownView = null;
    ((AdapterView<?>) elevatorLvView).setOnItemClickListener(null);
    elevatorLvView = null;
    allElevatorDownView.setOnClickListener(null);
    allElevatorDownView = null;

    // Clearing target last is what marks the binding as used for the guard above.
    this.target = null;
  }
}
