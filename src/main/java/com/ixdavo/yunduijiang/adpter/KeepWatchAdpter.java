/*
 * Adapter that lists DevicesBean entries as rows with the device name and an icon chosen by online
 * status. Rows are recycled through a ButterKnife-bound ViewHolder kept in the view tag, and each
 * call resets both the name and the icon, so no recycled row keeps data from an earlier device.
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
import com.ixdavo.yunduijiang.bean.DevicesBean;

import java.util.List;

public class KeepWatchAdpter extends CommonAdapter<DevicesBean> {

    public KeepWatchAdpter(Context context, List<DevicesBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take the parent's layout
            // params while the list attaches the view itself.
            convertView = mInflater.inflate(R.layout.item_keep_watch, viewGroup, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DevicesBean devicesBean = mDatas.get(i);
        String deviceName = devicesBean.getDeviceName();
        // The empty-name branch sets an empty string so a recycled row does not keep the previous
        // device's name.
        if (!TextUtils.isEmpty(deviceName)) {
            holder.item_keep_watch_unit_name_tv.setText(deviceName);
        } else {
            holder.item_keep_watch_unit_name_tv.setText("");
        }

        //当前门口机是否在线状态
        String onlineStatus = devicesBean.getOnlineStatus();
        // Only the exact string "1" selects the online icon; null, empty or any other value, e.g.
        // "0", gets the other one. Calling equals on the literal keeps a null status from
        // throwing.
        if ("1".equals(onlineStatus)) {
            holder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.icon_monitor_door);
        } else {
            holder.item_keep_watch_unit_name_iv.setImageResource(R.mipmap.monitor_door_in);
        }

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.item_keep_watch_unit_name_tv)
        TextView item_keep_watch_unit_name_tv;
        @BindView(R.id.item_keep_watch_unit_name_iv)
        ImageView item_keep_watch_unit_name_iv;

    }
}
