/*
 * Connects CommunityComplaintActivity to its layout. The constructor fills the activity's view
 * fields, checks their types and routes seven clickable views to the activity's onClick, keeping
 * each clickable view privately so unbind can remove its listener. unbind nulls the fields,
 * detaches the listeners and clears the target, and calling it twice throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills CommunityComplaintActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class CommunityComplaintActivity_ViewBinding<T extends CommunityComplaintActivity> implements Unbinder {
  /**
   * Set until unbind, where setting it to null marks the bindings as cleared.
   */
  protected T target;

  private View actionRightView;

  private View actionBackView;

  private View communityComplaintAreView;

  private View communityComplaintUnitClickView;

  private View communityComplaintNameClickView;

  private View communityComplaintTypeClickView;

  private View communityComplaintSubmitBtnView;

  /**
   * Each lookup is required, so a layout that lacks any id makes the constructor throw, with the
   * description string in the message.
   */
  public CommunityComplaintActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The title is display-only: it is found and type-checked in one call and gets no listener, so
    // unbind just nulls it.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_right, "field 'action_right'", TextView.class);
    actionRightView = view;
    // Every listener calls the same target.onClick, which has to tell the views apart by id. The
    // debouncing base drops further clicks on any debounced view until the main thread re-enables
    // them after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and the id differ: device_repair_view is filled from community_complaint_view, and
    // no type is checked, so any view type fits.
    target.device_repair_view = finder.findRequiredView(source, R.id.community_complaint_view, "field 'device_repair_view'");
    target.community_complaint_name_tv = finder.findRequiredViewAsType(source, R.id.community_complaint_name_tv, "field 'community_complaint_name_tv'", TextView.class);
    // community_complaint_type_tv only shows text. The click for the type row is on
    // community_complaint_type_click further down, which has no field.
    target.community_complaint_type_tv = finder.findRequiredViewAsType(source, R.id.community_complaint_type_tv, "field 'community_complaint_type_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.community_complaint_are, "field 'community_complaint_are' and method 'onClick'");
    // These three TextViews are both fields and click targets, and castView throws if the layout
    // gives another type.
    target.community_complaint_are = finder.castView(view, R.id.community_complaint_are, "field 'community_complaint_are'", TextView.class);
    communityComplaintAreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_complaint_unit_click, "field 'community_complaint_unit_click' and method 'onClick'");
    target.community_complaint_unit_click = finder.castView(view, R.id.community_complaint_unit_click, "field 'community_complaint_unit_click'", TextView.class);
    communityComplaintUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_complaint_name_click, "field 'community_complaint_name_click' and method 'onClick'");
    target.community_complaint_name_click = finder.castView(view, R.id.community_complaint_name_click, "field 'community_complaint_name_click'", TextView.class);
    communityComplaintNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.community_complaint_info_edt = finder.findRequiredViewAsType(source, R.id.community_complaint_info_edt, "field 'community_complaint_info_edt'", EditText.class);
    target.community_complaint_photot_gv = finder.findRequiredViewAsType(source, R.id.community_complaint_photot_gv, "field 'community_complaint_photot_gv'", GridView.class);
    // Click-only: the activity holds no field for this view or for the submit button, so the
    // private copies are the only references kept here.
    view = finder.findRequiredView(source, R.id.community_complaint_type_click, "method 'onClick'");
    communityComplaintTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_complaint_submit_btn, "method 'onClick'");
    communityComplaintSubmitBtnView = view;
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
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the eleven fields set in the constructor are nulled, since the click-only views have no
    // field to clear.
    target.action_title = null;
    target.action_right = null;
    target.action_back = null;
    target.device_repair_view = null;
    target.community_complaint_name_tv = null;
    target.community_complaint_type_tv = null;
    target.community_complaint_are = null;
    target.community_complaint_unit_click = null;
    target.community_complaint_name_click = null;
    target.community_complaint_info_edt = null;
    target.community_complaint_photot_gv = null;

    // Listeners are removed from all seven clicked views, so a click after unbind no longer
    // reaches onClick.
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    communityComplaintAreView.setOnClickListener(null);
    communityComplaintAreView = null;
    communityComplaintUnitClickView.setOnClickListener(null);
    communityComplaintUnitClickView = null;
    communityComplaintNameClickView.setOnClickListener(null);
    communityComplaintNameClickView = null;
    communityComplaintTypeClickView.setOnClickListener(null);
    communityComplaintTypeClickView = null;
    communityComplaintSubmitBtnView.setOnClickListener(null);
    communityComplaintSubmitBtnView = null;

    // Cleared last so that the null check above catches repeat calls.
    this.target = null;
  }
}
