/*
 * A PopupWindow that lists community names in a ListView. Tapping a row hands its position to the
 * caller's lvOnItemClick. The adapter reads the same list the caller passed, so a position maps
 * directly to that caller's list.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.CommunityListBean;

import java.util.List;

/**
 * 小区切换弹窗：列出小区名，点一项回报位置。
 */
public class PopWinShare extends PopupWindow {

    public interface lvOnItemClick {
        void item(int position);
    }

    private View mainView;

    public PopWinShare(final Context context, final List<CommunityListBean> list, final lvOnItemClick onItemClick) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(R.layout.popwin_share, null);
        ListView listView = (ListView) mainView.findViewById(R.id.popwin_share_lv);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero rows, so ListView never asks getView or getItem for an
                // entry.
                return list == null ? 0 : list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Rows are recycled, and a view is inflated only when ListView has none to
                    // reuse. The cast below expects the item layout's root to be a TextView.
                    convertView = LayoutInflater.from(context).inflate(R.layout.popwin_share_item, parent, false);
                }
                ((TextView) convertView).setText(list.get(position).getCommunityName());
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed on; the caller looks up the community in its own
                // list.
                onItemClick.item(position);
            }
        });
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background drawable, together with setOutsideTouchable, lets a tap
        // outside close the popup without drawing any backdrop.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    public View getMainView() {
        return mainView;
    }
}
