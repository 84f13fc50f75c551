/*
 * Butter Knife binding that fills the activity's annotated view fields and connects the publish
 * and back views to its onClick. The constructor looks up each view by ID. The findRequired calls
 * throw if a view is missing or has the wrong type. Both clickable views are kept in fields so
 * that unbind can remove their listeners. unbind nulls every field it filled and then clears the
 * target, so a second call throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;

// Generated code from Butter Knife. Do not modify!
public class PublishCommunityFriendCircleActivity_ViewBinding<T extends PublishCommunityFriendCircleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the publish TextView (tv_publish) so its listener can be removed in unbind.
   */
  private View view2131624484;

  /**
   * Holds the back view (img_back), which has a click handler but no field in the activity.
   */
  private View view2131624481;

  public PublishCommunityFriendCircleActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mtextView = finder.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'mtextView'", TextView.class);
    target.pimageView = finder.findRequiredViewAsType(source, R.id.img_publish, "field 'pimageView'", ImageView.class);
    // Looked up as a plain View first, because it is both stored in a field and given a click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'ptextView' and method 'onClick'");
    target.ptextView = finder.castView(view, R.id.tv_publish, "field 'ptextView'", TextView.class);
    view2131624484 = view;
    // DebouncingOnClickListener passes the click to the same onClick that handles back, which
    // tells the two apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_friend_circle_edit_publish_content, "field 'mEditText'", EditText.class);
    target.myGridView = finder.findRequiredViewAsType(source, R.id.publish_grid_friendcircle, "field 'myGridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131624481 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtextView = null;
    target.pimageView = null;
    target.ptextView = null;
    target.mEditText = null;
    target.myGridView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131624484.setOnClickListener(null);
    view2131624484 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;

    this.target = null;
  }
}
