/*
 * Lists the user's complaints with a title-bar popup that filters them by status or by type.
 * initParams first requests the complaint type info. showComplaintTypeResult fills the status and
 * type lists, builds maps from store value to display value, and builds the popup. It then has
 * mHandler request the unfiltered list 500 ms later, whether or not the type info arrived. Each
 * popup choice requests the list again with one filter set and the other left null. showResult
 * puts the records into a single adapter that also receives both maps.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.MyComplaintRecordAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommunityComplaintTypeBean;
import com.ixdavo.yunduijiang.bean.ComplaintRecordBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyComplaintRecordPresenter;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.view.MyComplaintPopup;
import com.ixdavo.yunduijiang.views.MyComplaintRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的投诉
 */
public class MyComplaintRecordActivity extends BaseActivity<MyComplaintRecordPresenter, MyComplaintRecordView>
        implements MyComplaintRecordView {
    @BindView(R.id.my_complaint_record_lv)
    ListView my_complaint_record_lv;

    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.action_title)
    TextView action_title;

    @BindView(R.id.action_icon_right)
    TextView action_icon_right;

    @BindView(R.id.homepage_title_view)
    RelativeLayout homepage_title_view;

    /**
     * Created on the first non-empty reply and reused afterwards through refreshDate. An empty
     * reply before that leaves the list without an adapter.
     */
    private MyComplaintRecordAdpter adpter;
    private String userId;
    private String authorization;
    private String community_id;
    private String community_code;
    /**
     * Built only after the type info succeeds. Until then the right title button does nothing, and
     * the listeners that use it cannot fire.
     */
    private MyComplaintPopup middlePopup;
    private List<CommunityComplaintTypeBean.ComplainStatusListBean> complainStatusList;
    private List<CommunityComplaintTypeBean.ComplainTypeListBean> complainTypeList;

    /**
     * Maps each type's store value to its display value. It is filled in showComplaintTypeResult
     * and handed to the adapter.
     */
    private Map<String, String> complainTypeMap = new HashMap<>();
    /**
     * Maps each status's store value to its display value, filled alongside complainTypeMap.
     */
    private Map<String, String> complainStatusMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_complaint_record;
    }

    @Override
    protected void initParams() {
        community_id = getStringShareValue("ixdavo_share_app_user_community");
        userId = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        community_code = getStringShareValue("ixdavo_share_app_community_code");
        // Only the type info is requested here; the complaint list itself is requested by mHandler
        // once that reply has arrived.
        presenter.getComplainTypeInfo(mContext, community_code, userId, authorization);

    }

    @Override
    protected void initView() {
        action_title.setText("我的投诉");
        action_back.setVisibility(View.VISIBLE);
        action_icon_right.setVisibility(View.VISIBLE);
        action_icon_right.setText("全部");
    }

    /**
     * Back finishes the screen. The right button shows the popup under the title view once the
     * type info has built it.
     */
    @OnClick({R.id.action_back, R.id.action_icon_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.action_icon_right://全部
                if (middlePopup != null) {
                    middlePopup.show(homepage_title_view, mContext);
                }
                break;
        }


    }

    private void setPopup() {
        // Of the two item listeners, the first indexes complainStatusList and the second
        // complainTypeList. The click listener handles the popup's all option.
        middlePopup = new MyComplaintPopup(mContext, getWidth(), getHeight(), onItemClickListener, onItemClickListener2, mOnClickListener, complainStatusList, complainTypeList);

    }

    /**
     * The all option highlights the popup's all label, clears both selections with -1, resets the
     * right button label, and requests the list with empty strings for both filters.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            middlePopup.getPop_complaint_all_tv().setTextColor(Color.parseColor("#FFD700"));
            middlePopup.getPop_complaint_all_tv().setBackgroundResource(R.drawable.radius_rectangle_popup_check_shape);

            middlePopup.Refresh(-1, -1);
            middlePopup.dismiss();
            action_icon_right.setText("全部");
            presenter.getMyComplainListInfo(mContext, community_id, "", "", userId, authorization);

        }
    };
    /**
     * A status choice unhighlights the all label and marks the status at this position, clearing
     * the type with -1. It shows the status display value and requests the list filtered by that
     * status store value, with the type null.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            middlePopup.getPop_complaint_all_tv().setTextColor(Color.parseColor("#aaaaaa"));
            middlePopup.getPop_complaint_all_tv().setBackgroundResource(R.drawable.radius_rectangle_popup_shape);

            middlePopup.Refresh(position, -1);
            middlePopup.dismiss();
            CommunityComplaintTypeBean.ComplainStatusListBean complainStatusListBean = complainStatusList.get(position);
            String displayValue = complainStatusListBean.getDisplayValue();
            action_icon_right.setText(displayValue);
            String storeValue = complainStatusListBean.getStoreValue();
            presenter.getMyComplainListInfo(mContext, community_id, null, storeValue, userId, authorization);

        }
    };
    /**
     * A type choice mirrors the status listener: it marks the type at this position, clears the
     * status with -1, and requests the list with the type store value and a null status.
     */
    private AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            middlePopup.getPop_complaint_all_tv().setTextColor(Color.parseColor("#aaaaaa"));
            middlePopup.getPop_complaint_all_tv().setBackgroundResource(R.drawable.radius_rectangle_popup_shape);

            middlePopup.Refresh(-1, position);
            middlePopup.dismiss();
            CommunityComplaintTypeBean.ComplainTypeListBean complainTypeListBean = complainTypeList.get(position);
            String displayValue = complainTypeListBean.getDisplayValue();
            action_icon_right.setText(displayValue);
            String storeValue = complainTypeListBean.getStoreValue();
            presenter.getMyComplainListInfo(mContext, community_id, storeValue, null, userId, authorization);
        }
    };

    @Override
    public void showResult(Map<String, Object> result) {
        if (result == null) return;
        String resultTag = (String) result.get("ixdavo_resultTag");
        if (TextUtils.isEmpty(resultTag)) return;
        if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
            List<ComplaintRecordBean> complaintRecordList = (List<ComplaintRecordBean>) result.get("ixdavo_result_data");
            if (CommonUtils.isNotEmpty(complaintRecordList)) {
                if (adpter == null) {
                    adpter = new MyComplaintRecordAdpter(mContext, complaintRecordList, complainTypeMap, complainStatusMap);
                    my_complaint_record_lv.setAdapter(adpter);
                } else {
                    adpter.refreshDate(complaintRecordList);
                }
            } else {
                if (adpter != null) {
                    adpter.refreshDate(complaintRecordList);
                }
            }
        } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {
            mHandler.sendEmptyMessage(9);
        }

    }

    /**
     * Message 1 requests the unfiltered list, with both filters null; message 9 shows the
     * no-network toast. Other codes do nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    presenter.getMyComplainListInfo(mContext, community_id, null, null, userId, authorization);
                    break;
                case 9:
                    showToast("当前无网络!");
                    break;
            }

        }
    };

    @Override
    public void showComplaintTypeResult(Map<String, Object> result) {
        if (result != null) {
            String resultTag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag) && resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                CommunityComplaintTypeBean communityComplaintTypeBean = (CommunityComplaintTypeBean) result.get("ixdavo_result_data");
                // Both lists must be non-null here, because the loops iterate them directly.
                complainStatusList = communityComplaintTypeBean.getComplainStatusList();

                for (CommunityComplaintTypeBean.ComplainStatusListBean complainStatus : complainStatusList) {
                    String key = complainStatus.getStoreValue();
                    String value = complainStatus.getDisplayValue();
                    // A duplicate store value keeps the last display value seen.
                    complainStatusMap.put(key, value);
                }
                complainTypeList = communityComplaintTypeBean.getComplainTypeList();
                for (CommunityComplaintTypeBean.ComplainTypeListBean complainType : complainTypeList) {
                    String key = complainType.getStoreValue();
                    String value = complainType.getDisplayValue();
                    complainTypeMap.put(key, value);
                }
                setPopup();

            }
        }
        // One message 1 is posted per call, so each type-info reply leads to exactly one
        // unfiltered list request.
        mHandler.sendEmptyMessageDelayed(1, 500);
    }


    @Override
    public Loader<MyComplaintRecordPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<MyComplaintRecordPresenter>() {
            @Override
            public MyComplaintRecordPresenter crate() {
                return new MyComplaintRecordPresenter(new IUserAllMode());
            }
        });
    }


}
