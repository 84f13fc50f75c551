/*
 * Lists the building units whose elevator can be controlled, one line per GroupUnitListBean,
 * showing the building name followed directly by the unit name.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.GroupUnitListBean;

import java.util.List;

/**
 * 电梯控制：可控制的楼栋单元
 */
public class ElevatorAdpter extends CommonAdapter<GroupUnitListBean> {

    public ElevatorAdpter(Context context, List<GroupUnitListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_elevator, parent, false);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.item_elevator_name_tv);
        GroupUnitListBean bean = mDatas.get(position);
        // Null parts become empty strings so the row never shows "null". For example, building
        // "1栋" with a null unit name shows just "1栋".
        String buildingName = bean.getBuildingName() == null ? "" : bean.getBuildingName();
        String unitName = bean.getUnitName() == null ? "" : bean.getUnitName();
        nameTv.setText(buildingName + unitName);
        return convertView;
    }
}
