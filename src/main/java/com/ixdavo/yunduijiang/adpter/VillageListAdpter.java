/*
 * Lists households as rows with building, unit and room joined together, the household type in
 * brackets, a bracketed status and "有效期:" followed by the due date. The status depends on the due
 * date: while it has not passed, status 0 gives "[注销]" and any other value gives "[正常]". A due
 * date already past, or one that does not parse, gives "[停用]". Rows are recycled through Butter
 * Knife holders stored in the view tag.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VillageListAdpter extends CommonAdapter<HouseholdListBean> {
    public VillageListAdpter(Context context, List<HouseholdListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_village_list, viewGroup, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HouseholdListBean householdListBean = mDatas.get(position);
        String buildingName = householdListBean.getBuildingName();
        String unitName = householdListBean.getUnitName();
        String roomNum = householdListBean.getRoomNum();

        // Joined with no separator, and Java string concatenation turns a null part into the text
        // "null".
        holder.item_village_list_unit_tv.setText(buildingName + unitName + roomNum);

        String householdType = householdListBean.getHouseholdType();
        holder.item_village_list_type_tv.setText("[" + householdType + "]");

        int householdStatus = householdListBean.getHouseholdStatus();
        String dueDate = householdListBean.getDueDate();
        // Example: a due date of "2099-01-01 00:00:00" with status 0 shows "[注销]"; the same status
        // with a past due date shows "[停用]".
        if (isDate2Bigger(dueDate)) {
            holder.item_village_list_household_status_tv.setText(householdStatus == 0 ? "[注销]" : "[正常]");
        }else{
            holder.item_village_list_household_status_tv.setText("[停用]");
        }
        holder.item_village_list_household_date_tv.setText("有效期:"+dueDate);
        return convertView;
    }



    /**
     * 比较日期大小
     *
     */
    private boolean isDate2Bigger(String dateText) {
        boolean isBigger = false;
        // Parses in the device's default time zone, so the result depends on the zone the due date
        // was written for.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt2 = null;
        try {
            dt2 = sdf.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt2 == null) {
            return isBigger;
        }
        // Equality counts as not yet past, so a due date of exactly now still yields true.
        if (System.currentTimeMillis() > dt2.getTime()) {
            isBigger = false;
        } else if (System.currentTimeMillis() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    class ViewHolder {
        @BindView(R.id.item_village_list_unit_tv)
        TextView item_village_list_unit_tv;
        @BindView(R.id.item_village_list_type_tv)
        TextView item_village_list_type_tv;
        @BindView(R.id.item_village_list_household_status_tv)
        TextView item_village_list_household_status_tv;
        @BindView(R.id.item_village_list_household_date_tv)
        TextView item_village_list_household_date_tv;
    }
}
