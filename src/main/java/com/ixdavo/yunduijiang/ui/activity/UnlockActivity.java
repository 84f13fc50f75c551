/*
 * Lets the user pick one of the device keys passed in the intent and open that door. A device
 * whose online status is "1" is opened through the server, and any other device is opened over
 * Bluetooth when it has a MAC. For an online device, openDoor arms a five-second timeout and asks
 * the presenter for household data. showUserHousehold then sends a SIP instant message to the
 * device and requests an HTTP unlock; the unlock-state broadcast or showUnlock cancels the
 * timeout. For Bluetooth, toBleUnlock hands a device list to the BleApi subclass, whose
 * onGattResult reports the outcome. The selected device is held in devicesBeans, set first by
 * loadMyKyData and then by picker changes.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.DevicesBean;
import com.ixdavo.yunduijiang.bean.DevicesListChildBean;
import com.ixdavo.yunduijiang.bean.HouseholdListChildBean;
import com.ixdavo.yunduijiang.bean.UserHouseIdBean;
import com.ixdavo.yunduijiang.bleapi.BleApi;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyKeyPresenter;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.ixdavo.yunduijiang.utils.dxml;
import com.ixdavo.yunduijiang.view.NumberPickerView;
import com.ixdavo.yunduijiang.views.MyKeyView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class UnlockActivity extends BaseActivity<MyKeyPresenter, MyKeyView> implements MyKeyView, NumberPickerView.OnValueChangeListener {

    private static final String TAG = "UnlockActivity";
    @BindView(R.id.unlock_picker_view)
    NumberPickerView unlock_picker_view;
    @BindView(R.id.unlock_open_door_ibtn)
    ImageView unlock_open_door_ibtn;
    @BindView(R.id.main_open_door_anim_view)
    RelativeLayout main_open_door_anim_view;
    /**
     * Devices from the intent extra; their order matches the picker positions used by
     * onValueChange.
     */
    private List<DevicesBean> devices;
    private String SIP_ACCOUNT;
    private String HOUSE_ID;
    //用户id
    private String appUserID;
    //是否乘梯
    private String app_ladder_control;
    private String authorization = "";
    private String communityCode;
    private DevicesBean devicesBeans;
    private List<DevicesListChildBean> devicesListChildBeans;
    /**
     * Picker labels and online flags (1 online, 0 not), built in loadMyKyData in the same order as
     * devices.
     */
    private String[] arrData = null;
    private int[] isLine = null;
    /**
     * Filled by onLeScanDevice with one map per distinct scanned name that has the shape of a MAC
     * address.
     */
    protected List<Map<String, Object>> mBleList = new ArrayList<>();
    private static final int REQUEST_ENABLE_BT = 2;
    private BluetoothAdapter mAdapter = null;
    /**
     * True while a Bluetooth unlock is in progress; toBleUnlock does nothing while it is set, and
     * onGattResult clears it for every result except 1.
     */
    private boolean mBleConnected = false;
    /**
     * MAC of the selected device, copied in openDoor just before a Bluetooth unlock.
     */
    private String mBtMac = "";
    private List<BleApi.BleDevice> mDeviceList = new ArrayList<>();
    private BleApi mControl = new BleControl();
    /**
     * Message 1 refreshes the picker with the labels from loadMyKyData. Message 2 is the unlock
     * timeout: openDoor sends it with a 5000 ms delay, and the broadcast receiver or a successful
     * showUnlock removes it. If it still fires, the screen shows a failure toast and closes. This
     * handler also runs the delayed Bluetooth attempt posted in onActivityResult.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://加载摇杆
                    unlock_picker_view.refreshByNewDisplayedValues(arrData, isLine);
                    break;
                case 2://开锁超时
                    showToast("开锁失败");
                    defaultFinish();
                    break;
                default:

                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlock;
    }

    @Override
    protected void initParams() {
        // If the extra is missing or empty, the picker is hidden and devicesBeans stays null, so
        // openDoor then does nothing.
        Intent intent = getIntent();
        if (intent != null) {
            devices = (List<DevicesBean>) intent.getSerializableExtra("MY_KEY_LIST");
            if (devices != null) {
                if (devices.size() > 0) {
                    loadMyKyData(devices);
                } else {
                    unlock_picker_view.setVisibility(View.GONE);
                }
            } else {
                unlock_picker_view.setVisibility(View.GONE);
            }
        }
        SIP_ACCOUNT = getStringShareValue("ixdavo_share_app_sip_account");
        HOUSE_ID = getStringShareValue("ixdavo_share_app_house_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        communityCode = getStringShareValue("ixdavo_share_app_community_code");
        app_ladder_control = getStringShareValue("share_app_ladder_control");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        // Registered before any unlock can start, so the result broadcast is not missed; onDestroy
        // unregisters it.
        registerSipRegStateReceiver();
        // Attached after loadMyKyData has already selected the first device as the default.
        unlock_picker_view.setOnValueChangedListener(this);
    }

    @Override
    protected void initView() {
        // 初始化蓝牙适配器
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mControl.start(this);
    }

    private void registerSipRegStateReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (receiver == null) {
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("com.ixdavo.evertalk.unlockStateAction");
            receiver = new BroadRcvRegStatus();
            registerReceiver(receiver, iFilter);
        }
    }


    @Override
    public void showResult(Map<String, Object> map) {
    }

    @Override
    public void showUserHousehold(Map<String, Object> result) {
        // Room numbers from the household list are joined with commas; for example rooms "101" and
        // "102" give "101,102" once the trailing comma is dropped. The multi-room message is sent
        // only when getRegistStatus returns 3. An empty household list sends the single-room
        // message without that check.
        if (null != result) {
            String ixdavo_resultTag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(ixdavo_resultTag)) {
                if (ixdavo_resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    UserHouseIdBean deviceGroupsBean = (UserHouseIdBean) result.get("ixdavo_result_data");
                    List<HouseholdListChildBean> householdList = deviceGroupsBean.getHouseholdList();
                    if (null != householdList && householdList.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (HouseholdListChildBean bean : householdList) {
                            String roomNum = bean.getRoomNum();
                            builder.append(roomNum).append(",");
                        }
                        int registStatus = SystemCurrConfig.getRegistStatus();
                        if (registStatus == 3) {
                            // The selected device's SIP account is the recipient of the instant
                            // message.
                            String deviceNum = devicesBeans.getSipAccount();
                            if (builder.length() > 0) {
                                StringBuilder stringBuilder = builder.deleteCharAt(builder.length() - 1);
                                sendImsgUnlock(deviceNum, stringBuilder.toString());
                            }
                        }
                    } else {
                        String deviceNum = devicesBeans.getSipAccount();
                        sendOnceImsgUnlock(deviceNum);
                    }
                }
            }
        }
        // This runs whatever the household result was, even a null or failed one. Whenever the
        // device number is non-empty, it also requests the HTTP unlock and disables the open
        // button against repeated taps.
        String deviceNum = devicesBeans.getDeviceNum();
        if (!TextUtils.isEmpty(deviceNum)) {
            unlock_open_door_ibtn.setEnabled(false);
            presenter.openUnlock(mContext, deviceNum, communityCode, HOUSE_ID, appUserID, authorization);
        }
    }

    @Override
    public void showRefreshDevices(Map<String, Object> map) {
    }

    @Override
    public void showElevatorControl(Map<String, Object> map) {
    }

    @Override
    public Loader<MyKeyPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<MyKeyPresenter>() {
            @Override
            public MyKeyPresenter crate() {
                return new MyKeyPresenter(new IUserAllMode());
            }
        });
    }

    @OnClick({R.id.unlock_open_door_ibtn, R.id.unlock_closed_ibtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unlock_open_door_ibtn:
                openDoor();
                break;
            case R.id.unlock_closed_ibtn:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: network connection, BtnClickUtils.isAllowClick, a selected device,
     * and a picker that is not scrolling. Any failing check ends the attempt, with a toast only
     * for no network or a scrolling picker.
     */
    private void openDoor() {
        if (CommonUtils.isConnected(mContext)) {
            if (BtnClickUtils.isAllowClick()) {
                if (devicesBeans != null) {
                    if (unlock_picker_view.isMove()) {
                        showToast("正在滑动");
                    } else {
                        String onlineStatus = devicesBeans.getOnlineStatus();
                        if ("1".equals(onlineStatus)) {
                            // The timeout is armed before the request, so if no result cancels
                            // message 2 within 5 s the screen reports failure and closes.
                            mHandler.sendEmptyMessageDelayed(2, 5000);
                            String buildingCode = devicesBeans.getBuildingCode();
                            String unitCode = devicesBeans.getUnitCode();
                            presenter.getUserHouseIdInfo(mContext, communityCode, appUserID, buildingCode, unitCode, authorization);
                        } else {// 设备不在线时通过蓝牙开门
                            Log.e(TAG, "btMac==" + devicesBeans.getBtMac());
                            mBtMac = devicesBeans.getBtMac();
                            // A device that is not online and has no MAC can't be opened, so the
                            // user sees the "device offline" toast.
                            if (mBtMac != null) {
                                // When Bluetooth is off, the system enable prompt is shown and
                                // onActivityResult continues the unlock.
                                if (!mAdapter.isEnabled()) {
                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                                } else {
                                    toBleUnlock();
                                }
                            } else {
                                showToast("设备离线");
                            }
                        }
                    }
                }

            }
        } else {
            showToast("无网络！");
        }

    }

    /**
     * Sends nothing and shows a toast if either SIP_ACCOUNT or HOUSE_ID is empty. The timestamp is
     * whole seconds, so 12,345 ms becomes "12". nick_list also carries HOUSE_ID. The comma-joined
     * room list is added only when the ladder-control value is "1". The message is built by path
     * keys in dxml, and its toString form is passed to talk.sendImsg.
     */
    private void sendImsgUnlock(String sipAccount, String roomNum) {
        if (!TextUtils.isEmpty(SIP_ACCOUNT)) {
            if (!TextUtils.isEmpty(HOUSE_ID)) {
                String time = "" + System.currentTimeMillis() / 1000L;
                dxml info = new dxml();
                info.setText("/params/event_url", "/talk/unlock");
                info.setText("/params/event", "unlock");
                info.setText("/params/app", "talk");
                info.setText("/params/timestamp", time);
                info.setText("/params/sip_id", SIP_ACCOUNT);
                info.setText("/params/house_id", HOUSE_ID);
                info.setText("/params/nick_list", HOUSE_ID);
                if ("1".equals(app_ladder_control)) {
                    info.setText("/params/room_list", roomNum);
                }
                talk.sendImsg(sipAccount, info.toString());
            } else {
                showToast("HOUSE_ID为空");
            }
        } else {
            showToast("SIP为空");
        }
    }

    /**
     * Used when the household list is empty; it addresses the selected device's own building, unit
     * and room. With ladder control "1", the integer room number is split into floor and family by
     * division by 100: room 1203 gives floor 12 and family 3, and room 305 gives 3 and 5.
     */
    private void sendOnceImsgUnlock(String sipAccount) {
        if (!TextUtils.isEmpty(SIP_ACCOUNT)) {
            if (!TextUtils.isEmpty(HOUSE_ID)) {
                int roomNum = devicesBeans.getRoomNum();
                String buildingCode = devicesBeans.getBuildingCode();
                String unitCode = devicesBeans.getUnitCode();
                String time = "" + System.currentTimeMillis() / 1000L;
                dxml info = new dxml();
                info.setText("/params/event_url", "/talk/unlock");
                info.setText("/params/event", "unlock");
                info.setText("/params/app", "talk");
                info.setText("/params/timestamp", time);
                info.setText("/params/sip_id", SIP_ACCOUNT);
                info.setText("/params/house_id", HOUSE_ID);
                info.setText("/params/nick_list", HOUSE_ID);
                if ("1".equals(app_ladder_control)) {
                    info.setText("/params/build", buildingCode);
                    info.setText("/params/unit", unitCode);
                    int floor = roomNum / 100;
                    int family = roomNum % 100;
                    info.setText("/params/floor", floor + "");
                    info.setText("/params/family", family + "");
                }
                talk.sendImsg(sipAccount, info.toString());
            } else {
                showToast("HOUSE_ID为空");
            }
        } else {
            showToast("SIP为空");
        }
    }

    private BroadRcvRegStatus receiver = null;

    /**
     * Handles the unlock-state broadcast, whose boolean extra sipUnlock gives the result. Any
     * result first removes the pending timeout message 2.
     */
    private class BroadRcvRegStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ixdavo.evertalk.unlockStateAction".equals(intent.getAction())) {
                boolean sipUnlock = intent.getBooleanExtra("sipUnlock", false);
                if (mHandler != null) {
                    mHandler.removeMessages(2);
                }
                if (sipUnlock) {
                    showToast("开锁成功");
                    // The screen closes only when the shake animation ends, after pending OkGo
                    // requests tagged with mContext are cancelled.
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.shock_anim);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            OkGo.getInstance().cancelTag(mContext);
                            defaultFinish();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    unlock_open_door_ibtn.startAnimation(animation);
                } else {
                    // On failure it uploads an open record for the device's SIP account with fixed
                    // literal arguments and shows a toast. The screen stays open for another try.
                    if (devicesBeans != null) {
                        String deviceNum = devicesBeans.getSipAccount();
                        String houseID = getStringShareValue("ixdavo_share_app_house_id");
                        presenter.uploadOpenRecord(mContext, houseID, communityCode, "4", "", deviceNum, "0", appUserID, authorization);
                        showToast("开锁失败");
                    }
                }
            }
        }
    }

    @Override
    public void showUnlock(Map<String, Object> map) {
        if (map != null) {
            String ixdavo_resultTag = (String) map.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(ixdavo_resultTag)) {
                if (ixdavo_resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    boolean isSuccess;
                    CommonBean commonBean = (CommonBean) map.get("ixdavo_result_data");
                    isSuccess = commonBean.getIsSuccess();
                    if (isSuccess) {
                        if (mHandler != null) {
                            mHandler.removeMessages(2);
                        }
                        defaultFinish();
                    }
                } else if (ixdavo_resultTag.equals(HttpResultCodeConstants.NET_ERR)) {

                }
            }
        }

    }

    @Override
    public void showCallOpen(Map<String, Object> map) {
    }


    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        int i = newVal - picker.getMinValue();
        if (devices.size() > i) {
            devicesBeans = devices.get(i);
        }

    }

    /**
     * Selects the first device by default and builds one label per device. An empty name shows
     * "--"; otherwise a device with a non-null MAC gets the "(蓝牙)" (Bluetooth) suffix, so "Gate A"
     * becomes "Gate A(蓝牙)".
     */
    private void loadMyKyData(List<DevicesBean> devices) {
        arrData = new String[devices.size()];
        isLine = new int[devices.size()];
        devicesBeans = devices.get(0);
        for (int i = 0; i < devices.size(); i++) {
            DevicesBean devicesBean = devices.get(i);
            String deviceName = devicesBean.getDeviceName();
            String onlineStatus = devicesBean.getOnlineStatus();
            String btMac = devicesBean.getBtMac();
            if ("1".equals(onlineStatus)) {
                isLine[i] = 1;
            } else {
                isLine[i] = 0;
            }
            if (TextUtils.isEmpty(deviceName)) {
                arrData[i] = "--";
            } else {
                if (btMac != null) {
                    arrData[i] = deviceName + "(蓝牙)";
                } else {
                    arrData[i] = deviceName;
                }
            }
        }
        unlock_picker_view.setVisibility(View.VISIBLE);
        // The picker refresh is posted as message 1 instead of run inline.
        mHandler.sendEmptyMessage(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mBleScan.removeCallbacksAndMessages(null);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onStop() {
        // Scanning is stopped whenever the screen is no longer visible.
        super.onStop();
        onBleStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    Log.e(TAG, "打开蓝牙成功");
                    showLoding("正在打开");
                    onBleStart();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toBleUnlock();
                        }
                    }, 5000);
                } else {
                    Log.e(TAG, "未打开蓝牙，提示用户");
                    showErr("蓝牙未开启");
                }
                break;
        }
    }

    /**
     * Time of the last finished Bluetooth attempt; toBleUnlock ignores calls within 5000 ms after
     * it, so if this is 1,000,000 then calls before 1,005,000 do nothing.
     */
    private long timeDelay = 0;

    /**
     * Sets mBleConnected, stops any scan and replaces mDeviceList with one entry carrying mBtMac
     * before passing the list to mControl.unlock. The result comes back later through
     * onGattResult.
     */
    protected void toBleUnlock() {
        if (System.currentTimeMillis() > timeDelay + 5 * 1000) {
            if (!mBleConnected) {
                showLoding("搜索设备");
                // 更改连接状态
                mBleConnected = true;

                onBleStop();

                // 添加设备列表
                mDeviceList.clear();
                BleApi.BleDevice dev = new BleApi.BleDevice();
                dev.mac = mBtMac;
                dev.build = 1;
                dev.unit = 2;
                dev.room = 301;
                mDeviceList.add(dev);

                // 连接设备
                Log.e(TAG, "unlock");
                mControl.unlock(mDeviceList);
            }
        }
    }

    /**
     * Receives the outcome of mControl.unlock. 0 is success and 1 keeps the connecting spinner and
     * the busy flag. Every other code stamps timeDelay, hides the spinner, clears mBleConnected
     * and shows a toast: -1 for no device found, -4 as shown, and a generic retry message
     * otherwise.
     */
    public class BleControl extends BleApi {

        public BleControl() {
        }

        @Override
        public void onGattResult(int arg) {
            Log.e("BleApi", "BleControl.onGattResult: " + arg);

            if (arg == 0) {
                // 隐藏转圈
                hideLoding();
                // 开门成功
                showToast("开锁成功");
                mBleConnected = false;
                timeDelay = System.currentTimeMillis();
                Log.e("BleApi", "重置延时时间");
            } else {
                // 回复繁忙状态
                if (arg == 1) {
                    showLoding("正在连接设备");
                } else {
                    timeDelay = System.currentTimeMillis();
                    Log.e("BleApi", "重置延时时间");
                    hideLoding();
                    mBleConnected = false;
                    switch (arg) {
                        case -1: {
                            showToast("没搜到设备，请重试");
                        }
                        break;
                        case -4: {
                            showToast("GATT_ERR_SERVER");
                        }
                        break;
                        default: {
                            showToast("开锁失败，请重试");
                        }
                        break;
                    }
                }
            }
        }

    }

    // 是否正在打开蓝牙
    private Handler mBleScan = new Handler();
    /**
     * True while an LE scan runs, so onBleStart and onBleStop each act only once per scan.
     */
    private boolean mBleScanSt = false;

    // 回调
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            String name = device.getName();
            if (name == null) {
                return;
            }
            onLeScanDevice(name);
        }
    };

    /**
     * 打开蓝牙扫描
     */
    @SuppressWarnings("deprecation")
    public void onBleStart() {
        // Starts the scan at most once and posts an automatic stop after 5000 ms on mBleScan.
        if (!mBleScanSt) {
            mBleScanSt = true;
            Log.e(TAG, "startLeScan");
            mAdapter.startLeScan(mLeScanCallback);
            // 延时停止
            mBleScan.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBleStop();
                }
            }, 5000L);
        }
    }

    /**
     * 关闭蓝牙
     */
    @SuppressWarnings("deprecation")
    public void onBleStop() {
        // Does nothing when no scan is running, so the calls from onStop, toBleUnlock and the
        // timer may overlap.
        if (mBleScanSt) {
            mBleScanSt = false;
            Log.e(TAG, "stopLeScan");
            mAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * 为搜索到的蓝牙设备加载信息
     *
     * @param mac 蓝牙mac
     */
    public void onLeScanDevice(String mac) {
        // Accepts only names of six colon-separated hex pairs, such as "0A:1B:2C:3D:4E:5F". A
        // later "0a:1b:2c:3d:4e:5f" is skipped as a duplicate because the comparison ignores case.
        // Names of any other shape are ignored.
        Log.e(TAG, "onLeScanDevice=" + mac);
        String pmac = "^[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}+:[a-fA-F0-9]{2}$";
        Pattern p = Pattern.compile(pmac);
        if (p.matcher(mac).find()) {
            for (Map<String, Object> item : mBleList) {
                String name = (String) item.get("name");
                if (name.equalsIgnoreCase(mac)) {
                    return;
                }
            }
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("name", mac);
            mBleList.add(item);
        }
    }

    @Override
    public void showLoding(String str) {
        ShowDialog(str);
    }


}
