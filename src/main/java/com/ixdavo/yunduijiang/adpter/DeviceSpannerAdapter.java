/*
 * Spinner adapter for device parameter options. Each OpptionBean row shows its option key in the
 * same item_device_spinner layout that DeviceComeAdapter uses.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.OpptionBean;

import java.util.List;

/**
 * 设备参数的下拉选项，显示getOpptionsKey()，getItem返回OpptionBean
 */
public class DeviceSpannerAdapter extends CommonAdapter<OpptionBean> {

    public DeviceSpannerAdapter(Context context, List<OpptionBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated. Recycled rows are refilled with the option text for the
        // current position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_device_spinner, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_device_spinner_tv);
        textView.setText(mDatas.get(position).getOpptionsKey());
        return convertView;
    }
}
