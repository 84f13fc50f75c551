/*
 * Adapter that turns a list of RepairHistoryBean into rows showing the reported problem, the
 * creation time and a status label. The status label comes from comparing the bean's repair status
 * code, ignoring case, with the storeValue of each ReplayTypeBean passed at construction and
 * showing the displayValue of a match. Rows are recycled through a ViewHolder stored as the view
 * tag, and ButterKnife fills its fields once per inflated view.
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
import com.ixdavo.yunduijiang.bean.RepairHistoryBean;
import com.ixdavo.yunduijiang.bean.ReplayTypeBean;
import com.ixdavo.yunduijiang.utils.CommonUtils;

import java.util.List;

public class HistoryReportAdpter extends CommonAdapter<RepairHistoryBean> {

    /**
     * Table of status codes to display text; when it is null or empty the loop in getView is
     * skipped and the state text is not set.
     */
    private List<ReplayTypeBean> replayTypeBeans;

    public HistoryReportAdpter(Context context, List<RepairHistoryBean> mDatas, List<ReplayTypeBean> replayTypeBean) {
        super(context, mDatas);
        replayTypeBeans = replayTypeBean;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated view needs binding; a recycled convertView already carries its
        // holder in the tag set just below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_history_report, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        RepairHistoryBean repairHistoryBean = mDatas.get(position);
        String reportProblem = repairHistoryBean.getReportProblem();
        String createtime = repairHistoryBean.getCreatetime();
        holder.item_history_report_name_tv.setText(reportProblem);
        // The creation time is shown unformatted after a fixed label prefix.
        holder.item_history_report_time_tv.setText("上报时间：" + createtime);

        String repairStatus = repairHistoryBean.getRepairStatus();

        // The loop does not stop at a match, so if two entries share a storeValue the later one's
        // text wins. With no match the state view keeps whatever text a recycled row showed last.
        if (CommonUtils.isNotEmpty(replayTypeBeans)) {
            for (ReplayTypeBean bean : replayTypeBeans) {
                String storeValue = bean.getStoreValue();
                if (repairStatus.equalsIgnoreCase(storeValue)) {
                    String displayValue = bean.getDisplayValue();
                    holder.item_history_report_state_tv.setText(displayValue);

                }
            }
        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_history_report_name_tv)
        TextView item_history_report_name_tv;
        @BindView(R.id.item_history_report_time_tv)
        TextView item_history_report_time_tv;
        @BindView(R.id.item_history_report_state_tv)
        TextView item_history_report_state_tv;

    }
}
