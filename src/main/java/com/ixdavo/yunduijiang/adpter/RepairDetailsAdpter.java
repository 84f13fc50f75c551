/*
 * Shows each image URL of a repair detail or complaint record in its own cell, loading it with
 * Picasso into item_repair_details_iv.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 报修详情、投诉记录中的图片（网络地址）
 */
public class RepairDetailsAdpter extends CommonAdapter<String> {

    public RepairDetailsAdpter(Context context, List<String> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_repair_details_img, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_repair_details_iv);
        String url = mDatas.get(position);
        // An empty or null URL shows error_picture without a request. Otherwise the same picture
        // stands in while loading and if the load fails.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.error_picture);
        } else {
            Picasso.with(mContext).load(url).placeholder(R.mipmap.error_picture).error(R.mipmap.error_picture).into(imageView);
        }
        return convertView;
    }
}
