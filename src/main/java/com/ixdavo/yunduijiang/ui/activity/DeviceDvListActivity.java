/*
 * Shows a device list screen with a back button. Its rows are five strings built in initParams and
 * handed to a DeviceDvListAdpter. onCreateLoader supplies a DeviceDvListPresenter backed by
 * IUserAllMode, and the back button finishes the screen.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DeviceDvListAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.DeviceDvListPresenter;
import com.ixdavo.yunduijiang.views.DeviceDvListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceDvListActivity extends
        BaseActivity<DeviceDvListPresenter, DeviceDvListView> implements DeviceDvListView {

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.device_list_lv)
    ListView device_list_lv;
    /**
     * Filled by initParams and passed to the adapter as its row data.
     */
    private List<String> mList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void initParams() {
        // i runs from 0 to 4, and i + "" turns each value into text, so the list holds "0" through
        // "4".
        for (int i = 0; i < 5; i++) {
            mList.add(i + "");
        }
        DeviceDvListAdpter deviceListAdpter = new DeviceDvListAdpter(mContext, mList);
        // The adapter is set in initParams, so device_list_lv must already be bound when
        // initParams runs.
        device_list_lv.setAdapter(deviceListAdpter);
    }

    @Override
    protected void initView() {
        action_title.setText("设备列表");
        action_back.setVisibility(View.VISIBLE);

    }

    @Override
    public Loader<DeviceDvListPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<DeviceDvListPresenter>() {
            @Override
            public DeviceDvListPresenter crate() {
                return new DeviceDvListPresenter(new IUserAllMode());
            }
        });
    }

    @OnClick({R.id.action_back})
    public void onClick(View v) {
        // Only the back button is routed here, and it closes the screen through defaultFinish.
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDeviceDvListResult(Map<String, Object> result) {

    }
}
