/*
 * Lets the user choose which device groups a device is added to. initParams reads the device codes
 * from the launching intent and the stored id and uuid, and immediately asks the presenter for the
 * group list. showResult replaces the list with the fetched groups, pre-checks those named in the
 * server's selected-id string and binds a new adapter. Item taps toggle a group's check mark when
 * the device is online. The confirm button sends the checked ids through addToGroupInfo, and
 * showSuccessResult finishes the screen on success or shows the server's message.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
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
import com.ixdavo.yunduijiang.adpter.AuthorityConfigAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.DeviceGroupConfigBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.AuthorityConfigPresenter;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.views.AuthorityConfigView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthorityConfigActivity extends BaseActivity<AuthorityConfigPresenter, AuthorityConfigView> implements AuthorityConfigView {


    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.authority_config_lv)
    ListView authority_config_lv;
    @BindView(R.id.action_right)
    TextView action_icon_right;

    /**
     * appID comes from the stored user id and authorization from the stored uuid; both go with
     * every presenter call.
     */
    private String appID, authorization;
    /**
     * Starts empty and is replaced wholesale by each successful fetch; the adapter works on this
     * same list object.
     */
    private List<DeviceGroupConfigBean> list = new ArrayList<>();
    /**
     * Stays null until the first successful fetch with a non-empty list.
     */
    private AuthorityConfigAdpter adpter;
    private String deviceId;
    private String devNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authority_config;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // The launching intent must carry extras, since getExtras is dereferenced without a null
        // check.
        Bundle extras = intent.getExtras();
        String communityDeviceCode = extras.getString("share_community_device_code");
        deviceId = extras.getString("share_device_id_code");
        devNum = extras.getString("share_authority_config_deviceNum_code");

        appID = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        presenter.getConfigDeviceGroupInfo(mContext, appID, communityDeviceCode, devNum, authorization);
    }

    @Override
    protected void initView() {
        action_title.setText("设备配置");
        action_back.setVisibility(View.VISIBLE);
        action_icon_right.setVisibility(View.VISIBLE);
        action_icon_right.setText("确定");
    }

    @OnClick({R.id.action_back, R.id.action_right})
    public void onClick(View view) {
        String strId = "";
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.action_right:
                // With no groups loaded, the confirm tap does nothing.
                if (CommonUtils.isNotEmpty(list)) {
                    StringBuilder builder = new StringBuilder();
                    for (DeviceGroupConfigBean bean : list) {
                        boolean check = bean.isCheck();
                        if (check) {
                            int id = bean.getId();
                            // Each checked id is followed by a comma. For example, checked ids 3
                            // and 7 give "3,7,", and with nothing checked an empty string is still
                            // sent.
                            builder.append(id).append(",");
                        }
                    }
                    strId = builder.toString();
                    presenter.addToGroupInfo(mContext, strId, deviceId, appID, authorization);
                }
                break;
        }
    }

    @OnItemClick(R.id.authority_config_lv)
    public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
        // Toggling is refused offline, even though it only changes local state.
        boolean isNetWork = CommonUtils.isConnected(mContext);
        if (isNetWork) {
            // Guards against a position beyond the current list, for example after the list has
            // been replaced.
            if (postion < list.size()) {
                DeviceGroupConfigBean deviceGroupConfigBean = list.get(postion);
                boolean check = deviceGroupConfigBean.isCheck();
                deviceGroupConfigBean.setCheck(!check);
                // The bean is mutated in place, so set stores the same object; refreshDate then
                // redraws the rows.
                list.set(postion, deviceGroupConfigBean);
                adpter.refreshDate(list);
            }
        } else {
            showToast("无网络！");
        }

    }


    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // The old list is emptied before the reference is replaced, which also empties
                    // any adapter still holding it.
                    if (CommonUtils.isNotEmpty(list)) {
                        list.clear();
                    }
                    list = (List<DeviceGroupConfigBean>) result.get("ixdavo_result_data");
                    String selectedGroupId = (String) result.get("result_selected_groupid");

                    if (CommonUtils.isNotEmpty(list)) {
                        if (!TextUtils.isEmpty(selectedGroupId)) {
                            // Every id in the string is compared case-insensitively with each
                            // group's id as text. For example, "2,5" checks the groups with ids 2
                            // and 5, and ids with no matching group are ignored.
                            String[] split = selectedGroupId.split(",");
                            if (split != null && split.length > 0) {
                                for (String s : split) {

                                    for (int i = 0; i < list.size(); i++) {
                                        DeviceGroupConfigBean groupUnitListBean = list.get(i);
                                        String id = groupUnitListBean.getId() + "";
                                        if (s.equalsIgnoreCase(id)) {
                                            groupUnitListBean.setCheck(true);
                                            list.set(i, groupUnitListBean);
                                        }
                                    }
                                }
                            }
                        }

                        // A fresh adapter is built for each fetch, with the device number passed
                        // in before it is attached.
                        adpter = new AuthorityConfigAdpter(mContext, list);
                        adpter.setDevNum(devNum);
                        authority_config_lv.setAdapter(adpter);

                    }

                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    // Message 9 makes mHandler show the no-network toast.
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }

    @Override
    public void showSuccessResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonBean = (CommonBean) result.get("ixdavo_result_data");
                    // A missing payload, or a tag other than SUCCESS, produces no feedback.
                    if (commonBean != null) {
                        boolean isSuccess = commonBean.getIsSuccess();
                        // On success the screen closes; otherwise the server's message is shown
                        // and the user can adjust and resend.
                        if (isSuccess) {
                            showToast("发送成功");
                            defaultFinish();
                        } else {
                            String msg = commonBean.getMsg();
                            showToast(msg);
                        }
                    }

                }
            }
        }
    }

    /**
     * Only message code 9 is acted on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    showToast("当前无网络!");
                    break;
            }
        }
    };


    @Override
    public Loader<AuthorityConfigPresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps the presenter; the factory builds it with an IUserAllMode model.
        return new PresenterLoder<>(this, new PresenterFactory<AuthorityConfigPresenter>() {
            @Override
            public AuthorityConfigPresenter crate() {
                return new AuthorityConfigPresenter(new IUserAllMode());
            }
        });
    }

}
