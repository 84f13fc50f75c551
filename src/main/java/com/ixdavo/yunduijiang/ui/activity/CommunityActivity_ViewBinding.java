/*
 * Connects CommunityActivity to its layout. The constructor looks up each required view in source,
 * stores the typed ones in the activity's fields and points sixteen clickable views at the
 * activity's single onClick method. Each clickable view is also kept in a private field, so unbind
 * can detach its listener even when the activity holds no field for it. unbind nulls the
 * activity's fields, clears the listeners and then drops the target, after which a second call
 * throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

/**
 * Fills CommunityActivity's bound fields and routes its clicks; unbind reverses every assignment.
 */
public class CommunityActivity_ViewBinding<T extends CommunityActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a sign that it has
   * already run.
   */
  protected T target;

  /**
   * Each of the sixteen private View fields holds one view that got a click listener, kept only so
   * unbind can remove that listener later.
   */
  private View actionRightView;

  private View actionBackView;

  private View communityBuildingRlView;

  private View communityUnitRlView;

  private View projectConfigGroupRlView;

  private View projectConfigSynDataRlView;

  private View projectConfigBackupsDataRlView;

  private View projectConfigDelDataRlView;

  private View communityAreaRlView;

  private View communityNumberRlView;

  private View communityNameRlView;

  private View cardHeadRlView;

  private View communitySubmitView;

  private View communityGpsRlView;

  private View deviceSettingRlView;

  private View rebootDeiverRlView;

  /**
   * Every lookup below is required. If the layout in source lacks an id, ButterKnife throws during
   * construction and names the field or method from the description string, instead of leaving a
   * null field.
   */
  public CommunityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast;
    // the same object goes to the field, the private copy and the listener.
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_right' and method 'onClick'");
    // castView throws if the view is not a TextView, so the type in the layout must match the
    // field type.
    target.action_right = finder.castView(view, R.id.action_right, "field 'action_right'", TextView.class);
    actionRightView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // The debouncing base drops further clicks on any debounced view until the main thread
    // re-enables them after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only. findRequiredViewAsType does the lookup and the type check in
    // one step and attaches no listener, so unbind only nulls these fields.
    target.card_head_tv = finder.findRequiredViewAsType(source, R.id.card_head_tv, "field 'card_head_tv'", TextView.class);
    target.community_tv = finder.findRequiredViewAsType(source, R.id.community_tv, "field 'community_tv'", TextView.class);
    target.community_area_tv = finder.findRequiredViewAsType(source, R.id.community_area_tv, "field 'community_area_tv'", TextView.class);
    target.community_building_tv = finder.findRequiredViewAsType(source, R.id.community_building_tv, "field 'community_building_tv'", TextView.class);
    target.community_unit_tv = finder.findRequiredViewAsType(source, R.id.community_unit_tv, "field 'community_unit_tv'", TextView.class);
    target.community_number_tv = finder.findRequiredViewAsType(source, R.id.community_number_tv, "field 'community_number_tv'", TextView.class);
    target.community_name_tv = finder.findRequiredViewAsType(source, R.id.community_name_tv, "field 'community_name_tv'", TextView.class);
    target.community_gps_tv = finder.findRequiredViewAsType(source, R.id.community_gps_tv, "field 'community_gps_tv'", TextView.class);
    target.soft_version1_tv = finder.findRequiredViewAsType(source, R.id.soft_version1_tv, "field 'soft_version1_tv'", TextView.class);
    target.soft_version2_tv = finder.findRequiredViewAsType(source, R.id.soft_version2_tv, "field 'soft_version2_tv'", TextView.class);
    // The field name and the id differ here: device_guid_tv is filled from device_uid_tv, so
    // renaming either side means keeping the other in step.
    target.device_guid_tv = finder.findRequiredViewAsType(source, R.id.device_uid_tv, "field 'device_guid_tv'", TextView.class);
    target.device_gid_tv = finder.findRequiredViewAsType(source, R.id.device_gid_tv, "field 'device_gid_tv'", TextView.class);
    // action_back must be an ImageButton, unlike action_right, which must be a TextView.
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
    view = finder.findRequiredView(source, R.id.community_building_rl, "field 'community_building_rl' and method 'onClick'");
    // There is no castView for these two rows, so the field receives the view as a plain View and
    // any view type in the layout is accepted.
    target.community_building_rl = view;
    communityBuildingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_unit_rl, "field 'community_unit_rl' and method 'onClick'");
    target.community_unit_rl = view;
    communityUnitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_config_group_rl, "field 'project_config_group_rl' and method 'onClick'");
    // The four project_config rows must be RelativeLayouts in the layout, or castView throws.
    target.project_config_group_rl = finder.castView(view, R.id.project_config_group_rl, "field 'project_config_group_rl'", RelativeLayout.class);
    projectConfigGroupRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_config_syn_data_rl, "field 'project_config_syn_data_rl' and method 'onClick'");
    target.project_config_syn_data_rl = finder.castView(view, R.id.project_config_syn_data_rl, "field 'project_config_syn_data_rl'", RelativeLayout.class);
    projectConfigSynDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_config_backups_data_rl, "field 'project_config_backups_data_rl' and method 'onClick'");
    target.project_config_backups_data_rl = finder.castView(view, R.id.project_config_backups_data_rl, "field 'project_config_backups_data_rl'", RelativeLayout.class);
    projectConfigBackupsDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_config_del_data_rl, "field 'project_config_del_data_rl' and method 'onClick'");
    target.project_config_del_data_rl = finder.castView(view, R.id.project_config_del_data_rl, "field 'project_config_del_data_rl'", RelativeLayout.class);
    projectConfigDelDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only. The activity has no field for them, so the private
    // copy is the only reference this binding keeps.
    view = finder.findRequiredView(source, R.id.community_area_rl, "method 'onClick'");
    communityAreaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_number_rl, "method 'onClick'");
    communityNumberRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_name_rl, "method 'onClick'");
    communityNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // card_head_rl is click-only, while card_head_tv above is a display field; they are separate
    // ids.
    view = finder.findRequiredView(source, R.id.card_head_rl, "method 'onClick'");
    cardHeadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_submit, "method 'onClick'");
    communitySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.community_gps_rl, "method 'onClick'");
    communityGpsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_setting_rl, "method 'onClick'");
    deviceSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reboot_deiver_rl, "method 'onClick'");
    rebootDeiverRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once, after the activity is done with its views, because a second call finds
   * target null and throws.
   */
  @Override
  public void unbind() {
    // The local copy is checked first, and this.target is cleared only at the very end, once every
    // field and listener is released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer reaches the views through these fields, and any code
    // touching them after unbind sees null.
    target.action_right = null;
    target.card_head_tv = null;
    target.community_tv = null;
    target.community_area_tv = null;
    target.community_building_tv = null;
    target.community_unit_tv = null;
    target.community_number_tv = null;
    target.community_name_tv = null;
    target.community_gps_tv = null;
    target.soft_version1_tv = null;
    target.soft_version2_tv = null;
    target.device_guid_tv = null;
    target.device_gid_tv = null;
    target.action_back = null;
    target.action_title = null;
    target.community_building_rl = null;
    target.community_unit_rl = null;
    target.project_config_group_rl = null;
    target.project_config_syn_data_rl = null;
    target.project_config_backups_data_rl = null;
    target.project_config_del_data_rl = null;

    // Listeners are cleared on every clicked view, including the click-only ones, so a late click
    // cannot call onClick on an activity that has been unbound.
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    communityBuildingRlView.setOnClickListener(null);
    communityBuildingRlView = null;
    communityUnitRlView.setOnClickListener(null);
    communityUnitRlView = null;
    projectConfigGroupRlView.setOnClickListener(null);
    projectConfigGroupRlView = null;
    projectConfigSynDataRlView.setOnClickListener(null);
    projectConfigSynDataRlView = null;
    projectConfigBackupsDataRlView.setOnClickListener(null);
    projectConfigBackupsDataRlView = null;
    projectConfigDelDataRlView.setOnClickListener(null);
    projectConfigDelDataRlView = null;
    communityAreaRlView.setOnClickListener(null);
    communityAreaRlView = null;
    communityNumberRlView.setOnClickListener(null);
    communityNumberRlView = null;
    communityNameRlView.setOnClickListener(null);
    communityNameRlView = null;
    cardHeadRlView.setOnClickListener(null);
    cardHeadRlView = null;
    communitySubmitView.setOnClickListener(null);
    communitySubmitView = null;
    communityGpsRlView.setOnClickListener(null);
    communityGpsRlView = null;
    deviceSettingRlView.setOnClickListener(null);
    deviceSettingRlView = null;
    rebootDeiverRlView.setOnClickListener(null);
    rebootDeiverRlView = null;

    // Cleared last, which makes a repeat unbind throw at the check above.
    this.target = null;
  }
}
