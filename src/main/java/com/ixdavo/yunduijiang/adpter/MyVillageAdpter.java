/*
 * Adapter for the user's communities: each row shows the community name, a default marker on the
 * first row and up to two household entries with building, unit and room, household type and a
 * status tag. getView inflates a new row on every call, fills the household slots through setText,
 * and picks the status tag with isDate2Bigger, which checks whether a household's due date is
 * still in the future.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.HouseholdListBean;
import com.ixdavo.yunduijiang.bean.MyCommunityListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyVillageAdpter extends CommonAdapter<MyCommunityListBean> {

    public MyVillageAdpter(Context context, List<MyCommunityListBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // convertView is never reused; every call inflates and looks up a new row.
        View view = mInflater.inflate(R.layout.item_my_village, null);
        TextView item_village_name_tv = (TextView) view.findViewById(R.id.item_village_name_tv);
        TextView my_village_default_tv = (TextView) view.findViewById(R.id.my_village_default_tv);
        TextView item_village_unit_tv1 = (TextView) view.findViewById(R.id.item_village_unit_tv1);
        TextView item_village_type_tv1 = (TextView) view.findViewById(R.id.item_village_type_tv1);
        TextView item_village_unit_tv2 = (TextView) view.findViewById(R.id.item_village_unit_tv2);
        TextView item_village_type_tv2 = (TextView) view.findViewById(R.id.item_village_type_tv2);

        TextView item_village_household_status_tv1 = (TextView) view.findViewById(R.id.item_village_household_status_tv1);
        TextView item_village_household_status_tv2 = (TextView) view.findViewById(R.id.item_village_household_status_tv2);


        // The first community in the list is marked as the default one.
        if (position == 0) {
            my_village_default_tv.setVisibility(View.VISIBLE);
        } else {
            my_village_default_tv.setVisibility(View.GONE);
        }
        MyCommunityListBean myCommunityListBean = mDatas.get(position);

        String communityName = myCommunityListBean.getCommunityName();
        item_village_name_tv.setText(communityName);
        List<HouseholdListBean> householdList = myCommunityListBean.getHouseholdList();
        // Null, empty and lists of three or more households set none of the household views,
        // leaving the layout's defaults.
        if (householdList != null && householdList.size() > 0) {
            // Only the first slot's views are made visible here; the second slot's views keep
            // whatever visibility the layout gives them.
            if (householdList.size() == 1) {

                //设置显示为第一个状态
                item_village_household_status_tv1.setVisibility(View.VISIBLE);


                HouseholdListBean householdListBean = householdList.get(0);
                setText(item_village_unit_tv1, item_village_type_tv1, householdListBean);
                //获取到第一仓户状态，0 注销状态，1 启用状态
                int householdStatus = householdListBean.getHouseholdStatus();

                String dueDate = householdListBean.getDueDate();

                // A due date not yet passed shows the household status tag, 0 giving one tag and
                // any other value another; a past or unparsable date shows the third tag
                // regardless of status.
                if (isDate2Bigger(dueDate)) {
                    item_village_household_status_tv1.setText(householdStatus == 0 ? "[注销]" : "[启用]");
                } else {
                    item_village_household_status_tv1.setText("[停用]");
                }


            } else if (householdList.size() == 2) {

                //设置显示为第一个和第二个按钮状态
                item_village_household_status_tv1.setVisibility(View.VISIBLE);
                item_village_household_status_tv2.setVisibility(View.VISIBLE);

                //获取第一个户别状态
                HouseholdListBean householdListBean = householdList.get(0);
                // Each slot uses the same rule: due date first, then household status, with status
                // 0 giving one tag and any other value the normal tag.
                int householdStatus = householdListBean.getHouseholdStatus();
                String dueDate = householdListBean.getDueDate();
                if (isDate2Bigger(dueDate)) {
                    item_village_household_status_tv1.setText(householdStatus == 0 ? "[注销]" : "[正常]");
                } else {
                    item_village_household_status_tv1.setText("[停用]");
                }
                setText(item_village_unit_tv1, item_village_type_tv1, householdListBean);
                //获取第二个户别状态
                HouseholdListBean householdListBean1 = householdList.get(1);
                int householdStatus1 = householdListBean1.getHouseholdStatus();
                String dueDate1 = householdListBean1.getDueDate();
                if (isDate2Bigger(dueDate1)) {
                    item_village_household_status_tv2.setText(householdStatus1 == 0 ? "[注销]" : "[正常]");
                } else {
                    item_village_household_status_tv2.setText("[停用]");
                }
                setText(item_village_unit_tv2, item_village_type_tv2, householdListBean1);
            }
        }

        return view;
    }

    /**
     * Returns true when the given time, in yyyy-MM-dd HH:mm:ss form, is now or later, false when
     * it is past or cannot be parsed. E.g. a due time one hour ahead gives true, one that passed a
     * minute ago gives false.
     */
    private boolean isDate2Bigger(String dateStr) {
        boolean isBigger = false;
        // A new formatter is built on every call and uses the device's default time zone to read
        // the string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt2 = null;
        try {
            dt2 = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // an unparsable date counts as expired
        if (dt2 == null) {
            return isBigger;
        }
        // The two comparisons cover every case, so isBigger is always set here; equality counts as
        // not yet expired.
        if (System.currentTimeMillis() > dt2.getTime()) {
            isBigger = false;
        } else if (System.currentTimeMillis() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * Fills one household slot: it makes the unit and type views visible, shows building, unit and
     * room joined with no separator, and shows the household type inside square brackets. E.g.
     * building "3", unit "2" and room "101" produce "32101".
     */
    private void setText(TextView item_village_unit_tv1, TextView item_village_type_tv1, HouseholdListBean householdListBean) {

        item_village_unit_tv1.setVisibility(View.VISIBLE);
        item_village_type_tv1.setVisibility(View.VISIBLE);

        String buildingName = householdListBean.getBuildingName();
        String unitName = householdListBean.getUnitName();
        String roomNum = householdListBean.getRoomNum();
        // Null parts appear as the text "null" because plain string concatenation is used.
        item_village_unit_tv1.setText(buildingName + unitName + roomNum);

        String householdType = householdListBean.getHouseholdType();
        item_village_type_tv1.setText("[" + householdType + "]");

    }
}
