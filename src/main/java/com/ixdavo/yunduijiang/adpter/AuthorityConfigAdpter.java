/*
 * Binds each device group configuration to a recycled row, showing the group name, the group type
 * and the device count, and mirrors the bean's isCheck() flag in the checkbox. setDevNum stores a
 * device number in devNum.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.DeviceGroupConfigBean;

import java.util.List;

/**
 * 设备分组配置列表：分组名称、分组类型、设备个数，勾选状态来自isCheck()
 */
public class AuthorityConfigAdpter extends CommonAdapter<DeviceGroupConfigBean> {

    /** 正在配置的设备编号 */
    private String devNum;

    public AuthorityConfigAdpter(Context context, List<DeviceGroupConfigBean> mDatas) {
        super(context, mDatas);
    }

    public void setDevNum(String devNum) {
        this.devNum = devNum;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated once and its child views are kept in a ViewHolder stored as the tag. A
        // recycled convertView brings that holder back, so every text and the check state must be
        // set on each call, or the previous row's values would show.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_authority_config, parent, false);
            holder = new ViewHolder();
            holder.item_authority_config_name_tv = (TextView) convertView.findViewById(R.id.item_authority_config_name_tv);
            holder.item_authority_config_type_tv = (TextView) convertView.findViewById(R.id.item_authority_config_type_tv);
            holder.item_authority_config_num_tv = (TextView) convertView.findViewById(R.id.item_authority_config_num_tv);
            holder.item_authority_config_cb = (CheckBox) convertView.findViewById(R.id.item_authority_config_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DeviceGroupConfigBean bean = mDatas.get(position);
        holder.item_authority_config_name_tv.setText(bean.getDeviceGroupName());
        holder.item_authority_config_type_tv.setText(bean.getGroupTypeName());
        String deviceNums = bean.getDeviceNums();
        // A null device count shows as "设备数：0" rather than "设备数：null".
        holder.item_authority_config_num_tv.setText("设备数：" + (deviceNums == null ? "0" : deviceNums));
        // 点击整行切换勾选（由界面的onItemClick处理），勾选框只做显示
        holder.item_authority_config_cb.setChecked(bean.isCheck());
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView item_authority_config_name_tv;
        TextView item_authority_config_type_tv;
        TextView item_authority_config_num_tv;
        CheckBox item_authority_config_cb;
    }
}
