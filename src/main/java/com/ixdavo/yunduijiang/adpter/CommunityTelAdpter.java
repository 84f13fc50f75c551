/*
 * Shows each community phone entry as a name and a number. A tap on a row's call icon opens the
 * phone dialer with that row's number filled in.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.CommubityTelBean;

import java.util.List;

/**
 * 社区电话：名称、号码，点拨号图标打开拨号界面
 */
public class CommunityTelAdpter extends CommonAdapter<CommubityTelBean> {

    public CommunityTelAdpter(Context context, List<CommubityTelBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_community_tel, parent, false);
            holder = new ViewHolder();
            holder.item_community_tel_name_tv = (TextView) convertView.findViewById(R.id.item_community_tel_name_tv);
            holder.item_community_tel_num_tv = (TextView) convertView.findViewById(R.id.item_community_tel_num_tv);
            holder.item_community_tel_call_iv = (ImageView) convertView.findViewById(R.id.item_community_tel_call_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommubityTelBean bean = mDatas.get(position);
        holder.item_community_tel_name_tv.setText(bean.getName());
        final String phoneNum = bean.getPhone();
        holder.item_community_tel_num_tv.setText(phoneNum);
        // Set on every bind and captures this row's number, so a recycled row never dials the
        // number it showed before.
        holder.item_community_tel_call_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null number does nothing on tap. ACTION_DIAL only opens the dialer
                // with the number prefilled and places no call, so no call permission is needed.
                if (!TextUtils.isEmpty(phoneNum)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and mContext may be any Context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only on first inflation.
     */
    class ViewHolder {
        TextView item_community_tel_name_tv;
        TextView item_community_tel_num_tv;
        ImageView item_community_tel_call_iv;
    }
}
