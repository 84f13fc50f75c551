/*
 * Shows the door-opening types of a popup list as rows with their display values, highlighting the
 * row at the stored selection. refreshState replaces the selection, logs it and asks the list to
 * redraw, after which getView restyles each row. Rows are reused through a holder kept in the view
 * tag.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.OpenDoorTypeList;

import java.util.List;

public class PopupOpenDoorAdapter extends CommonAdapter<OpenDoorTypeList> {

    /**
     * Starts at 0, so the first row is highlighted before any refreshState call. Being static, it
     * is shared across instances and kept when a new adapter is built.
     */
    private static int checkPostion = 0;

    public PopupOpenDoorAdapter(Context context, List<OpenDoorTypeList> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupHolder holder;
        // Inflation and view lookup happen only for new rows; recycled rows take their holder from
        // the tag.
        if (convertView == null) {
            holder = new PopupHolder();
            convertView = mInflater.inflate(R.layout.top_popup_item, null);
            holder.itemNameTv = convertView.findViewById(R.id.popup_tv);
            holder.top_popup_item_llay = convertView.findViewById(R.id.top_popup_item_llay);
            convertView.setTag(holder);
        } else {
            holder = (PopupHolder) convertView.getTag();
        }

        OpenDoorTypeList noticeTypeBean = mDatas.get(position);
        String itemName = noticeTypeBean.getDisplayValue();
        holder.itemNameTv.setText(itemName);
        // Both styles set background and colour together because a recycled row may still show the
        // other style.
        if (checkPostion == position) {
            holder.top_popup_item_llay.setBackgroundResource(R.drawable.radius_rectangle_popup_check_shape);
            holder.itemNameTv.setTextColor(Color.parseColor("#FFD700"));
        } else {
            holder.itemNameTv.setTextColor(Color.parseColor("#aaaaaa"));
            holder.top_popup_item_llay.setBackgroundResource(R.drawable.radius_rectangle_popup_shape);
        }
        return convertView;
    }

    public void refreshState(int postion) {
        checkPostion = postion;
        // Logs each new selection at error level under the tag "refreshState".
        Log.e("refreshState", postion + "");
        notifyDataSetChanged();
    }

    private class PopupHolder {
        TextView itemNameTv;
        RelativeLayout top_popup_item_llay;
    }
}
