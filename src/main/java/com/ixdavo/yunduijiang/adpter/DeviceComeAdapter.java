/*
 * Feeds an array of strings to a spinner. Each entry becomes one item_device_spinner row, so a
 * selected position maps straight back to its text.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 进出方向下拉框，getItem返回显示的文字
 */
public class DeviceComeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private String[] mDatas;

    public DeviceComeAdapter(Context context, String[] datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the spinner shows no rows instead of throwing.
        return mDatas != null ? mDatas.length : 0;
    }

    @Override
    public String getItem(int position) {
        return mDatas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated; a recycled row just gets new text.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_device_spinner, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_device_spinner_tv);
        textView.setText(mDatas[position]);
        return convertView;
    }
}
