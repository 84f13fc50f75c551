/*
 * Shows the user's past repair reports in a list and opens the details of the one tapped.
 * initParams reads the user, token and community values from shared preferences and asks the
 * presenter for the repair type tables. showRepairType stores the status and type lookups, then
 * schedules the history request half a second later through mHandler. showResult fills the list
 * adapter from the returned beans. onItemClick maps the chosen bean's status and type codes to
 * display names before handing the bean to RepairDetailsActivity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.HistoryReportAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DeviceRepairHistoryBean;
import com.ixdavo.yunduijiang.bean.RepairHistoryBean;
import com.ixdavo.yunduijiang.bean.ReplayTypeBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.HistoryReportPresenter;
import com.ixdavo.yunduijiang.views.HistoryReportView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryReportActivity extends BaseActivity<HistoryReportPresenter, HistoryReportView> implements HistoryReportView{

    @BindView(R.id.history_report_lv)
    ListView history_report_lv;

    private String authorization = "";
    private String user_id;
    private String community_code;
    private String communityId;
    /**
     * Starts empty, so a tap before any list arrives fails the size check in onItemClick. A
     * successful result replaces it as a whole.
     */
    private List<RepairHistoryBean> propertyRepairList = new ArrayList<RepairHistoryBean>();
    /**
     * Status lookup in which each bean pairs a stored repair status code with its display text. It
     * stays null until showRepairType sees a success tag.
     */
    private List<ReplayTypeBean> replayTypeBeans;
    /**
     * Repair type lookup with the same store-to-display pairing, taken from the separate type
     * entry of the same result.
     */
    private List<ReplayTypeBean> typeBeans;

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_report;
    }

    @Override
    protected void initParams() {
        user_id = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        communityId = getStringShareValue("ixdavo_share_app_user_community");
        community_code = getStringShareValue("ixdavo_share_app_community_code");

        // Only the type tables are requested here. The history list is requested later through
        // message 1 on mHandler.
        presenter.getRepairTypeInfo(mContext, community_code, user_id, authorization, false);
    }

    @Override
    protected void initView() {
        action_title.setText("历史上报");
        action_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.action_back})
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Message what 1 sends the history request. Other codes are ignored. The handler uses the
     * looper of the thread that constructs the activity.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    presenter.getHistoryReportInfo(mContext, user_id, communityId, authorization);

                    break;

                default:
                    break;
            }

        }

    };

    @OnItemClick(R.id.history_report_lv)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // position indexes propertyRepairList directly, so the adapter must be built from this
        // same list, as showResult does.
        if(null != propertyRepairList && propertyRepairList.size() > 0){
            RepairHistoryBean repairHistoryBean = propertyRepairList.get(position);
            Bundle bundle = new Bundle();
            String displayValue = "";
            // A null status lookup is swapped for an empty list, which leaves displayValue empty.
            // The first case-insensitive match on the store value wins. The bean's repair status
            // must be non-null, because this loop is outside the try.
            for(ReplayTypeBean bean : null != replayTypeBeans ? replayTypeBeans : new ArrayList<ReplayTypeBean>()){
                String storeValue = bean.getStoreValue();
                String repairStatus = repairHistoryBean.getRepairStatus();
                if(repairStatus.equalsIgnoreCase(storeValue)){
                    displayValue = bean.getDisplayValue();
                    break;
                }
            }

            // Unlike the status loop, a null typeBeans or a null repair type is caught here. In
            // that case the type name is never set.
            try {
                String displayType = "";
                for(ReplayTypeBean bean : typeBeans){
                    String storeValue = bean.getStoreValue();
                    String repairStatus = repairHistoryBean.getRepairType();
                    if(repairStatus.equalsIgnoreCase(storeValue)){
                        displayType = bean.getDisplayValue();
                        break;
                    }
                }
                repairHistoryBean.setRepairTypeName(displayType);
            } catch (Exception e) {
            }

            repairHistoryBean.setRepairStatusName(displayValue);
            bundle.putSerializable("repair_history_key", repairHistoryBean);
            // The bean goes out as a Serializable extra under repair_history_key, carrying both
            // display names filled in above.
            startActivity(RepairDetailsActivity.class, bundle);
        }
    }

    /**
     * Supplies the factory that PresenterLoder calls to build the presenter, here over a new
     * IUserAllMode model.
     */
    @Override
    public Loader<HistoryReportPresenter> onCreateLoader(int paramInt, Bundle paramBundle) {
        return new PresenterLoder<>(this, new PresenterFactory<HistoryReportPresenter>() {

            @Override
            public HistoryReportPresenter crate() {
                return new HistoryReportPresenter(new IUserAllMode());
            }
        });

    }

    @Override
    public void showResult(Map<String, Object> result) {
        // The list changes only when the tag is a success and isSuccess is true. Every other tag,
        // NET_ERR included, leaves the screen unchanged.
        if(null != result){
            String tag = (String) result.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(tag)){
                final DeviceRepairHistoryBean loginBean = (DeviceRepairHistoryBean) result.get("ixdavo_result_data");
                if(tag.equals(HttpResultCodeConstants.SUCCESS)){
                    boolean isSuccess = loginBean.getIsSuccess();
                    if(isSuccess){
                        propertyRepairList = loginBean.getPropertyRepairList();
                        // replayTypeBeans is passed in as it stands now. It is null if the type
                        // result never carried a success tag.
                        HistoryReportAdpter mHistoryReportAdpter = new HistoryReportAdpter(mContext, propertyRepairList, replayTypeBeans);
                        history_report_lv.setAdapter(mHistoryReportAdpter);
                    }
                }else if(tag.equals(HttpResultCodeConstants.NET_ERR)){

                }
            }
        }
    }

    @Override
    public void showRepairType(Map<String, Object> result) {
        // The delayed history request below is scheduled whatever the tag, so the list still loads
        // when both lookups stay null.
        if(null != result){
            String tag = (String) result.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(tag)){
                if(tag.equals(HttpResultCodeConstants.SUCCESS)){
                    // Unchecked casts: the map must hold a List of ReplayTypeBean under both data
                    // keys, or a later loop fails.
                    replayTypeBeans = (List<ReplayTypeBean>) result.get("ixdavo_result_data");
                    typeBeans = (List<ReplayTypeBean>) result.get("ixdavo_result_data_type");
                }
            }
        }
        // Load the history list once the repair types are known
        mHandler.sendEmptyMessageDelayed(1, 500);
    }
}
