/*
 * Shows each community-management entry as a list row with its name and an icon picked by the
 * entry's image type. getView inflates the row layout only for a new row, binds a ViewHolder to it
 * through ButterKnife and keeps the holder as the view's tag, so a recycled row skips the view
 * lookups. It then fills the holder from the bean at the given position.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.CommunityMangerBean;

import java.util.List;

/**
 * 社区管理
 */

public class CommunityMangerAdpter extends CommonAdapter<CommunityMangerBean> {


    public CommunityMangerAdpter(Context context, List<CommunityMangerBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take the parent's layout
            // params without being added to the parent here.
            convertView = mInflater.inflate(R.layout.item_keep_watch, viewGroup, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CommunityMangerBean devicesBean = mDatas.get(position);
        String deviceName = devicesBean.getCommunityName();
        // An empty name clears the text, so a recycled row does not keep the name it showed before.
        if(!TextUtils.isEmpty(deviceName)){
            viewHolder.item_keep_watch_unit_name_tv.setText(deviceName);
        } else {
            viewHolder.item_keep_watch_unit_name_tv.setText("");
        }
        int imgType = devicesBean.getImgType();
        // Types 1 to 6 each choose one icon. Any other value sets no image, so a recycled row
        // keeps the icon it last showed.
        switch (imgType){
            case 1:
                viewHolder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.icon_paycost);
                break;
            case 2:
                viewHolder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.icon_repair);
                break;
            case 3:
                viewHolder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.community_complaints);
                break;
            case 4:
                viewHolder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.communttity_pay);
                break;
            case 5:
                viewHolder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.community_phone);
                break;
            case 6:
                viewHolder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.community_friendcircle);
                break;
        }

        return convertView;
    }

    /**
     * Holds the row's two views; ButterKnife.bind fills them, and the view tag carries the holder
     * for reuse.
     */
    class ViewHolder {
        @BindView(R.id.item_keep_watch_unit_name_tv)
        TextView item_keep_watch_unit_name_tv;
        @BindView(R.id.item_keep_watch_unit_name_iv)
        ImageView item_keep_watch_unit_name_iv;
    }
}
