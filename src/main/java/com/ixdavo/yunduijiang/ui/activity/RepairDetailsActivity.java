/*
 * Shows one repair record passed in the launching intent: initParams takes the RepairHistoryBean
 * from the extras and initView copies its fields into the text views. A comma-separated image URL
 * string is split into imgs, which backs both the grid adapter and the item-click lookup, so
 * tapping a cell opens CheckDetailsImgActivity with that URL. When there are no URLs, the grid
 * gets no adapter and a no-photo label is shown.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.RepairDetailsAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.bean.RepairHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailsActivity extends BaseActivity {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.repair_details_id_tv)
    TextView repair_details_id_tv;//设备编号
    @BindView(R.id.repair_details_problem_tv)
    TextView repair_details_problem_tv;//问题标题
    @BindView(R.id.repair_details_state_tv)
    TextView repair_details_state_tv;//问题状态
    @BindView(R.id.repair_details_adress_tv)
    TextView repair_details_adress_tv;//问题地址
    @BindView(R.id.repair_details_up_time_tv)
    TextView repair_details_up_time_tv;//上报时间
    @BindView(R.id.repair_details_chuli_time_tv)
    TextView repair_details_chuli_time_tv;//处理时间
    @BindView(R.id.repair_details_type_tv)
    TextView repair_details_type_tv;//维护类型
    @BindView(R.id.repair_details_show_photo_tv)
    TextView repair_details_show_photo_tv;//无图片
    @BindView(R.id.repair_details_gv)
    GridView repair_details_gv;
    private RepairHistoryBean repairHistoryBean;
    /**
     * Filled once in initView, and grid positions index straight into this list.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_details;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // Precondition: the intent carries extras holding a serializable RepairHistoryBean under
        // repair_history_key, since getExtras returns null for an intent with no extras.
        repairHistoryBean = (RepairHistoryBean) intent.getExtras().getSerializable("repair_history_key");
    }

    @OnItemClick({R.id.repair_details_gv})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position matches imgs because the adapter was built from this same list in the same
        // order.
        String imgUrls = imgs.get(position);
        bigPic(imgUrls);
    }

    private void bigPic(String bigImgUrl) {
        Bundle b = new Bundle();
        b.putString("user_check_big_img_key", bigImgUrl);
        startActivity(CheckDetailsImgActivity.class, b);
    }

    @Override
    protected void initView() {
        // repairHistoryBean must already be set by initParams because it is read here without a
        // null check.
        action_title.setText("报修详情");
        action_back.setVisibility(View.VISIBLE);
        String reportProblem = repairHistoryBean.getReportProblem();//问题标题
        repairHistoryBean.getStatus();
        repair_details_problem_tv.setText(reportProblem);
        String repairStatusName = repairHistoryBean.getRepairStatusName();//问题状态
        repair_details_state_tv.setText(repairStatusName);
        String deviceId = repairHistoryBean.getDeviceNum();//设备id
        String location = repairHistoryBean.getLocation();//地址
        // Location and device number are set only when they are non-empty, which leaves the
        // layout's text in place otherwise, while the other fields are set as returned.
        if (!TextUtils.isEmpty(location)) {
            repair_details_adress_tv.setText(location);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            repair_details_id_tv.setText(deviceId);
        }
        String createtime = repairHistoryBean.getCreatetime();
        repair_details_up_time_tv.setText(createtime);
        String modifytime = repairHistoryBean.getModifytime();
        repair_details_chuli_time_tv.setText(modifytime);
        String reportImgUrl = repairHistoryBean.getReportImgUrl();
        String repairTypeName = repairHistoryBean.getRepairTypeName();
        repair_details_type_tv.setText(repairTypeName);
        if (!TextUtils.isEmpty(reportImgUrl)) {
            // split drops trailing empty strings, so "a.jpg,b.jpg," gives two entries and two grid
            // cells, whereas a leading comma would add an empty first entry.
            String[] urlList = reportImgUrl.split(",");
            for (String imgUrl : urlList) {
                imgs.add(imgUrl);
            }
            RepairDetailsAdpter adpter = new RepairDetailsAdpter(mContext, imgs);
            repair_details_gv.setAdapter(adpter);
        } else {
            repair_details_show_photo_tv.setText("照片：无");
        }
    }

    @OnClick({R.id.action_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            default:
                break;

        }
    }
}
