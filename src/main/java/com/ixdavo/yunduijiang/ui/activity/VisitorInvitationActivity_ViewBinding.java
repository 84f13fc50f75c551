/*
 * Connects the widgets of VisitorInvitationActivity's layout to that activity's fields and sends
 * their clicks to its one onClick method, using ButterKnife's Finder. The constructor does every
 * lookup at once. For each id it finds the view in source, casts it where a typed field is needed
 * and writes it into target. For clickable views it also installs a debouncing listener and keeps
 * the view in a private field. unbind undoes the same set: it clears the target's fields, detaches
 * every listener and drops the target. Build the binding once after the layout exists and unbind
 * it once; a second unbind throws.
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
import com.ixdavo.yunduijiang.view.MyListView;
import com.ixdavo.yunduijiang.view.calendarview.widget.CalendarView;
import com.ixdavo.yunduijiang.view.checkbox.SmoothCheckBox;

/**
 * T is bounded by the activity type so a subclass of VisitorInvitationActivity can use this
 * binding too. target stays non-null from construction until unbind, and unbind uses its null
 * value as the already-cleared flag.
 */
public class VisitorInvitationActivity_ViewBinding<T extends VisitorInvitationActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field below keeps a view that received a click listener, so unbind can
   * detach it later. For the today, tomorrow, once, group, add-time and open-mode click areas no
   * target field is assigned, so these references are the only handle unbind has on them.
   */
  private View actionBackView;

  private View actionRightView;

  private View visitorInvitationModeClickView;

  private View visitorInvitationSureBtnView;

  private View visitorInvitationInfiniteClickView;

  private View visitorInvitationTodayClickView;

  private View visitorInvitationTomorrowClickView;

  private View visitorInvitationOnceClickView;

  private View visitorInvitationCheckGroupClickView;

  private View visitorInvitationHihgCheckGroupClickView;

  private View addVisitorInvitationTimeBtnView;

  private View visitorInvitationOpenModeClickView;

  /**
   * source is whatever the Finder searches. Every lookup is required: a layout missing any of
   * these ids throws here, and so does a view of another class where a cast is requested. The
   * description string names the field or method in the error.
   */
  public VisitorInvitationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The same view fills both a typed field and a click listener, so it is looked up once with
    // findRequiredView and then cast, instead of being searched for twice.
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // Every listener calls the one target.onClick, so the activity has to tell clicks apart by the
    // clicked view's id. The debouncing wrapper suppresses a click that arrives too soon after
    // another debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view needed only as a field is fetched and cast in one call and keeps no extra reference,
    // since it has no listener that would need removing.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_right, "field 'action_right'", TextView.class);
    actionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored as a plain View with no cast, so any widget class at this id is accepted.
    target.visitor_invitation_pllay = finder.findRequiredView(source, R.id.visitor_invitation_pllay, "field 'visitor_invitation_pllay'");
    target.visitor_invitation_today_checkbox = finder.findRequiredViewAsType(source, R.id.visitor_invitation_today_checkbox, "field 'visitor_invitation_today_checkbox'", SmoothCheckBox.class);
    target.visitor_invitation_tomorrow_checkbox = finder.findRequiredViewAsType(source, R.id.visitor_invitation_tomorrow_checkbox, "field 'visitor_invitation_tomorrow_checkbox'", SmoothCheckBox.class);
    target.visitor_invitation_once_checkbox = finder.findRequiredViewAsType(source, R.id.visitor_invitation_once_checkbox, "field 'visitor_invitation_once_checkbox'", SmoothCheckBox.class);
    target.visitor_invitation_infinite_checkbox = finder.findRequiredViewAsType(source, R.id.visitor_invitation_infinite_checkbox, "field 'visitor_invitation_infinite_checkbox'", SmoothCheckBox.class);
    target.visitor_invitation_group_name_tv = finder.findRequiredViewAsType(source, R.id.visitor_invitation_group_name_tv, "field 'visitor_invitation_group_name_tv'", TextView.class);
    target.visitor_invitation_date_title_tv = finder.findRequiredViewAsType(source, R.id.visitor_invitation_date_title_tv, "field 'visitor_invitation_date_title_tv'", TextView.class);
    // The field name differs from the id here: the id visitor_invitation_calendar_view fills the
    // field calendarView.
    target.calendarView = finder.findRequiredViewAsType(source, R.id.visitor_invitation_calendar_view, "field 'calendarView'", CalendarView.class);
    target.visitor_invitation_easy_mode_llay = finder.findRequiredViewAsType(source, R.id.visitor_invitation_easy_mode_llay, "field 'visitor_invitation_easy_mode_llay'", LinearLayout.class);
    target.visitor_invitation_high_mode_llay = finder.findRequiredViewAsType(source, R.id.visitor_invitation_high_mode_llay, "field 'visitor_invitation_high_mode_llay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.visitor_invitation_mode_click, "field 'visitor_invitation_mode_click' and method 'onClick'");
    target.visitor_invitation_mode_click = finder.castView(view, R.id.visitor_invitation_mode_click, "field 'visitor_invitation_mode_click'", TextView.class);
    visitorInvitationModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_invitation_sure_btn, "field 'visitor_invitation_sure_btn' and method 'onClick'");
    target.visitor_invitation_sure_btn = finder.castView(view, R.id.visitor_invitation_sure_btn, "field 'visitor_invitation_sure_btn'", Button.class);
    visitorInvitationSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visitor_invitation_hihg_group_name_tv = finder.findRequiredViewAsType(source, R.id.visitor_invitation_hihg_group_name_tv, "field 'visitor_invitation_hihg_group_name_tv'", TextView.class);
    target.item_visitor_invitetion_lv = finder.findRequiredViewAsType(source, R.id.item_visitor_invitetion_lv, "field 'item_visitor_invitetion_lv'", MyListView.class);
    view = finder.findRequiredView(source, R.id.visitor_invitation_infinite_click, "field 'visitor_invitation_infinite_click' and method 'onClick'");
    target.visitor_invitation_infinite_click = finder.castView(view, R.id.visitor_invitation_infinite_click, "field 'visitor_invitation_infinite_click'", LinearLayout.class);
    visitorInvitationInfiniteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visitor_invitation_once_tv = finder.findRequiredViewAsType(source, R.id.visitor_invitation_once_tv, "field 'visitor_invitation_once_tv'", TextView.class);
    // From here on the views are bound only for clicks. Nothing is written into target, so a
    // missing id still throws, but no field can be null-checked for them later.
    view = finder.findRequiredView(source, R.id.visitor_invitation_today_click, "method 'onClick'");
    visitorInvitationTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_invitation_tomorrow_click, "method 'onClick'");
    visitorInvitationTomorrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_invitation_once_click, "method 'onClick'");
    visitorInvitationOnceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_invitation_check_group_click, "method 'onClick'");
    visitorInvitationCheckGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_invitation_hihg_check_group_click, "method 'onClick'");
    visitorInvitationHihgCheckGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_visitor_invitation_time_btn, "method 'onClick'");
    addVisitorInvitationTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visitor_invitation_open_mode_click, "method 'onClick'");
    visitorInvitationOpenModeClickView = view;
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
    // Calling unbind a second time throws, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first so the activity stops holding its views. Any later use of
    // these fields inside the activity will find null.
    target.action_back = null;
    target.action_title = null;
    target.action_right = null;
    target.visitor_invitation_pllay = null;
    target.visitor_invitation_today_checkbox = null;
    target.visitor_invitation_tomorrow_checkbox = null;
    target.visitor_invitation_once_checkbox = null;
    target.visitor_invitation_infinite_checkbox = null;
    target.visitor_invitation_group_name_tv = null;
    target.visitor_invitation_date_title_tv = null;
    target.calendarView = null;
    target.visitor_invitation_easy_mode_llay = null;
    target.visitor_invitation_high_mode_llay = null;
    target.visitor_invitation_mode_click = null;
    target.visitor_invitation_sure_btn = null;
    target.visitor_invitation_hihg_group_name_tv = null;
    target.item_visitor_invitetion_lv = null;
    target.visitor_invitation_infinite_click = null;
    target.visitor_invitation_once_tv = null;

    // Each anonymous listener captures target, so removing them matters. Otherwise a view that
    // outlives the activity would keep it reachable and still route clicks into onClick after
    // unbinding.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    visitorInvitationModeClickView.setOnClickListener(null);
    visitorInvitationModeClickView = null;
    visitorInvitationSureBtnView.setOnClickListener(null);
    visitorInvitationSureBtnView = null;
    visitorInvitationInfiniteClickView.setOnClickListener(null);
    visitorInvitationInfiniteClickView = null;
    visitorInvitationTodayClickView.setOnClickListener(null);
    visitorInvitationTodayClickView = null;
    visitorInvitationTomorrowClickView.setOnClickListener(null);
    visitorInvitationTomorrowClickView = null;
    visitorInvitationOnceClickView.setOnClickListener(null);
    visitorInvitationOnceClickView = null;
    visitorInvitationCheckGroupClickView.setOnClickListener(null);
    visitorInvitationCheckGroupClickView = null;
    visitorInvitationHihgCheckGroupClickView.setOnClickListener(null);
    visitorInvitationHihgCheckGroupClickView = null;
    addVisitorInvitationTimeBtnView.setOnClickListener(null);
    addVisitorInvitationTimeBtnView = null;
    visitorInvitationOpenModeClickView.setOnClickListener(null);
    visitorInvitationOpenModeClickView = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
