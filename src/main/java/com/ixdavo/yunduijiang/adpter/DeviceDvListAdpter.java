/*
 * Supplies one row per string in the list. Each new row is inflated from the device-list layout
 * and gets a ButterKnife-bound ViewHolder kept in its tag, but no text is set from the data, so
 * rows show the layout's own content.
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

import java.util.List;

public class DeviceDvListAdpter extends CommonAdapter<String> {

    /**
     * The list parameter is a raw List, so the compiler does not check its element type.
     */
    public DeviceDvListAdpter(Context context, List mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A row is inflated and bound only when no recycled view is passed in; otherwise the view
        // is returned as it is.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_device_list, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.device_adv_name_tv)
        TextView device_adv_name_tv;
        @BindView(R.id.device_adv_type_tv)
        TextView device_adv_type_tv;
        @BindView(R.id.device_adv_num_tv)
        TextView device_adv_num_tv;
    }
}
