/*
 * Connects HomePage's views, such as the refresh layout, the auto-scrolling pager and the notice
 * text, to its fields, and routes six clickable views to its onClick. The constructor finds each
 * id in source and casts where a typed field is needed. It keeps every clickable view in a private
 * field, so unbind can later clear the fragment's fields, detach each listener and release the
 * target. Construct it once after the views exist and unbind it once; repeating unbind throws.
 */
package com.ixdavo.yunduijiang.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.autoscrollviewpager.AutoScrollViewPager;
import com.ixdavo.yunduijiang.view.rolate_imgview.LineLayoutAnim;
import com.ixdavo.yunduijiang.view.rotatingtext.AutoTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * target is non-null between construction and unbind, and unbind also uses it as the
 * already-unbound flag.
 */
public class HomePage_ViewBinding<T extends HomePage> implements Unbinder {
  protected T target;

  /**
   * These fields hold the views that received listeners so unbind can detach them.
   * action_center_click, notice_news_more_click and notice_news_more_btn get no target field, so
   * these fields are the only references kept to them.
   */
  private View actionBackView;

  private View actionRightView;

  private View homeWarnTvView;

  private View actionCenterClickView;

  private View noticeNewsMoreClickView;

  private View noticeNewsMoreBtnView;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class where a cast is asked
   * for, throws here. The description string names the field or method involved.
   */
  public HomePage_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    actionBackView = view;
    // All six listeners funnel into the single target.onClick, which has to branch on the clicked
    // view's id. The debouncing wrapper suppresses a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The four LineLayoutAnim views are bound as fields only. No listener is set on them here, so
    // any click handling for them has to be arranged by the fragment itself.
    target.homepage_visitor_invitation_click = finder.findRequiredViewAsType(source, R.id.homepage_visitor_invitation_click, "field 'homepage_visitor_invitation_click'", LineLayoutAnim.class);
    target.homepage_meassage_record_click = finder.findRequiredViewAsType(source, R.id.homepage_meassage_record_click, "field 'homepage_meassage_record_click'", LineLayoutAnim.class);
    target.main_elevator_control_click = finder.findRequiredViewAsType(source, R.id.main_elevator_control_click, "field 'main_elevator_control_click'", LineLayoutAnim.class);
    target.homepage_keep_watch_click = finder.findRequiredViewAsType(source, R.id.homepage_keep_watch_click, "field 'homepage_keep_watch_click'", LineLayoutAnim.class);
    target.home_gallery_vp = finder.findRequiredViewAsType(source, R.id.home_gallery_vp, "field 'home_gallery_vp'", AutoScrollViewPager.class);
    target.action_title_img = finder.findRequiredViewAsType(source, R.id.action_title_img, "field 'action_title_img'", ImageView.class);
    // Taken as a plain View with no cast, so the widget class at this id does not matter.
    target.homepage_title_view = finder.findRequiredView(source, R.id.homepage_title_view, "field 'homepage_title_view'");
    target.home_device_dv_tv = finder.findRequiredViewAsType(source, R.id.home_device_dv_tv, "field 'home_device_dv_tv'", TextView.class);
    target.home_device_list_tv = finder.findRequiredViewAsType(source, R.id.home_device_list_tv, "field 'home_device_list_tv'", TextView.class);
    target.notice_news_text = finder.findRequiredViewAsType(source, R.id.notice_news_text, "field 'notice_news_text'", AutoTextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // home_warn_tv is both a TextView field and a click source, so one lookup feeds the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.home_warn_tv, "field 'home_warn_tv' and method 'onClick'");
    target.home_warn_tv = finder.castView(view, R.id.home_warn_tv, "field 'home_warn_tv'", TextView.class);
    homeWarnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three views are bound for clicks alone; nothing is written into the fragment
    // for them.
    view = finder.findRequiredView(source, R.id.action_center_click, "method 'onClick'");
    actionCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_news_more_click, "method 'onClick'");
    noticeNewsMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_news_more_btn, "method 'onClick'");
    noticeNewsMoreBtnView = view;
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its views; fragment code that touches them after
    // unbind will see null.
    target.action_back = null;
    target.action_title = null;
    target.action_right = null;
    target.homepage_visitor_invitation_click = null;
    target.homepage_meassage_record_click = null;
    target.main_elevator_control_click = null;
    target.homepage_keep_watch_click = null;
    target.home_gallery_vp = null;
    target.action_title_img = null;
    target.homepage_title_view = null;
    target.home_device_dv_tv = null;
    target.home_device_list_tv = null;
    target.notice_news_text = null;
    target.refreshLayout = null;
    target.home_warn_tv = null;

    // Each anonymous listener captures target. Detaching them stops the views from keeping the
    // fragment reachable, and from calling onClick after unbind.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
    actionRightView.setOnClickListener(null);
    actionRightView = null;
    homeWarnTvView.setOnClickListener(null);
    homeWarnTvView = null;
    actionCenterClickView.setOnClickListener(null);
    actionCenterClickView = null;
    noticeNewsMoreClickView.setOnClickListener(null);
    noticeNewsMoreClickView = null;
    noticeNewsMoreBtnView.setOnClickListener(null);
    noticeNewsMoreBtnView = null;

    // Setting target to null last arms the check at the top of unbind against a repeated call.
    this.target = null;
  }
}
