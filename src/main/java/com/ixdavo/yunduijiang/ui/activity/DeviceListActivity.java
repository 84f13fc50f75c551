/*
 * Shows the current user's devices in a list. During setup the presenter is asked for the list
 * using three stored string values. The answer comes back through showDeviceListResult. That
 * method either fills the ListView with a new adapter or, on a network error, posts message 9 to
 * mHandler so a no-network toast appears. The presenter is supplied by the loader built in
 * onCreateLoader, and the back button finishes the screen.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DeviceListAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DeviceListBean;
import com.ixdavo.yunduijiang.bean.DevicesListChildBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.DeviceListPresenter;
import com.ixdavo.yunduijiang.views.DeviceListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceListActivity extends BaseActivity<DeviceListPresenter,DeviceListView>implements  DeviceListView{
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.dev_list_lv)
    ListView dev_list_lv;
    private List<String> mList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_list;
    }

    @Override
    protected void initParams() {

        // The values are read by key through getStringShareValue and passed in the order community
        // code, user id, uuid; the answer is delivered through showDeviceListResult, not returned
        // here.
        presenter.getDeviceList(mContext, getStringShareValue("ixdavo_share_app_community_code"), getStringShareValue("ixdavo_share_app_user_id"), getStringShareValue("ixdavo_share_app_uuid"));
    }

    @Override
    protected void initView() {
        action_title.setText("设备列表");
        action_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.action_back})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.action_back:   //返回
                defaultFinish();
                break;
        }
    }


    @Override
    public void showDeviceListResult(Map<String, Object> mListDeviceResult) {
        if (mListDeviceResult != null) {
            // The map carries a status under "ixdavo_resultTag" and, on success, a DeviceListBean
            // under "ixdavo_result_data". A null map or an empty tag is dropped without any
            // feedback.
            String DeviceListResultTag = (String) mListDeviceResult.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(DeviceListResultTag)) {
                // Only SUCCESS and NET_ERR are handled; any other tag leaves the list as it was
                // and shows nothing.
                if (DeviceListResultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    DeviceListBean devicesBinding = (DeviceListBean) mListDeviceResult.get("ixdavo_result_data");
                    List<DevicesListChildBean> devices = devicesBinding.getDevices();
                    // A fresh adapter is built on each success, so a repeated result replaces the
                    // previous rows instead of adding to them.
                    DeviceListAdpter deviceListAdpter = new DeviceListAdpter(mContext, devices);
                    dev_list_lv.setAdapter(deviceListAdpter);
                } else if (DeviceListResultTag.equals(HttpResultCodeConstants.NET_ERR)) {
                    // The toast goes through mHandler, which is bound to the looper of the thread
                    // that created the activity, so it is shown there even if this callback runs
                    // on another thread.
                    mHandler.sendEmptyMessage(9);
                }
            }

        }
    }
    /**
     * Only what 9 is acted on; any other message code is ignored.
     */
    Handler mHandler = new Handler(){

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
    public Loader<DeviceListPresenter> onCreateLoader(int id, Bundle args) {
        // The loader holds a factory rather than a presenter; the factory's crate method builds a
        // DeviceListPresenter over a new IUserAllMode each time it is called.
        return new PresenterLoder<DeviceListPresenter>(this, new PresenterFactory<DeviceListPresenter>(){

            @Override
            public DeviceListPresenter crate() {
                return new DeviceListPresenter(new IUserAllMode());

            }


        });
    }
}
