/*
 * Feeds the popup menu of notice types: each row shows a NoticeTypeBean's display value, and the
 * one row at checkPostion gets the checked shape and highlight colour while all others get the
 * plain ones. The mark starts on row 0 and moves only through refreshState.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.NoticeTypeBean;

import java.util.List;

/**
 * 公告信息类型选择的弹出菜单适配器
 */

public class PopupAdapter extends CommonAdapter<NoticeTypeBean> {
    //记录checked的位置
    private int checkPostion = 0;

    public PopupAdapter(Context context, List<NoticeTypeBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupHolder holder = null;
        if (convertView == null) {
            holder = new PopupHolder();
            // Views are found once per new row and cached in the tag's PopupHolder, so recycled
            // rows skip findViewById.
            convertView = mInflater.inflate(R.layout.top_popup_item, null);
            holder.itemNameTv = (TextView) convertView
                    .findViewById(R.id.popup_tv);
            holder.top_popup_item_llay = (RelativeLayout)convertView
                    .findViewById(R.id.top_popup_item_llay);
            convertView.setTag(holder);
        } else {
            holder = (PopupHolder) convertView.getTag();
        }

        NoticeTypeBean noticeTypeBean = mDatas.get(position);
        String itemName = noticeTypeBean.getDisplayValue();

        holder.itemNameTv.setText(itemName);
        //设置颜色 字体颜色以及背景
        if (checkPostion == position) {
            holder.top_popup_item_llay.setBackgroundResource(R.drawable.radius_rectangle_popup_check_shape);
            holder.itemNameTv.setTextColor(Color.parseColor("#FFD700"));
        } else {
            holder.itemNameTv.setTextColor(Color.parseColor("#aaaaaa"));
            holder.top_popup_item_llay.setBackgroundResource(R.drawable.radius_rectangle_popup_shape);
        }

        return convertView;
    }

    /**
     * 状态的切换
     * @param postion 选中的位置
     */
    public void refreshState(int postion){
        // Any int is accepted; a value outside the list just leaves no row highlighted.
        // notifyDataSetChanged makes the list redraw, so the old and new rows swap styles.
        checkPostion = postion;
        notifyDataSetChanged();
    }


    private class PopupHolder {
        TextView itemNameTv;
        RelativeLayout top_popup_item_llay;
    }
}
