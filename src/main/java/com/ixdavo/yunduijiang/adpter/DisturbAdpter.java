/*
 * Lists each household with its full address and its do-not-disturb state for calls. getView
 * inflates a row only when no recycled view is given, binds a ViewHolder through ButterKnife and
 * keeps it in the view's tag, then writes the bean's address and switch texts into the holder.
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
import com.ixdavo.yunduijiang.bean.HouseholdListBean;

import java.util.List;

public class DisturbAdpter extends CommonAdapter<HouseholdListBean> {


    public DisturbAdpter(Context context, List<HouseholdListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout params on the row's root in the XML
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_disturb_view, null);
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean at this position supplies the four address parts and the call-switch code shown
        // in the row.
        final HouseholdListBean userVillageBean = mDatas.get(position);
        String communityName = userVillageBean.getCommunityName();
        String buildingName = userVillageBean.getBuildingName();
        String unitName = userVillageBean.getUnitName();
        String roomNum = userVillageBean.getRoomNum();
        int sipSwitch = userVillageBean.getSipSwitch();
        // The four parts are joined with no separator, and a null part is appended as the text
        // "null".
        viewHolder.item_disturb_name_tv.setText(communityName + buildingName + unitName + roomNum);
        // 0 means do-not-disturb off (calls received), 1 on all day, 2 night-only; any other value
        // leaves the recycled row's text.
        switch (sipSwitch) {
            case 0:
                viewHolder.item_disturb_callswitch_tv.setText("免打扰已关闭");
                break;
            case 1:
                viewHolder.item_disturb_callswitch_tv.setText("免打扰已打开");
                break;
            case 2:
                viewHolder.item_disturb_callswitch_tv.setText("夜间免打扰已开启");
                break;
        }
        return convertView;
    }

    /**
     * Holds the row's address and switch-state views; the view tag carries it between getView
     * calls.
     */
    class ViewHolder {
        @BindView(R.id.item_disturb_name_tv)
        TextView item_disturb_name_tv;
        @BindView(R.id.item_disturb_callswitch_tv)
        TextView item_disturb_callswitch_tv;
    }
}
