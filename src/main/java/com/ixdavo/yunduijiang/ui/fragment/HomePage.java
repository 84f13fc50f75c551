/*
 * Drives the home screen: it loads the signed-in user's role, communities and feature switches
 * from shared preferences, configures the SIP account, and routes taps on the four feature tiles,
 * the title bar and the notice strip to other activities. Two Handlers carry the asynchronous
 * work: MainActivity gets stateHandler to update the online label and permission warning, while
 * mHandler chains presenter requests so that a community switch or pull-to-refresh fetches
 * authority, then notices, then devices, with isRefreshData deciding whether each result triggers
 * the next step. A shake above 19 on any accelerometer axis, at most once per 5 seconds, asks the
 * presenter for the device list. showDeviceListResult then feeds entries with a Bluetooth MAC into
 * BleControl, whose onGattResult codes drive the loading dialog and toasts. Notice titles rotate
 * every 5 seconds through a self-reposting Runnable that onPause stops and onResume or a new
 * notice result restarts.
 */
package com.ixdavo.yunduijiang.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.GalleryPagerAdapter;
import com.ixdavo.yunduijiang.base.BaseFragment;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.AuthorityBean;
import com.ixdavo.yunduijiang.bean.CommunityListBean;
import com.ixdavo.yunduijiang.bean.DeviceListBean;
import com.ixdavo.yunduijiang.bean.DevicesListChildBean;
import com.ixdavo.yunduijiang.bean.LoginInfoBean;
import com.ixdavo.yunduijiang.bean.PropertyNewsBean;
import com.ixdavo.yunduijiang.bean.PropertyNewsListBean;
import com.ixdavo.yunduijiang.bleapi.BleApi;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.config.UrlConfig;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.QiNiuCoudPresenter;
import com.ixdavo.yunduijiang.ui.activity.CommunityMangerActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceDvListActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceListActivity;
import com.ixdavo.yunduijiang.ui.activity.ElevatorControlActivity;
import com.ixdavo.yunduijiang.ui.activity.KeepWatchActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.NoticeNewsActivity;
import com.ixdavo.yunduijiang.ui.activity.ScanningDeviceActivity;
import com.ixdavo.yunduijiang.ui.activity.ScanningOpenDoorActivity;
import com.ixdavo.yunduijiang.ui.activity.VisitorInvitationActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.ixdavo.yunduijiang.utils.hipermission.AudioRecordUtils;
import com.ixdavo.yunduijiang.view.PopWinShare;
import com.ixdavo.yunduijiang.view.autoscrollviewpager.AutoScrollViewPager;
import com.ixdavo.yunduijiang.view.rolate_imgview.LineLayoutAnim;
import com.ixdavo.yunduijiang.view.rotatingtext.AutoTextView;
import com.ixdavo.yunduijiang.views.QiNiuCoudView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主界面首页视图
 */

public class HomePage extends BaseFragment<QiNiuCoudPresenter, QiNiuCoudView> implements QiNiuCoudView,
        SensorEventListener {


    /**
     * Request code for the system "enable Bluetooth" dialog; onActivityResult matches it to retry
     * the unlock once Bluetooth is on. It must differ from 456, which marks the return from app
     * settings.
     */
    private static final int REQUEST_ENABLE_BT = 2;
    private static final String TAG = "HomePage";

    @BindView(R.id.homepage_title_view)
    View homepage_title_view;


    @BindView(R.id.homepage_keep_watch_click)
    LineLayoutAnim homepage_keep_watch_click;

    @BindView(R.id.homepage_visitor_invitation_click)
    LineLayoutAnim homepage_visitor_invitation_click;

    @BindView(R.id.homepage_meassage_record_click)
    LineLayoutAnim homepage_meassage_record_click;

    @BindView(R.id.main_elevator_control_click)
    LineLayoutAnim main_elevator_control_click;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.home_gallery_vp)
    AutoScrollViewPager home_gallery_vp;

    /**
     * Banner pages for the gallery pager; created lazily by initListViews and filled with four
     * pages in initView before the adapter is built.
     */
    private List<View> listViews = null; // 图片组

    private GalleryPagerAdapter adapter;

    /**
     * Token from "ixdavo_share_app_uuid" that every presenter call sends. An empty value makes the
     * notice and device-list refreshes return early, and those paths re-read it from preferences
     * before each request.
     */
    private String authorization = "";

    @BindView(R.id.action_title)
    TextView action_title;


    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.action_title_img)
    ImageView action_title_img;

    @BindView(R.id.action_right)
    TextView action_right;

    @BindView(R.id.home_warn_tv)
    TextView home_warn_tv;

    @BindView(R.id.home_device_dv_tv)
    TextView home_device_dv_tv;

    @BindView(R.id.home_device_list_tv)
    TextView home_device_list_tv;

    @BindView(R.id.notice_news_text)
    AutoTextView notice_news_text;

    /**
     * "type:title" lines shown in notice_news_text. Rotation only runs while it holds more than
     * one entry, and showNewsResult clears and refills it on each successful load.
     */
    private List<String> str = new ArrayList<>();

    private PopWinShare popWinShare;
    private List<CommunityListBean> communityList;
    /**
     * 0 means elevator control is off: the tile is drawn gray and its tap shows a toast instead of
     * opening ElevatorControlActivity. Any other value enables it.
     */
    private int ladderControlSwitch;
    private boolean cloudSpeakSwitch;
    private String communityId;
    private String appuserID;

    private String communityCode;

    /**
     * True only after a user-driven refresh (pull-to-refresh or picking a community). While set,
     * each presenter result posts the next request in the chain. onResume clears it, so its own
     * notice query stops after the notices arrive.
     */
    private boolean isRefreshData; // 判断是否需要刷新数据

    /**
     * Mirrors the last onHiddenChanged value; onStart and onResume skip registering the shake
     * listener while the fragment is hidden.
     */
    private boolean hidden = false; // 是否后台运行 ,默认在前台

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private PropertyNewsBean noticeTypeListBean;
    private int roleId;
    private int householdId;

    private SensorManager mSensorManager;
    private Vibrator mVibrator;
    private Sensor mAccelerometerSensor;

    private boolean isShake = false;

    private List<DevicesListChildBean> devicesListChildBeans;

    /**
     * Guards against starting a second BLE unlock while one is in progress. It is set before
     * unlock() and cleared by onGattResult on success or on any error code, but not on code 1.
     */
    private boolean mBleConnected = false;
    /**
     * Created with the fragment; initView calls start(mContext) on it, and its onGattResult
     * callbacks report each unlock attempt back to this screen.
     */
    private BleApi mControl = new BleControl();
    private List<BleApi.BleDevice> mDeviceList = new ArrayList<>();

    // 蓝牙适配器
    private BluetoothAdapter mAdapter = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initParams() {
        // Every value below comes from shared preferences written at login or by earlier runs, so
        // this method needs no network access. It must run after the views are bound because it
        // writes to them directly.
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appuserID = getStringShareValue("ixdavo_share_app_user_id");
        String json = getStringShareValue("ixdavo_share_result_data_str");
        String community_ShareValue = getStringShareValue("default_enter_community_key");

        String auth_json = getStringShareValue("share_authority_config_code");
        // Cached authority settings apply the two switches immediately, so the tiles show the
        // right colors before any refreshAuthorityInfo result arrives. They are also written back
        // under the keys other screens read.
        if (!TextUtils.isEmpty(auth_json)) {
            AuthorityBean authorityBean = JSON.parseObject(auth_json, AuthorityBean.class);
            ladderControlSwitch = authorityBean.getLadderControlSwitch();
            cloudSpeakSwitch = authorityBean.getCloudSpeakSwitch();
            setBooleanShareValue("share_app_cloudspeakswitch_code", cloudSpeakSwitch);
            setStringShareValue("share_app_ladder_control", ladderControlSwitch + "");
            refreshStateInfo();
        }

        if (!TextUtils.isEmpty(json)) {
            LoginInfoBean loginInfoBean = JSON.parseObject(json, LoginInfoBean.class);
            if (loginInfoBean != null) {
                roleId = loginInfoBean.getRoleId();
                // Role 2 repurposes the tiles to device advertising and device lists; every other
                // role gets monitoring and visitor invitation. The click listeners in listent
                // branch on the same roleId.
                if (roleId == 2) {
                    action_back.setVisibility(View.VISIBLE);
                    home_device_dv_tv.setText("设备广告");
                    home_device_list_tv.setText("设备列表");
                } else {
                    action_back.setVisibility(View.VISIBLE);
                    home_device_dv_tv.setText("一键监视");
                    home_device_list_tv.setText("访客邀请");
                }

                // The first entry of the returned list becomes the active community. With an empty
                // list the stored community id is blanked and communityId stays null, so the later
                // notice and device requests return early.
                communityList = loginInfoBean.getCommunitySortList(community_ShareValue);
                if (communityList.size() > 0) {
                    CommunityListBean communityListBean = communityList.get(0);
                    communityId = communityListBean.getCommunityId();
                    householdId = communityListBean.getHouseholdId();

                    String cardList = communityListBean.getCardList();
                    setStringShareValue("ixdavo_share_app_cart", cardList);
                    communityCode = communityListBean.getCommunityCode();
                    String communityName = communityListBean.getCommunityName();

                    String roomNum = communityListBean.getRoomNum();
                    setStringShareValue("ixdavo_share_app_room_key", roomNum); // 储存房号

                    action_title.setText(communityName);
                    setStringShareValue("ixdavo_share_app_user_community_name", communityName);
                    setStringShareValue("ixdavo_share_app_community_code", communityCode);
                    setStringShareValue("ixdavo_share_app_user_community", communityId);
                    setStringShareValue("ixdavo_share_app_house_id", householdId + "");
                } else {
                    setStringShareValue("ixdavo_share_app_user_community", "");
                }
            }
        }


        // SIP setup runs before the online label is read, and the label only shows online when the
        // registration status reads 3. Later changes arrive as messages 1 and 2 on stateHandler.
        configInfo(); // 执行SIP注册

        if (SystemCurrConfig.getRegistStatus() == 3) {
            action_right.setText("在线");
        } else {
            action_right.setText("离线");
        }

        // The cast assumes this fragment is always hosted by MainActivity. Passing stateHandler
        // lets the activity post messages 1 to 4 to update this screen.
        MainActivity activity = (MainActivity) mActivity;
        activity.setHandler(stateHandler);

        listent();
    }

    private void refreshStateInfo() {
        // Only background drawables change here; whether a tap actually opens the feature is
        // decided again in each click listener from the same two fields.
        if (ladderControlSwitch == 0) {
            main_elevator_control_click.setBackgroundResource(R.drawable.radius_rectangle_gray_shape);
        } else {
            main_elevator_control_click.setBackgroundResource(R.drawable.radius_rectangle_shape);
        }

        if (cloudSpeakSwitch) {
            homepage_keep_watch_click.setBackgroundResource(R.drawable.radius_rectangle_shape);
        } else {
            homepage_keep_watch_click.setBackgroundResource(R.drawable.radius_rectangle_gray_shape);
        }

    }

    /**
     * 提示是否授权成功
     *
     * @param isVisible
     */
    public void setTv(boolean isVisible) {
        // Posts a message instead of touching home_warn_tv directly, because onActivityResult
        // calls this from a worker thread. stateHandler then applies the visibility change on its
        // own thread.
        if (isVisible) {
            stateHandler.sendEmptyMessage(3);
        } else {
            stateHandler.sendEmptyMessage(4);
        }
    }

    /**
     * Messages from MainActivity and setTv: 1 and 2 switch the online label and its color, 3 and 4
     * show or hide the permission warning. Other codes are ignored.
     */
    Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //注册成功
                    action_right.setTextColor(Color.parseColor("#3aa7d4"));
                    action_right.setText("在线");
                    break;
                case 2:
                    //注册失败
                    action_right.setTextColor(Color.parseColor("#9e9e9e"));
                    action_right.setText("离线");
                    break;
                case 3:
                    //显示权限提示
                    home_warn_tv.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //隐藏权限提示
                    home_warn_tv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * sip 直接注册
     */
    private void configInfo() {
        // 注册
        String sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
        String sipPassword = getStringShareValue("ixdavo_share_app_sip_password");
        // With no stored account the user only gets a toast and the previous SIP configuration is
        // left as it was. Otherwise the account is copied to the "sip.user" and "sip.password"
        // keys, the registration status is set to 2, and the credentials are passed to the talk
        // layer.
        if (TextUtils.isEmpty(sipAccount)) {
            showToast("SIP账号为空");
        } else {
            setStringShareValue("sip.user", sipAccount); // 储存sip账号
            setStringShareValue("sip.password", sipPassword); // 设置密码
            SystemCurrConfig.setSipServer(UrlConfig.SIP_URL); // 设置地址
            SystemCurrConfig.setRegistStatus(2);
            SystemCurrConfig.setAppId(sipAccount);// 设置账号
            SystemCurrConfig.setAppPwd(sipPassword); // 设置密码
            talk.setConfig(sipAccount, sipPassword);
        }
    }


    @Override
    public Loader<QiNiuCoudPresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps one QiNiuCoudPresenter across configuration changes; the factory only
        // runs when the loader has none yet.
        return new PresenterLoder<>(mContext, new PresenterFactory<QiNiuCoudPresenter>() {
            @Override
            public QiNiuCoudPresenter crate() {
                return new QiNiuCoudPresenter(new IUserAllMode());
            }
        });
    }

    private void listent() {
        homepage_keep_watch_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                if (roleId == 2) {
                    startActivity(DeviceDvListActivity.class);
                } else {
                    // Each action runs only when isAllowClick() returns true. Otherwise the
                    // tap is dropped.
                    if (BtnClickUtils.isAllowClick()) {
                        if (cloudSpeakSwitch) {
                            startActivity(KeepWatchActivity.class);
                        } else {
                            // With cloud talk switched off the tap only shows the "function
                            // closed" toast through mHandler message 5.
                            mHandler.sendEmptyMessage(5);
                        }
                    }
                }

            }
        });

        homepage_visitor_invitation_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                if (roleId == 2) {
                    startActivity(DeviceListActivity.class);
                } else {
                    if (BtnClickUtils.isAllowClick()) {
                        startActivity(VisitorInvitationActivity.class);
                    }
                }

            }
        });

        homepage_meassage_record_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                if (roleId == 2) {
                    showToast("当前工程账号");
                } else {
                    if (BtnClickUtils.isAllowClick()) {
                        startActivity(CommunityMangerActivity.class);
                    }
                }
            }
        });

        main_elevator_control_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                if (roleId == 2) {
                    showToast("当前工程账号");
                } else if (ladderControlSwitch == 0) {
                    showToast("暂无梯控功能");
                } else {
                    if (BtnClickUtils.isAllowClick()) {
                        startActivity(ElevatorControlActivity.class);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before the presenter check so the result callbacks chain into
                // the device-list refresh. The request is sent only when community, user id and
                // token are all non-empty, and the token is then re-read so a newer login value is
                // used.
                isRefreshData = true;
                if (presenter == null) return;
                if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(appuserID) && !TextUtils.isEmpty(authorization)) {
                    authorization = getStringShareValue("ixdavo_share_app_uuid");
                    presenter.getPropertyNoticeList(mContext, communityId, appuserID, 0 + "", 0 + "", 10 + "", authorization);

                    configInfo(); // 执行SIP注册
                }

                // The spinner is closed at once rather than when results arrive; the data updates
                // later through showNewsResult.
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_back.setImageResource(R.mipmap.scan);
        action_title_img.setVisibility(View.VISIBLE);
        action_right.setVisibility(View.VISIBLE);

        // Calls initListViews four times, giving the pager four identical banner pages; listViews
        // must be filled before the adapter is built below.
        for (int i = 0; i < 4; i++) {

            initListViews();
        }
        adapter = new GalleryPagerAdapter(listViews);
        home_gallery_vp.setAdapter(adapter);

        // 震动
        mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);

        // 获取BluetoothAdapter实例
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        
        // Starts the BLE controller with the fragment's context so a later unlock() call has it
        // ready.
        mControl.start(mContext);
    }


    @Override
    public void onResume() {
        // Re-registers the shake listener at UI rate while visible. onPause unregisters it, so
        // resuming does not need to check for an existing registration.
        if (!hidden) {
            mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                // 获取加速度传感器
                mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (mAccelerometerSensor != null) {
                    mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                    Log.e(TAG,"onResume===registerListener");
                }
            }
        }

        super.onResume();

        if (home_gallery_vp != null) {
            // Gallery auto-scroll restarts with 10000 as its argument; onPause stops it.
            home_gallery_vp.startAutoScroll(10000);
        }
        // Notice rotation restarts only if onPause had stopped it and there is more than one
        // notice. With a single notice the strip just stays on it.
        if (!isRuing && str.size() > 1) {
            isRuing = true;
            mHandler.postDelayed(runnable, 2000);
        }

        // A resume is not a user refresh: message 2 queries notices after 500 ms, and because the
        // flag is false showNewsResult does not go on to request devices.
        isRefreshData = false;
        //先获取一下授权码然后，在去查询数据
        mHandler.sendEmptyMessageDelayed(2, 500);
    }

    @OnClick({
            R.id.action_back,
            R.id.action_center_click,
            R.id.action_right,
            R.id.home_warn_tv, // 跳转应用设置页面
            R.id.notice_news_more_click,
            R.id.notice_news_more_btn,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                if (BtnClickUtils.isAllowClick()) {
                    if (roleId == 2) { //工程账号
                        // An engineering account without any community cannot open the device
                        // scanner; the bundle flag tells ScanningDeviceActivity it was opened from
                        // here.
                        if (communityList == null || communityList.size() <= 0) {
                            showToast("无操作权限");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_jump_activity_key", true);
                        startActivity(ScanningDeviceActivity.class, bundle);
                    } else {
                        startActivity(ScanningOpenDoorActivity.class);
                    }
                }
                break;
            case R.id.action_center_click:
                if (BtnClickUtils.isAllowClick()) {
                    showPop(v);
                }
                break;
            case R.id.action_right:
                // Tapping the status label re-runs SIP setup and shows a loading dialog, which
                // message 1 closes after 1000 ms whatever the registration outcome.
                configInfo();
                ShowLoaingViewDialog();
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
                break;
            case R.id.notice_news_more_click: // 消息记录启动
            case R.id.notice_news_more_btn: // 消息记录启动
                startActivity(NoticeNewsActivity.class);
                break;
            case R.id.home_warn_tv:
                goToAppSetting();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到应用设置页面
     */
    private void goToAppSetting() {
        // Opens this app's system settings page. Request code 456 makes onActivityResult re-check
        // the audio permission when the user comes back.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 456);
    }

    /**
     * 显示popWindow 是否增加
     */
    private void showPop(View v) {
        // Each tap builds a fresh popup over communityList. Picking an entry makes it the active
        // community, writes its values to the same preference keys initParams uses, and starts the
        // refresh chain through refreshAuthorityInfo.
        popWinShare = new PopWinShare(
                mContext,
                communityList,
                new PopWinShare.lvOnItemClick() {
                    @Override
                    public void item(int i) {
                        popWinShare.dismiss();

                        CommunityListBean communityListBean = communityList.get(i);
                        String communityName = communityListBean.getCommunityName();
                        action_title.setText(communityName);
                        communityId = communityListBean.getCommunityId();
                        // This local shadows the field, so only the stored
                        // "ixdavo_share_app_house_id" preference gets the new household id; the
                        // householdId field keeps its earlier value.
                        int householdId = communityListBean.getHouseholdId();

                        String cardList = communityListBean.getCardList();

                        setStringShareValue("ixdavo_share_app_cart", cardList);
                        // Set before the request so showAuthorityResult continues with message 2,
                        // whose notice result then posts message 7 for the device list.
                        isRefreshData = true;
                        presenter.refreshAuthorityInfo(mContext, communityId, appuserID, authorization);
                        communityCode = communityListBean.getCommunityCode();
                        String roomNum = communityListBean.getRoomNum();


                        setStringShareValue("ixdavo_share_app_room_key", roomNum); // 储存房号
                        setStringShareValue("ixdavo_share_app_community_code", communityCode);

                        setStringShareValue("ixdavo_share_app_user_community_name", communityName);
                        setStringShareValue("ixdavo_share_app_user_community", communityId);
                        setStringShareValue("ixdavo_share_app_house_id", householdId + "");
                    }
                });

        popWinShare.setFocusable(true);
        // measure(0, 0) measures with unspecified size, giving the popup's natural width before it
        // is shown.
        popWinShare.getMainView().measure(0, 0);

        // Centers the popup under the title bar: half the width from getWidth() minus half the
        // popup width. For example, 1080 and 600 give an offset of 540 - 300 = 240.
        int xOffset = getWidth() / 2 - popWinShare.getMainView().getMeasuredWidth() / 2;
        popWinShare.showAsDropDown(homepage_title_view, xOffset, 1);


        popWinShare.update();
    }

    /**
     * 初始化ViewPager
     */
    private void initListViews() {
        // Lazily creates the list, so repeated calls from initView append pages instead of
        // replacing them.
        if (listViews == null)
            listViews = new ArrayList<View>();
        ImageView img = new ImageView(mContext);// 构造ImageView对象

        img.setBackgroundResource(R.mipmap.banner);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        listViews.add(img);// 添加view

    }

    @Override
    public void onStart() {
        super.onStart();
        // Same registration as onResume but at SENSOR_DELAY_NORMAL; skipped when the fragment is
        // hidden or the sensor service or accelerometer is missing.
        if (hidden) return;
        mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) return;
        // 获取加速度传感器
        mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (mAccelerometerSensor != null) {
            mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            Log.e(TAG,"registerListener");
        }
    }


    @Override
    public void onPause() {
        // The listener is removed before the superclass pause so no shake can start an unlock on a
        // paused screen. Stopping the runnable and clearing isRuing lets onResume restart the
        // rotation cleanly.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            Log.e(TAG,"unregisterListener");
        }
        super.onPause();
        if (home_gallery_vp != null) {
            home_gallery_vp.stopAutoScroll();
        }
        mHandler.removeCallbacks(runnable);
        isRuing = false;
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void showNewsResult(Map<String, Object> result) {

        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {

                    // A successful result replaces the old notices completely. If the new list is
                    // empty the strip stays blank and rotation is not restarted.
                    if (str != null) {
                        str.clear();
                        notice_news_text.setText("");
                    }

                    noticeTypeListBean = (PropertyNewsBean) result.get("ixdavo_result_data");

                    List<PropertyNewsListBean> noticeList = noticeTypeListBean.getNoticeList();
                    if (noticeList != null && noticeList.size() > 0) {
                        for (int i = 0; i < noticeList.size(); i++) {
                            PropertyNewsListBean propertyNewsListBean = noticeList.get(i);
                            String noticeType = propertyNewsListBean.getNoticeType();
                            String noticeTitle = propertyNewsListBean.getNoticeTitle();
                            str.add(noticeType + ":" + noticeTitle);
                        }

                        // sCount starts at the list size so the first runnable tick shows index
                        // (size + 1) % size. With 3 notices that is 4 % 3 = 1, the second entry
                        // after the first one set just below.
                        sCount = str.size();
                        notice_news_text.setText(str.get(0));
                        if (!isRuing) {
                            isRuing = true;
                            mHandler.postDelayed(runnable, 2000);
                        }
                    }

                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                }
            }

        }

        // Sent whatever the result tag was, so a failed notice load during a user refresh still
        // goes on to request the device list.
        if (isRefreshData) {
            mHandler.sendEmptyMessage(7);
        }

    }

    /**
     * True while the rotation runnable is scheduled. Checked before each postDelayed so two loops
     * never run at once, and cleared when the list drops to one entry or onPause runs.
     */
    private boolean isRuing; // 判断循环是否播放

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 不断更换的字符串集合作为数据源
            notice_news_text.next();
            // The counter only grows; the displayed index is sCount modulo the list size. The
            // reset to str.size() keeps it in range while the index stays a multiple-of-size
            // offset.
            sCount++;
            if (sCount >= Integer.MAX_VALUE) {
                sCount = str.size();
            }
            // With one or no notices the loop ends and isRuing is cleared so a later result can
            // start it again; otherwise it reposts itself every 5000 ms.
            if (str.size() > 1) {
                notice_news_text.setText(str.get(sCount % (str.size())));
                mHandler.postDelayed(this, 5000);
            } else {
                isRuing = false;
            }
        }
    };
    /**
     * Static, so the rotation position is shared by every instance of this fragment and outlives a
     * recreated one.
     */
    private static int sCount = 0;
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    disLoadingViewDialog(); // 关闭dialog、
                    break;
                case 2: // 查询公告
                    // Notice query used both on resume (after 500 ms) and by the refresh chain. It
                    // does nothing until presenter, community id, user id and token all exist, and
                    // re-reads the token just before sending.
                    if (presenter == null) return;
                    if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(appuserID) || TextUtils.isEmpty(authorization)) {
                        return;
                    }
                    authorization = getStringShareValue("ixdavo_share_app_uuid");
                    presenter.getPropertyNoticeList(mContext, communityId, appuserID, 0 + "", 0 + "", 10 + "", authorization);
                    break;
                case 3: // 当前无网络
                    showToast("当前无网络!");
                    break;
                case 4:
                    showToast("无梯控使用权限！");
                    break;
                case 5:
                    showToast("功能关闭！");
                    break;
                case 6: // 刷新权限信息
                    presenter.refreshAuthorityInfo(mContext, communityId, appuserID, authorization);
                    break;
                case 7: // 获取设备列表
                    // The device-list refresh uses the communityCode field set in initParams or showPop.
                    if (mContext == null || TextUtils.isEmpty(communityCode) || TextUtils.isEmpty(appuserID) || TextUtils.isEmpty(authorization)) {
                        return;
                    }
                    presenter.refreshDevicesInfo(mContext, communityCode, appuserID, authorization);
                    break;
                // Posted only by showDeviceListResult, so devicesListChildBeans has just been
                // filled when the scan runs.
                case 9: // 获取蓝牙设备，执行开锁动作
                    toGetBleDevicesUnlock(); // 去扫描获取蓝牙设备列表，执行开锁动作
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showAuthorityResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                // Only a success result updates the switches and their cached copies; other tags
                // leave the previous values on screen.
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    AuthorityBean authorityBean = (AuthorityBean) result.get("ixdavo_result_data");
                    ladderControlSwitch = authorityBean.getLadderControlSwitch();
                    cloudSpeakSwitch = authorityBean.getCloudSpeakSwitch();
                    setBooleanShareValue("share_app_cloudspeakswitch_code", cloudSpeakSwitch);
                    setStringShareValue("share_app_ladder_control", ladderControlSwitch + "");
                    refreshStateInfo();
                }

            }

        }

        // Continues a user refresh with the notice query, which in turn leads to the device-list
        // request.
        if (isRefreshData) {
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Time of the last accepted shake, in epoch milliseconds; 0 lets the first shake through at
     * once.
     */
    private long timeLast = 0;

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {

            float x = values[0];
            float y = values[1];
            float z = values[2];
            // Any single axis above 19 counts as a shake. With gravity near 9.8 on a resting axis,
            // a reading such as x = 20 triggers while normal handling does not.
            if (Math.abs(x) > 19 || Math.abs(y) > 19
                    || Math.abs(z) > 19) {
                // Accepts at most one shake per 5000 ms. A shake at t = 1000 is accepted, one at t
                // = 4000 is ignored, and the next one after t = 6000 passes.
                if (System.currentTimeMillis() > timeLast + 5000) {
                    timeLast = System.currentTimeMillis();
                    Log.e(TAG, "触发摇一摇");
                    getDeviceListAndUnlock();
                    //震动500毫秒来提示
                    mVibrator.vibrate(500);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void showAdv(Map<String, Object> result) {

    }

    @Override
    public void showDeviceListResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    Log.e(TAG, "已获取设备列表数据");
                    // 获取所有设备列表，找出带有btmac标识的列表
                    DeviceListBean deviceListBean = (DeviceListBean) result.get("ixdavo_result_data");
                    devicesListChildBeans = deviceListBean.getDeviceList();
                    mHandler.sendEmptyMessage(9);
                }

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored first so onStart and onResume honor it. Hiding unregisters the shake listener and
        // showing registers it again at UI rate.
        this.hidden = hidden;
        // 如果是隐藏
        if (hidden) {
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
                Log.e(TAG,"onHiddenChanged-->unregisterListener"+hidden);
            }
        } else { // 非后台运行的话
            mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                // 获取加速度传感器
                mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (mAccelerometerSensor != null) {
                    mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                    Log.e(TAG,"onHiddenChanged-->registerListener"+hidden);
                }
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 获取锁列表，然后执行一键便捷开锁。
     */
    public void getDeviceListAndUnlock() {

        // Three outcomes: no Bluetooth hardware gives a toast, Bluetooth off opens the system
        // enable dialog (the result returns with REQUEST_ENABLE_BT), and Bluetooth on requests the
        // device list for the community code stored in preferences.
        if (mAdapter == null) {
            showToast("设备不支持蓝牙");
        } else if (!mAdapter.isEnabled()) {
            Intent it = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(it, REQUEST_ENABLE_BT);
        } else {
            showLoding("获取本地设备");
            Log.e(TAG, "开始获取设备列表...");
            String communityCode = getStringShareValue("ixdavo_share_app_community_code");
            presenter.getDeviceList(mContext, communityCode, appuserID, authorization);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The permission re-check runs on a new thread, and setTv posts the result back to
        // stateHandler. RecvMsg4Jni.isPower mirrors whether recording is allowed.
        if (requestCode == 456) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean hasPermission = AudioRecordUtils.isHasPermission(mContext);
                    if (!hasPermission) {
                        RecvMsg4Jni.isPower = false;
                        setTv(true);
                    } else {
                        RecvMsg4Jni.isPower = true;
                        setTv(false);
                    }
                }
            }).start();
        }

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // After the user turns Bluetooth on, the same entry point is called again; this
                // time the adapter is enabled, so it goes straight to fetching devices.
                if (resultCode == Activity.RESULT_OK) { // 蓝牙已经打开
                    Log.e(TAG, "打开蓝牙成功，开始搜索设备...");
                    getDeviceListAndUnlock();
                } else {
                    Log.e(TAG, "未打开蓝牙，提示用户");
                }
                break;
        }

    }

    @Override
    public void showLoding(String msg) {
        ShowLoaingViewDialog(msg);
    }

    public void ShowLoaingViewDialog(String txt) {
        // Reuses the inherited loading dialog by changing its text. Nothing happens when no dialog
        // exists, and any exception while showing it is swallowed.
        try {
            if (mLoadingViewDialog != null) {
                mLoadingViewDialog.setTextLoad(txt);
                mLoadingViewDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Maps BLE unlock result codes to UI: 0 success (message shown, hidden after 1000 ms), 1
     * connecting (dialog text only, session kept), -1 no device found, -4 server error toast, any
     * other code a generic failure. Every code except 1 clears mBleConnected so the next shake can
     * try again.
     */
    public class BleControl extends BleApi {
        @Override
        public void onGattResult(final int code) {
            Log.e("BleApi", "BleControl.onGattResult: " + code);
            if (code == 0) {
                showLoding("开锁成功");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoding();
                    }
                },1000);
                mBleConnected = false;
            } else if (code == 1) {
                showLoding("连接设备...");
            } else {
                hideLoding();
                mBleConnected = false;
                switch (code) {
                    case -1:
                        showToast("没搜到设备，请重试");
                        break;
                    case -4:
                        showToast("GATT_ERR_SERVER");
                        break;
                    default:
                        showToast("开锁失败，请重试");
                        break;
                }
            }
        }
    }

    /**
     * 去扫描蓝牙设备，执行开锁动作
     */
    private void toGetBleDevicesUnlock() {

        showLoding("获取蓝牙设备");
        mDeviceList.clear();
        // Only entries with a non-null Bluetooth MAC and data status 0 become unlock targets. Each
        // one gets the fixed build, unit and room values 1, 2 and 301.
        for (DevicesListChildBean devicesListChildBean : devicesListChildBeans) {
            String currBtMac = devicesListChildBean.getBtMac();
            if (currBtMac != null && devicesListChildBean.getDataStatus() == 0) {
                Log.e(TAG, "有mac地址且为离线，==>" + currBtMac);
                BleApi.BleDevice dev = new BleApi.BleDevice();
                dev.mac = currBtMac;
                dev.build = 1;
                dev.unit = 2;
                dev.room = 301;
                mDeviceList.add(dev);
            }
        }

        if (mDeviceList.size() > 0) { // 有设备锁的列表
            // A session still in progress swallows this attempt without a message; the "get
            // Bluetooth device" dialog stays up until onGattResult of the running session changes
            // it.
            if (!mBleConnected) {
                mBleConnected = true;
                showLoding("匹配设备...");
                boolean unlock = mControl.unlock(mDeviceList);
                Log.e(TAG, "去蓝牙开锁"+unlock);
            }
        } else { // 没有
            Log.e(TAG, "没有可解锁蓝牙设备");
            showToast("无蓝牙解锁设备");
            hideLoding();
        }


    }

    /**
     * Android 6.0申请权限
     */
    protected void judgePermission() {
        // Runtime checks exist only from Android 6.0; only fine location is checked and requested,
        // with request code 1, and nothing is requested when it is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissionList = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (!permissionList.isEmpty()) {
                String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                ActivityCompat.requestPermissions(mActivity, permissions, 1);
            }
        }
    }
}
