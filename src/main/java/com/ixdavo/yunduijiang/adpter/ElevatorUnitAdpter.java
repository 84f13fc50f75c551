/*
 * Shows room names in a row of cells. The cell at position index gets the primary color with white
 * text and every other cell gets gray, so the selected room stands out.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;

import java.util.List;

/**
 * 电梯控制的房间列表（横向），选中的房间高亮，默认第一个
 */
public class ElevatorUnitAdpter extends CommonAdapter<String> {

    /**
     * Starts at 0 so the first room is highlighted. A value outside the list highlights no cell.
     */
    private int index = 0;

    public ElevatorUnitAdpter(Context context, List<String> mDatas) {
        super(context, mDatas);
    }

    /**
     * Only stores the position. The new highlight appears when the cells are next bound, for
     * example after the list is refreshed.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elevator_unit, parent, false);
        }
        TextView roomTv = (TextView) convertView.findViewById(R.id.item_elevator_unit_tv);
        roomTv.setText(mDatas.get(position));
        // Both branches set the background and text color, because a recycled cell keeps the
        // colors of the room it showed before.
        if (position == index) {
            roomTv.setBackgroundResource(R.color.colorPrimary);
            roomTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            roomTv.setBackgroundResource(R.color.bg_gray);
            roomTv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }
        return convertView;
    }
}
