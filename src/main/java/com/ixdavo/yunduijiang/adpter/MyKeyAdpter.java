/*
 * Adapter that lists DevicesBean entries as key rows with the device name, an optional due date
 * and a default marker shown only on the first row. Each call inflates a new row and finds its
 * views directly, without a holder or reuse of convertView.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.DevicesBean;

import java.util.List;

public class MyKeyAdpter extends CommonAdapter<DevicesBean> {

    public MyKeyAdpter(Context context, List<DevicesBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Because a new view is inflated every time, text that is not set below keeps the layout's
        // default rather than stale data from another row.
        View view = mInflater.inflate(R.layout.item_my_key, viewGroup, false);
        TextView my_key_lv = (TextView) view.findViewById(R.id.my_key_lv);
        TextView my_key_default_tv = (TextView) view.findViewById(R.id.my_key_default_tv);
        TextView my_key_date_tv = (TextView) view.findViewById(R.id.my_key_date_tv);

        DevicesBean devicesBean = mDatas.get(i);
        String deviceName = devicesBean.getDeviceName();

        String dueDate = devicesBean.getDueDate();
        // The due date line is filled only when a date is present, with a fixed label in front of
        // the raw date string.
        if (!TextUtils.isEmpty(dueDate)) {
            my_key_date_tv.setText("有效期:" + dueDate);
        }

        if (!TextUtils.isEmpty(deviceName)) {
            my_key_lv.setText(deviceName);
        }

        // Position 0 is treated as the default key, so the list order sent in decides which device
        // is marked.
        if (i == 0) {
            my_key_default_tv.setVisibility(View.VISIBLE);
        } else {
            my_key_default_tv.setVisibility(View.GONE);
        }
        return view;
    }
}
