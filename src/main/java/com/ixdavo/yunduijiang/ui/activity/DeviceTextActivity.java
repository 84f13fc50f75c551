/*
 * Runs a device test screen with three actions: remote unlock, a monitor call, and an elevator
 * entry. On start it reads stored account values and intent extras, then asks the presenter for
 * the room number. When that succeeds, showResult posts to mHandler, which requests the group-unit
 * data that decides whether the elevator row is shown. Unlock sends an XML instant message and
 * starts a tick counter; it ends either through the unlock-state broadcast or when the counter
 * runs out. Monitor fills the shared RecvMsg4Jni.callData and runs a SendMsg2Jni task; the native
 * side then calls setMonitorCallBack, which opens the video screen. onDestroy undoes each
 * registration made in initParams.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.SendMsg2Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.GroupUnitBean;
import com.ixdavo.yunduijiang.bean.GroupUnitListBean;
import com.ixdavo.yunduijiang.bean.TestRoomBean;
import com.ixdavo.yunduijiang.bean.XmlEvent;
import com.ixdavo.yunduijiang.config.Constant;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.TestRoomPresenter;
import com.ixdavo.yunduijiang.utils.CountTimeMachines;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.ixdavo.yunduijiang.utils.dxml;
import com.ixdavo.yunduijiang.views.TestRoomView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备测试
 */
public class DeviceTextActivity extends BaseActivity<TestRoomPresenter, TestRoomView>
        implements TestRoomView, RecvMsg4Jni.OnMonitorCallBackListent {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.room_num)
    TextView room_num;
    @BindView(R.id.monitor_tv)
    TextView monitor_tv;
    @BindView(R.id.intercom_tv)
    TextView intercom_tv;
    @BindView(R.id.open_tv)
    TextView open_tv;
    @BindView(R.id.elevator_rl)
    RelativeLayout elevator_rl;

    private String deviceName;
    private String sipAccount;
    private String communityId;
    private String appUserId;
    private String authorization;
    private String deviceID;
    /**
     * Number of timer ticks since the current unlock attempt began; startTimer and pauseCountDown
     * both reset it to 0.
     */
    private int heatIndex;
    /**
     * The app's own account, read from stored values and sent as sip_id inside the unlock message,
     * while sipAccount from the intent is the device the message is sent to.
     */
    private String SIP_ACCOUNT;
    private String HOUSE_ID;

    /**
     * The pending monitor request, kept so cancelAsyncTask can cancel it before a new call starts
     * or when the screen is destroyed.
     */
    private AsyncTask<String, String, String> mCallAsyncTask = null;

    /**
     * First house entry from the group-unit result, passed to the elevator screen; it stays null
     * until showElevatorResult finds a non-empty list.
     */
    private GroupUnitListBean groupUnitListBean;
    private List<GroupUnitListBean> groupUnitList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_test;
    }

    @Override
    protected void initParams() {
        SIP_ACCOUNT = getStringShareValue("ixdavo_share_app_sip_account");
        HOUSE_ID = getStringShareValue("ixdavo_share_app_house_id");
        // Registered here and unregistered in onDestroy, so onCallTime receives XmlEvent posts
        // only while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        communityId = intent.getStringExtra("communityCode");
        sipAccount = intent.getStringExtra("sipAccount");
        deviceName = intent.getStringExtra("deviceName");
        deviceID = intent.getStringExtra("deviceID");
        // Stores the device name for the lifetime of this screen; onDestroy overwrites it with an
        // empty string.
        setStringShareValue("ixdavo_share_app_sip_device_name", deviceName);
        appUserId = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        // Starts the request chain: its reply arrives in showResult, which triggers the group-unit
        // request through mHandler.
        presenter.testRoomNum(mContext ,appUserId, communityId, authorization);
        // Lets the native receiver call setMonitorCallBack on this activity; onDestroy sets the
        // listener back to null.
        RecvMsg4Jni.setMonitorCallBackListent(this);
        registerSipRegStateReceiver();
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("设备测试");

    }

    @OnClick({2131624079, 2131624184, 2131624187, 2131624190, 2131624193})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.open_rl:
                // The dialog and the counter start before the message is sent, so an unlock that
                // never gets a reply still ends after 16 ticks.
                ShowDialog();
                heatIndex = 0;
                startTimer();
                sendImsgUnlock(sipAccount);
                break;
            case R.id.monitor_rl:
                startMonitor(sipAccount);
                break;
            case R.id.elevator_rl:
                Bundle bundle = new Bundle();
                bundle.putSerializable("user_group_unit_key_key", groupUnitListBean);
                startActivity(ElevatorControlDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void startMonitor(String devId) {

        setStringShareValue("ixdavo_share_app_devicename", deviceName);
        RecvMsg4Jni.isSwichActivity = true;

        ShowDialog();
        // callData is a shared static record, so it is cleared first and then filled with the
        // device id, monitor mode and invite status before the request runs.
        RecvMsg4Jni.callData.reset();
        RecvMsg4Jni.callData.setDevId(devId);
        RecvMsg4Jni.callData.setSessionMode(Constant.SessionMode.MONITOR);
        RecvMsg4Jni.callData.setStatus(Constant.CallStatus.INVITE);
        // Only one call request runs at a time: a pending one is cancelled and replaced.
        cancelAsyncTask();
        mCallAsyncTask = new SendMsg2Jni(DeviceTextActivity.this, callCallback, "/talk/monitor").execute();
    }

    private void cancelAsyncTask() {
        if (mCallAsyncTask != null) {
            mCallAsyncTask.cancel(true);
            mCallAsyncTask = null;
        }
    }

    /**
     * A null result means no reply came, so the call is hung up. Registration status 3 shows
     * "响应超时" (response timeout) and any other status shows "不在线" (offline). For a "/talk/monitor"
     * result, SIP code 486 hangs up with "呼叫繁忙" (busy). Any other code of 400 or above, such as
     * 404, hangs up with "呼叫失败" (call failed). Codes below 400, such as 200, leave the call
     * running.
     */
    private final SendMsg2Jni.IfQueryCallback callCallback = new SendMsg2Jni.IfQueryCallback() {
        @Override
        public void callback(String result) {
            disDialog();
            if (result == null) {
                talk.request("/talk/onhook", null);
                if (SystemCurrConfig.getRegistStatus()==3) {
                    showToast("响应超时");
                }else{
                    showToast("不在线");
                }
            } else if (result.equals("/talk/monitor")) {
                int statusCode = RecvMsg4Jni.callData.getSipStatusCode();
                if (statusCode == 486) {
                    talk.request("/talk/onhook", null);
                    showToast("呼叫繁忙");
                } else if (statusCode >= 400) {
                    talk.request("/talk/onhook", null);
                    showToast("呼叫失败");
                }
            }
        }
    };


    private void sendImsgUnlock(String sipID) {
        // Whole seconds since the epoch as a decimal string; for example, 1234567 ms becomes
        // "1234".
        String time = (System.currentTimeMillis()) / 1000 + "";
        dxml info = new dxml();
        info.setText("/params/event_url", "/talk/unlock");
        info.setText("/params/event", "unlock");
        info.setText("/params/app", "talk");
        info.setText("/params/timestamp", time);
        info.setText("/params/sip_id", SIP_ACCOUNT);
        info.setText("/params/house_id", HOUSE_ID);
        // The XML params go as an instant message to the device account sipID, and only then is
        // the unlock request issued.
        talk.sendImsg(sipID, info.toString());
        talk.request("/talk/unlock", null);
    }

    private BroadRcvRegStatus receiver = null;

    /**
     * On the unlock-state broadcast it closes the dialog and stops the counter, then shows "成功"
     * (success) or "失败" (failed); a broadcast without the sipUnlock extra counts as failed.
     */
    private class BroadRcvRegStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ixdavo.evertalk.unlockStateAction".equals(intent.getAction())) {
                disDialog();
                pauseCountDown();
                boolean unlock = intent.getBooleanExtra("sipUnlock", false);
                if (unlock) {
                    open_tv.setText("成功");
                } else {
                    open_tv.setText("失败");
                }
            }
        }
    }

    private void registerSipRegStateReceiver() {
        // The null check keeps registration to one receiver, and onDestroy unregisters it only if
        // it was created.
        if (receiver == null) {
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("com.ixdavo.evertalk.unlockStateAction");
            receiver = new BroadRcvRegStatus();
            registerReceiver(receiver, iFilter);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallTime(XmlEvent event) {
        String xml = event.getXml();
        if (!TextUtils.isEmpty(xml)) {
            intercom_tv.setText(xml);
        }
    }

    @Override
    public void setMonitorCallBack() {
        RecvMsg4Jni.results = true;
        Bundle  bundle = new Bundle();
        bundle.putBoolean("device_text_key",true);
        startActivity(OpneVideoActivity.class, bundle);
    }

    @Override
    public void showResult(Map<String, Object> resultMap) {
        // Only a SUCCESS tag with a non-null bean shows the room number and posts message 1, so
        // the group-unit request is sent only after the room number has loaded.
        if (resultMap != null) {
            String resultTag = (String) resultMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag)) {
                if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    TestRoomBean testRoomBean = (TestRoomBean) resultMap.get("ixdavo_result_data");
                    if (testRoomBean != null) {
                        room_num.setText(testRoomBean.getRoomNum());
                        mHandler.sendEmptyMessage(1);
                    }
                } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {

                }
            }
        }
    }

    @Override
    public void showElevatorResult(Map<String, Object> resultMap) {
        // The elevator row becomes visible only when the request succeeds and the house list is
        // non-empty. The first entry is kept for the elevator screen; every other outcome hides
        // the row.
        if (resultMap != null) {
            String resultTag = (String) resultMap.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag)) {
                if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    GroupUnitBean groupUnitBean = (GroupUnitBean) resultMap.get("ixdavo_result_data");
                    if (groupUnitBean.getIsSuccess()) {
                        groupUnitList = groupUnitBean.getHouseList();
                        if (groupUnitList != null && groupUnitList.size() > 0) {
                            groupUnitListBean = groupUnitList.get(0);
                            elevator_rl.setVisibility(View.VISIBLE);
                        }else{
                            elevator_rl.setVisibility(View.GONE);
                        }
                    } else {
                        elevator_rl.setVisibility(View.GONE);
                    }
                } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {

                }
            }
        }
    }

    @Override
    public Loader<TestRoomPresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps the presenter, which it builds with a new IUserAllMode.
        return new PresenterLoder<TestRoomPresenter>(this, new PresenterFactory<TestRoomPresenter>() {
            @Override
            public TestRoomPresenter crate() {
                return new TestRoomPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
        setStringShareValue("ixdavo_share_app_sip_device_name", "");
        RecvMsg4Jni.setMonitorCallBackListent(null);
        cancelAsyncTask();
        pauseCountDown();
    }

    /**
     * Shared by the broadcast receiver, the tick handler and onDestroy; it resets the tick count
     * even when no counter is running.
     */
    public void pauseCountDown() {
        heatIndex = 0;
        if (countTimeMachines != null) {
            countTimeMachines.stopTime();
        }
    }

    private void startTimer() {
        heatIndex = 0;
        if (countTimeMachines != null) {
            countTimeMachines.starTime();
        }
    }

    /**
     * Each tick adds one. On the 16th tick (heatIndex > 15) the unlock is shown as failed and the
     * countdown stops, resetting the count to 0.
     */
    CountTimeMachines countTimeMachines = new CountTimeMachines() {
        @Override
        public void onTick() {
            heatIndex++;
            if (heatIndex > 15) {
                open_tv.setText("失败");
                disDialog();
                pauseCountDown();
            }
        }
    };

    /**
     * Every message, whatever its what value, requests the group-unit data for this community and
     * device, with an empty string as the third argument.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.getGroupUnit(mContext, communityId, "", deviceID, appUserId, authorization);
        }
    };
}
