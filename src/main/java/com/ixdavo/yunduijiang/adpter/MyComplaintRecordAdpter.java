package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.CommonAdapter;
import com.ixdavo.yunduijiang.bean.ComplaintRecordBean;
import com.ixdavo.yunduijiang.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for complaint records that shows each record's content in an expandable text view, a
 * type label with a colored background, a status label, the creation time and a grid of attached
 * images. Type and status are int codes turned into text through two maps passed at construction,
 * keyed by the code's decimal string. The collapsed state lives in each bean, so expanding a row
 * survives view recycling. Rows reuse a ButterKnife-bound ViewHolder from the view tag.
 */
public class MyComplaintRecordAdpter extends CommonAdapter<ComplaintRecordBean> {
    /**
     * Keys are decimal strings of complaint type codes, e.g. "1"; a missing key yields null and
     * the label shows no text.
     */
    private Map<String, String> complainTypeMaps;
    /**
     * Keys are decimal strings of status codes, looked up the same way as the type map.
     */
    private Map<String, String> complainStatusMaps;

    public MyComplaintRecordAdpter(Context context, List<ComplaintRecordBean> mDatas, Map<String, String> complainTypeMap, Map<String, String> complainStatusMap) {
        super(context, mDatas);
        complainTypeMaps = complainTypeMap;
        complainStatusMaps = complainStatusMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_my_complaint_record, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Final so the listener below can capture the bean and write the expand state back into
        // it.
        final ComplaintRecordBean complaintRecordBean = mDatas.get(position);

        // The bean's collapsed flag is passed in so a recycled view shows this record's own expand
        // state, not the previous record's.
        holder.expandable_text.setText(complaintRecordBean.getContent(), complaintRecordBean.isCollapsed());
        // A new listener replaces the old one on each bind, so state changes are always written to
        // the bean now shown in the row.
        holder.expandable_text.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                // The bean stores collapsed, the inverse of the expanded flag the view reports.
                complaintRecordBean.setCollapsed(!isExpanded);
            }
        });

        //投诉建议的类型
        int complainType = complaintRecordBean.getComplainType();
        //投诉建议的受理状态
        int complainStatus = complaintRecordBean.getComplainStatus();

        // Concatenating with an empty string turns the int into the map's key format, e.g. 2
        // becomes "2".
        String complainTypeStr = complainTypeMaps.get("" + complainType);

        String complainStatusStr = complainStatusMaps.get("" + complainStatus);

        holder.item_my_complaint_record_type_tv.setText(complainTypeStr);

        // Type code 1 gets the red background and every other code the blue one; both branches set
        // it so recycled rows never keep the wrong color.
        if (complainType == 1) {
            holder.item_my_complaint_record_type_tv.setBackgroundResource(R.drawable.my_complaint_record_radius_red);
        } else {
            holder.item_my_complaint_record_type_tv.setBackgroundResource(R.drawable.my_complaint_record_radius_blue);
        }
        holder.item_my_complaint_record_status_tv.setText(complainStatusStr);
        String createtime = complaintRecordBean.getCreatetime();
        holder.item_my_complaint_record_time_tv.setText(createtime);

        String imgUrlList = complaintRecordBean.getImgUrlList();

        // With no image string the grid is hidden, so a recycled row does not show the previous
        // record's pictures.
        if (!TextUtils.isEmpty(imgUrlList)) {

            List<String> imgs = new ArrayList<>();

            // The string is a comma-separated list of URLs; e.g. "a.jpg,b.jpg" gives two grid
            // cells. split drops trailing empty pieces but keeps empty ones in between.
            String[] urlList = imgUrlList.split(",");


            for (String imgUrl : urlList) {
                imgs.add(imgUrl);
            }
            holder.item_my_complaint_record_gv.setVisibility(View.VISIBLE);
            // A new RepairDetailsAdpter over the URL list is created and set on each bind instead
            // of reusing the grid's current adapter.
            RepairDetailsAdpter adpter = new RepairDetailsAdpter(mContext, imgs);
            holder.item_my_complaint_record_gv.setAdapter(adpter);

        } else {
            holder.item_my_complaint_record_gv.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.expandable_text)
        ExpandableTextView expandable_text;
        @BindView(R.id.item_my_complaint_record_gv)
        GridView item_my_complaint_record_gv;
        @BindView(R.id.item_my_complaint_record_type_tv)
        TextView item_my_complaint_record_type_tv;
        @BindView(R.id.item_my_complaint_record_time_tv)
        TextView item_my_complaint_record_time_tv;

        @BindView(R.id.item_my_complaint_record_status_tv)
        TextView item_my_complaint_record_status_tv;
    }
}
