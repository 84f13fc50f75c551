/*
 * Feeds a ViewPager with a fixed list of page views. instantiateItem adds the view for a position
 * to the pager and returns that same view as the page key, which isViewFromObject compares by
 * identity. destroyItem removes the view again.
 */
package com.ixdavo.yunduijiang.adpter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class HelpAdpter extends PagerAdapter {
    private List<View> pageLists;

    public HelpAdpter(List<View> pageList){
        this.pageLists = pageList;
    }

    @Override
    public int getCount() {
        return pageLists.size() ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageLists.get(position % pageLists.size()));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Any exception from addView is ignored, and the page view is still returned as the key.
        try{
            ((ViewPager) container).addView(pageLists.get(position % pageLists.size()), 0);
        }catch (Exception e){
        }
        // The modulo maps a position back into the list; with 3 pages, position 5 gives page 2.
        return pageLists.get(position % pageLists.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // rebuild it.
        return POSITION_NONE;
    }
}
