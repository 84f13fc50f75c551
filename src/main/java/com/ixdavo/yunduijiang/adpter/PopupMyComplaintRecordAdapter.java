/*
 * Shows each complaint-status entry of a popup list as a row with its display value, highlighting
 * the row whose position equals the stored selection. refreshState stores a new selection and asks
 * the list to redraw, so getView restyles every visible row. Rows are recycled through a holder
 * kept in the view's tag.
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
import com.ixdavo.yunduijiang.bean.CommunityComplaintTypeBean;

import java.util.List;

public class PopupMyComplaintRecordAdapter extends CommonAdapter<CommunityComplaintTypeBean.ComplainStatusListBean> {

    /**
     * Selected row index; -1 matches no position, so no row is highlighted until refreshState is
     * called. Because it is static, every instance of this class shares one value, and the value
     * carries over to adapters created later.
     */
    private static int checkPostion = -1;

    public PopupMyComplaintRecordAdapter(Context context, List<CommunityComplaintTypeBean.ComplainStatusListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupHolder holder;
        // Views are inflated and looked up only for a new row; a recycled convertView already
        // carries its holder in its tag.
        if (convertView == null) {
            holder = new PopupHolder();
            convertView = mInflater.inflate(R.layout.top_popup_item, null);
            holder.itemNameTv = convertView.findViewById(R.id.popup_tv);
            holder.top_popup_item_llay = convertView.findViewById(R.id.top_popup_item_llay);
            convertView.setTag(holder);
        } else {
            holder = (PopupHolder) convertView.getTag();
        }

        CommunityComplaintTypeBean.ComplainStatusListBean complainStatusListBean = mDatas.get(position);
        String itemName = complainStatusListBean.getDisplayValue();
        holder.itemNameTv.setText(itemName);
        // Both branches set the background and the text colour, because a recycled row may still
        // show the other style.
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
     * A value outside 0 to count-1 leaves no row highlighted.
     */
    public void refreshState(int postion) {
        checkPostion = postion;
        notifyDataSetChanged();
    }

    private class PopupHolder {
        TextView itemNameTv;
        RelativeLayout top_popup_item_llay;
    }
}
