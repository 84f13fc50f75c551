/*
 * Binds MePage: six views are written into the target's fields, and twelve views found by numeric
 * id get debounced listeners that all forward to target.onClick. The field lookups use R.id
 * constants while the click lookups use literal numbers, so those numbers must keep matching ids
 * in the layout held by source, or construction fails at the first missing one. Every clicked view
 * is held in a field named after its number only so unbind can detach it.
 */
package com.ixdavo.yunduijiang.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.SwitchButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills MePage's bound fields and routes its clicks; unbind reverses every assignment.
 * The click ids are the raw numbers MePage's @OnClick names; res/values/public.xml pins them.
 */
public class MePage_ViewBinding<T extends MePage> implements Unbinder {
  /**
   * Set to the bound MePage until unbind; its nullness is the only record of whether unbind has
   * already run.
   */
  protected T target;

  /**
   * Each view field below holds one clicked view only so unbind can clear its listener; the number
   * in the name is the id it was looked up by.
   */
  private View view2131624084;

  private View view2131624450;

  private View view2131624358;

  private View view2131624454;

  private View view2131624456;

  private View view2131624460;

  private View view2131624461;

  private View view2131624462;

  private View view2131624455;

  private View view2131624458;

  private View view2131624459;

  private View view2131624457;

  public MePage_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    target.action_right_img = finder.findRequiredViewAsType(source, R.id.action_right_img, "field 'action_right_img'", ImageButton.class);
    target.fragment_me_head_iv = finder.findRequiredViewAsType(source, R.id.fragment_me_head_iv, "field 'fragment_me_head_iv'", CircleImageView.class);
    target.mepage_user_name_tv = finder.findRequiredViewAsType(source, R.id.mepage_user_name_tv, "field 'mepage_user_name_tv'", TextView.class);
    target.mepage_user_telnum_tv = finder.findRequiredViewAsType(source, R.id.mepage_user_telnum_tv, "field 'mepage_user_telnum_tv'", TextView.class);
    // mSwitchBtn is bound from the switch_btn id; the field name and the id differ, so renaming
    // either side must keep this pairing.
    target.mSwitchBtn = finder.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchButton.class);
    // Click lookups only need the view to exist; no type is checked because the view is used
    // solely as a View for setOnClickListener.
    view = finder.findRequiredView(source, 2131624084, "method 'onClick'");
    view2131624084 = view;
    // Each listener captures the final target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624450, "method 'onClick'");
    view2131624450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624358, "method 'onClick'");
    view2131624358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624454, "method 'onClick'");
    view2131624454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624456, "method 'onClick'");
    view2131624456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624460, "method 'onClick'");
    view2131624460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624461, "method 'onClick'");
    view2131624461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624462, "method 'onClick'");
    view2131624462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624455, "method 'onClick'");
    view2131624455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624458, "method 'onClick'");
    view2131624458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624459, "method 'onClick'");
    view2131624459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131624457, "method 'onClick'");
    view2131624457 = view;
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
    // Guards against a second unbind; without it the view fields below would already be null and
    // the first setOnClickListener call would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first so the fragment drops its view references even though the fragment
    // object itself may stay alive; reading them after unbind gives null.
    target.action_title = null;
    target.action_right_img = null;
    target.fragment_me_head_iv = null;
    target.mepage_user_name_tv = null;
    target.mepage_user_telnum_tv = null;
    target.mSwitchBtn = null;

    // Views are detached in the same order they were attached; each pair touches only its own
    // view, so the order carries no meaning.
    view2131624084.setOnClickListener(null);
    view2131624084 = null;
    view2131624450.setOnClickListener(null);
    view2131624450 = null;
    view2131624358.setOnClickListener(null);
    view2131624358 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;
    view2131624456.setOnClickListener(null);
    view2131624456 = null;
    view2131624460.setOnClickListener(null);
    view2131624460 = null;
    view2131624461.setOnClickListener(null);
    view2131624461 = null;
    view2131624462.setOnClickListener(null);
    view2131624462 = null;
    view2131624455.setOnClickListener(null);
    view2131624455 = null;
    view2131624458.setOnClickListener(null);
    view2131624458 = null;
    view2131624459.setOnClickListener(null);
    view2131624459 = null;
    view2131624457.setOnClickListener(null);
    view2131624457 = null;

    // Once null, this binding holds no views or target, and any further unbind throws.
    this.target = null;
  }
}
