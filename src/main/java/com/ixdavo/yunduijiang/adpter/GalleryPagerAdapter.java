/*
 * Pager adapter that shows a fixed list of ready-made views as pages. It adds a position's view to
 * the pager when the pager asks for it and removes the view when the pager drops it.
 */
package com.ixdavo.yunduijiang.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页轮播图，每页就是传入的View
 */
public class GalleryPagerAdapter extends PagerAdapter {
    private List<View> pageLists;

    public GalleryPagerAdapter(List<View> pageList) {
        this.pageLists = pageList;
    }

    @Override
    public int getCount() {
        return pageLists != null ? pageLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the View object itself, since instantiateItem returns the view it
        // added.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo keeps the index inside the list. A view can have only one parent, so it is
        // detached from any earlier container first; otherwise addView would throw.
        View view = pageLists.get(position % pageLists.size());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }
}
