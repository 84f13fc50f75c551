/*
 * Connects a MyVillageActivity to its layout: the constructor finds four required views by id and
 * stores them in the activity. It routes back-button clicks to onClick and list item taps to
 * onItemClick. The back button and the list are also held in private fields, so unbind can detach
 * both listeners after clearing the activity's fields. The target is nulled last, so a second call
 * to unbind throws.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.view.CanDragListView;

public class MyVillageActivity_ViewBinding<T extends MyVillageActivity> implements Unbinder {
    protected T target;

    private View view2131624079;

    private View view2131624264;

    public MyVillageActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.action_back, "field 'action_back' and method 'onClick'");
        target.action_back = finder.castView(view, R.id.action_back, "field 'action_back'", ImageButton.class);
        view2131624079 = view;
        // Debounced, so rapid repeated taps on back are filtered before onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.action_title = finder.findRequiredViewAsType(source, R.id.action_title, "field 'action_title'", TextView.class);
        view = finder.findRequiredView(source, R.id.village_lv, "field 'village_lv' and method 'onItemClick'");
        target.village_lv = finder.castView(view, R.id.village_lv, "field 'village_lv'", CanDragListView.class);
        view2131624264 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        target.my_village_empty_llay = finder.findRequiredViewAsType(source, R.id.my_village_empty_llay, "field 'my_village_empty_llay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This is reached when unbind is called again after the target has already been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.action_back = null;
        target.action_title = null;
        target.village_lv = null;
        target.my_village_empty_llay = null;

        view2131624079.setOnClickListener(null);
        view2131624079 = null;
        ((AdapterView<?>) view2131624264).setOnItemClickListener(null);
        view2131624264 = null;

        this.target = null;
    }
}
