/*
 * Looks up each view that ProposalActivity declares with BindView, stores it in the matching
 * field, and routes clicks on the back and submit views to the activity's onClick. unbind reverses
 * this: it nulls those fields and clears both click listeners. The back and submit views are kept
 * in their own fields so unbind can detach their listeners.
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

public class ProposalActivity_ViewBinding<T extends ProposalActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View rightView;

  public ProposalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls throw if the id is missing from the inflated layout, and the text
    // passed names the field and method in that error.
    target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
    target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_right, "field 'action_right' and method 'onClick'");
    target.action_right = finder.castView(view, R.id.action_right, "field 'action_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proposal_content_edt = finder.findRequiredViewAsType(source, R.id.proposal_content_edt, "field 'proposal_content_edt'", EditText.class);
    target.proposal_main_view = finder.findRequiredView(source, R.id.proposal_main_view, "field 'proposal_main_view'");
    target.repair_photot_gv = finder.findRequiredViewAsType(source, R.id.proposal_photot_gv, "field 'repair_photot_gv'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.action_title = null;
    target.action_back = null;
    target.action_right = null;
    target.proposal_content_edt = null;
    target.proposal_main_view = null;
    target.repair_photot_gv = null;

    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;

    this.target = null;
  }
}
