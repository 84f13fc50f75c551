/*
 * Lists device children by name. getView inflates a row only when there is no recycled view, binds
 * a ViewHolder through ButterKnife and keeps it as the view's tag, then sets the name text from
 * the bean at the position.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.DevicesListChildBean;

import java.util.List;

public class DeviceListAdpter extends CommonAdapter<DevicesListChildBean> {

    public DeviceListAdpter(Context context, List<DevicesListChildBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_device_dv_list, viewGroup, false);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DevicesListChildBean devicesListChildBean = mDatas.get(position);
        String deviceName = devicesListChildBean.getDeviceName();
        // Only the name is written. device_list_num_tv is bound but left as the layout or a
        // recycled row had it, and a null name shows as empty text.
        viewHolder.device_adv_name_tv.setText(deviceName);
        return convertView;

    }

    /**
     * Holds the name and number views bound to the row; the row's tag carries it between getView
     * calls.
     */
    class ViewHolder {
        @BindView(R.id.device_list_name_tv)
        TextView device_adv_name_tv;
        @BindView(R.id.device_list_num_tv)
        TextView device_list_num_tv;
    }
}
