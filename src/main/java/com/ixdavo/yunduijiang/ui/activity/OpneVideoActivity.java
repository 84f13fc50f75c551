/*
 * Runs one intercom video session, either an incoming door-station call (ringing, answer, reject)
 * or a monitor session started with a device bean or the device-test flag. initParams reads stored
 * account values and the intent to pick the mode and title, and registers the unlock-result
 * receiver and a call-timeout listener; initView wires the swipe controls and starts the speed
 * display and the call timer. answer, unlock and hangUp act through talk; unlock results come back
 * as a broadcast, with a 5 second Handler message as fallback. hangUp resets shared call state and
 * then finishes at once or uploads a call record and finishes in showResult.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.BaseApplication;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DevicesBean;
import com.ixdavo.yunduijiang.bean.MyKeyBean;
import com.ixdavo.yunduijiang.bean.TakePhotoBean;
import com.ixdavo.yunduijiang.bean.XmlEvent;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.UploadOpenRecordPresenter;
import com.ixdavo.yunduijiang.utils.CountVideoTime;
import com.ixdavo.yunduijiang.utils.dxml;
import com.ixdavo.yunduijiang.view.rolate_imgview.LineLayoutAnim;
import com.ixdavo.yunduijiang.views.UploadOpenRecordView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 可视对讲：门口机来电（响铃、接听、拒接）和监视（一键监视、设备测试），通话中可开锁、抓拍、关麦克风、关视频
 */
public class OpneVideoActivity extends BaseActivity<UploadOpenRecordPresenter, UploadOpenRecordView> implements UploadOpenRecordView {

    @BindView(R.id.open_video_back_ibtn)
    ImageButton open_video_back_ibtn;
    @BindView(R.id.open_video_title_tv)
    TextView open_video_title_tv;
    @BindView(R.id.open_video_lock_img)
    ImageView open_video_lock_img;
    @BindView(R.id.open_video_rlay)
    RelativeLayout open_video_rlay;
    @BindView(R.id.open_video_closed_ibtn)
    ImageView open_video_closed_ibtn;
    @BindView(R.id.open_video_opne_ibtn)
    ImageView open_video_opne_ibtn;
    @BindView(R.id.opne_video_time_tv)
    TextView opne_video_time_tv;
    @BindView(R.id.opne_video_receiver_iv)
    ImageView opne_video_receiver_iv;
    @BindView(R.id.open_video_left_tv)
    TextView open_video_left_tv;
    @BindView(R.id.open_video_right_tv)
    TextView open_video_right_tv;
    @BindView(R.id.open_video_opne_left_click)
    LineLayoutAnim open_video_opne_left_click;
    @BindView(R.id.open_video_opne_right_click)
    LineLayoutAnim open_video_opne_right_click;
    @BindView(R.id.open_video_lock_view)
    LineLayoutAnim open_video_lock_view;
    @BindView(R.id.open_mic_off_ibtn)
    ImageButton open_mic_off_ibtn;
    @BindView(R.id.open_video_off_ibtn)
    ImageButton open_video_off_ibtn;
    @BindView(R.id.open_video_net_speed_tv)
    TextView open_video_net_speed_tv;
    @BindView(R.id.take_photo_ibtn)
    ImageButton take_photo_ibtn;

    /**
     * Read from shared preferences in initParams; an empty HOUSE_ID makes unlock send the
     * in-session request and skips the caller-name lookup.
     */
    private String SIP_ACCOUNT;
    private String HOUSE_ID;
    private String appUserID;
    private String authorization;
    private String communityCode;
    /** 门口机SIP账号 */
    private String devSip;
    private String deviceNum;
    /**
     * Non-null only when the activity was started with monitor_data_key; its presence alone
     * selects monitor mode.
     */
    private DevicesBean devicesBean;
    /** 监视（一键监视或设备测试），否则为门口机来电 */
    private boolean isMonitor;
    /**
     * From the device_text_key extra; in hangUp it replaces the record upload with an XmlEvent
     * carrying the call time.
     */
    private boolean isDeviceText;
    /**
     * isAnswered and isHangUp let answer and hangUp each run at most once; isUnlocked becomes "1"
     * or "0" as the door state in the uploaded record.
     */
    private boolean isAnswered;
    private boolean isHangUp;
    private boolean isUnlocked;
    private boolean isMicOff;
    private boolean isVideoOff;
    /**
     * Received-byte count from the previous sample; it stays 0 until the first sample, which makes
     * the first reading 0.
     */
    private long lastRxBytes;
    private AudioManager audioManager;
    private BroadRcvUnlockState receiver;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Speed is the bytes received since the previous sample divided by 1024; e.g.
                // 2,000,000 then 2,204,800 bytes gives 204,800 / 1024 = 200, shown as "200KB/s". A
                // negative rx (TrafficStats.UNSUPPORTED) or no previous sample shows 0.
                case 1: // 网速
                    long rx = TrafficStats.getUidRxBytes(Process.myUid());
                    long speed = (rx < 0 || lastRxBytes <= 0) ? 0 : (rx - lastRxBytes) / 1024;
                    lastRxBytes = rx;
                    open_video_net_speed_tv.setText(String.format(Locale.CHINA, "%dKB/s", speed));
                    // Reschedules itself every second; only removeCallbacksAndMessages in
                    // releaseCall or onDestroy ends the loop.
                    sendEmptyMessageDelayed(1, 1000);
                    break;
                // Message 2 is posted 5 seconds after an unlock request and removed when the
                // unlock broadcast arrives, so it only fires when no result came back in time.
                case 2: // 开锁超时
                    showToast("开锁失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opne_video;
    }

    @Override
    protected void initParams() {
        // Lets an incoming call appear over the lock screen, wake the screen and keep it on for
        // the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SIP_ACCOUNT = getStringShareValue("ixdavo_share_app_sip_account");
        HOUSE_ID = getStringShareValue("ixdavo_share_app_house_id");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        communityCode = getStringShareValue("ixdavo_share_app_community_code");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Global flag for the rest of the app; set here and cleared again in releaseCall.
        BaseApplication.isVideoCalling = true;

        Intent intent = getIntent();
        devicesBean = (DevicesBean) intent.getSerializableExtra("monitor_data_key");
        isDeviceText = intent.getBooleanExtra("device_text_key", false);
        // Monitor mode means a device bean or the device-test flag; otherwise it is an incoming
        // call and devSip comes from RecvMsg4Jni.callData.
        isMonitor = devicesBean != null || isDeviceText;
        devSip = RecvMsg4Jni.callData.getDevId();
        if (devicesBean != null) {
            // The bean's SIP account replaces the callData id only when it is non-empty.
            if (!TextUtils.isEmpty(devicesBean.getSipAccount()))
                devSip = devicesBean.getSipAccount();
            deviceNum = devicesBean.getDeviceNum();
            open_video_title_tv.setText(devicesBean.getDeviceName());
        } else if (isDeviceText) {
            open_video_title_tv.setText(getStringShareValue("ixdavo_share_app_devicename"));
        } else {
            // The title first shows the raw devSip; showUploadPictureResult replaces it with the
            // device name once the key list arrives.
            open_video_title_tv.setText(devSip);
            // 用我的钥匙列表找出呼叫的门口机名称
            if (!TextUtils.isEmpty(HOUSE_ID))
                presenter.uploadMyTitleName(mContext, HOUSE_ID, appUserID, authorization);
        }

        // Registered here and unregistered in onDestroy; it carries unlock results for requests
        // sent by unlock.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.ixdavo.evertalk.unlockStateAction");
        receiver = new BroadRcvUnlockState();
        registerReceiver(receiver, iFilter);

        // A timer timeout hangs up as if the user did; releaseCall clears this listener so the
        // timer no longer calls this activity afterwards.
        CountVideoTime.setCallTimeOutListent(new CountVideoTime.onCallTimeOut() {
            @Override
            public void timeOut() {
                showToast("通话超时");
                hangUp();
            }
        });
    }

    @Override
    protected void initView() {
        open_video_back_ibtn.setVisibility(View.VISIBLE);
        open_video_opne_left_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                hangUp();
            }
        });
        open_video_opne_right_click.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                answer();
            }
        });
        open_video_lock_view.setClickListener(new LineLayoutAnim.ClickListener() {
            @Override
            public void onClick() {
                unlock();
            }
        });
        // Speed sampling starts in both modes, before the mode branch.
        mHandler.sendEmptyMessage(1);
        if (isMonitor) {
            showConnected();
        } else {
            // If the phone is not idle the incoming call is rejected at once, and the return skips
            // the ringtone, screen wake-up and answer controls.
            if (!BaseApplication.phoneIsIDLE()) { // 正在打电话，拒接
                hangUp();
                return;
            }
            BaseApplication.setScreenOn();
            if (BaseApplication.mService != null) {
                // The ringtone started here is stopped by answer or, if never answered, by
                // releaseCall.
                BaseApplication.mService.startPlayer();
            }
            open_video_left_tv.setText("拒接");
            open_video_right_tv.setText("接听");
            open_video_opne_right_click.setVisibility(View.VISIBLE);
            opne_video_receiver_iv.setVisibility(View.GONE);
            // 响铃也计时，超时未接自动挂断
            CountVideoTime.stopTime();
            CountVideoTime.starTime(opne_video_time_tv);
        }
    }

    /**
     * 接听来电
     */
    private void answer() {
        // A second swipe, or a swipe after hang-up, returns here so /talk/answer is sent at most
        // once.
        if (isAnswered || isHangUp) {
            return;
        }
        isAnswered = true;
        if (BaseApplication.mService != null) {
            BaseApplication.mService.stopPlayer();
        }
        talk.request("/talk/answer", null);
        // showConnected restarts the timer, so the shown time counts from answering rather than
        // from the start of ringing.
        showConnected();
    }

    /**
     * 通话中：只留挂断，重新计时
     */
    private void showConnected() {
        open_video_left_tv.setText("挂断");
        // Hides the answer control and shows the receiver icon; monitor mode reaches this straight
        // from initView.
        open_video_opne_right_click.setVisibility(View.GONE);
        opne_video_receiver_iv.setVisibility(View.VISIBLE);
        CountVideoTime.stopTime();
        CountVideoTime.starTime(opne_video_time_tv);
    }

    @OnClick({R.id.open_video_back_ibtn, R.id.open_mic_off_ibtn, R.id.open_video_off_ibtn, R.id.take_photo_ibtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_video_back_ibtn:
                hangUp();
                break;
            case R.id.open_mic_off_ibtn:
                // Uses the system-wide microphone mute, so releaseCall turns it back off if the
                // session ends muted.
                isMicOff = !isMicOff;
                audioManager.setMicrophoneMute(isMicOff);
                open_mic_off_ibtn.setImageResource(isMicOff ? R.mipmap.video_mic_off : R.mipmap.video_mic_on);
                break;
            case R.id.open_video_off_ibtn:
                isVideoOff = !isVideoOff;
                // Only hides the video container locally; nothing is sent to the session.
                open_video_rlay.setVisibility(isVideoOff ? View.INVISIBLE : View.VISIBLE);
                open_video_off_ibtn.setImageResource(isVideoOff ? R.mipmap.video_camera_off : R.mipmap.video_camera_on);
                break;
            case R.id.take_photo_ibtn:
                // Needs a device SIP id; the presenter's answer comes back in showTakePhotoResult.
                if (TextUtils.isEmpty(devSip)) {
                    showToast("设备为空");
                } else {
                    presenter.takePhoto(mContext, HOUSE_ID, devSip, appUserID, authorization);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开锁：向门口机发送开锁消息，结果由广播返回
     */
    private void unlock() {
        // After hang-up or without a device SIP id the request is silently dropped, with no toast.
        if (isHangUp || TextUtils.isEmpty(devSip)) {
            return;
        }
        if (TextUtils.isEmpty(SIP_ACCOUNT)) {
            showToast("SIP为空");
            return;
        }
        // Without a house the unlock goes as a request in the current session; with one, an XML
        // message naming the event, a timestamp, the own SIP id and the house id is sent to the
        // door station's SIP id.
        if (TextUtils.isEmpty(HOUSE_ID)) {
            // 没有房屋（工程账号测试）时直接在会话中开锁
            talk.request("/talk/unlock", null);
        } else {
            dxml info = new dxml();
            info.setText("/params/event_url", "/talk/unlock");
            info.setText("/params/event", "unlock");
            info.setText("/params/app", "talk");
            // Timestamp in whole seconds: for example 123,456 ms becomes "123".
            info.setText("/params/timestamp", "" + System.currentTimeMillis() / 1000L);
            info.setText("/params/sip_id", SIP_ACCOUNT);
            info.setText("/params/house_id", HOUSE_ID);
            info.setText("/params/nick_list", HOUSE_ID);
            talk.sendImsg(devSip, info.toString());
        }
        // Removing before re-posting keeps a single pending timeout, counted from the latest
        // unlock request.
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2, 5000);
    }

    /**
     * Turns the unlock-state broadcast into a toast and the lock animation; registered only while
     * this activity lives.
     */
    private class BroadRcvUnlockState extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ixdavo.evertalk.unlockStateAction".equals(intent.getAction())) {
                // Any result cancels the pending timeout, so a late "unlock failed" from message 2
                // cannot follow a real result.
                mHandler.removeMessages(2);
                // Only a true sipUnlock extra counts as success; a missing extra is treated as
                // failure.
                if (intent.getBooleanExtra("sipUnlock", false)) {
                    isUnlocked = true;
                    showToast("开锁成功");
                    open_video_lock_img.setImageResource(R.mipmap.unlock_open_door);
                    open_video_lock_img.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shock_anim));
                } else {
                    showToast("开锁失败");
                }
            }
        }
    }

    /**
     * 挂断（拒接、返回、超时）：结束会话，上报通话记录后关闭
     */
    private void hangUp() {
        // Back, reject, timeout and the busy-phone check can all call this; the flag lets only the
        // first one end the session.
        if (isHangUp) {
            return;
        }
        isHangUp = true;
        talk.request("/talk/onhook", null);
        // The call time is read before releaseCall stops the timer.
        String callTime = CountVideoTime.getDate();
        releaseCall();
        // Three endings: device test posts the time and finishes; a record upload, sent when a
        // presenter and devSip exist and using deviceNum or else devSip as the device id, finishes
        // later in showResult; otherwise it finishes at once.
        if (isDeviceText) {
            EventBus.getDefault().post(new XmlEvent(callTime));
            defaultFinish();
        } else if (presenter != null && !TextUtils.isEmpty(devSip)) {
            // 呼叫 3 / 监视 4；开门状态 1 已开门，0 未开门
            presenter.uploadOpenRecord(mContext, HOUSE_ID, communityCode, isMonitor ? "4" : "3", "",
                    TextUtils.isEmpty(deviceNum) ? devSip : deviceNum, isUnlocked ? "1" : "0", appUserID, authorization);
        } else {
            defaultFinish();
        }
    }

    /**
     * Resets everything the session changed, including static state shared with RecvMsg4Jni and
     * BaseApplication; called by hangUp and by onDestroy when no hang-up happened.
     */
    private void releaseCall() {
        CountVideoTime.setCallTimeOutListent(null);
        CountVideoTime.stopTime();
        mHandler.removeCallbacksAndMessages(null);
        if (BaseApplication.mService != null) {
            BaseApplication.mService.stopPlayer();
        }
        // Only the incoming-call path turned the screen on in initView, so only it turns it off
        // here.
        if (!isMonitor) {
            BaseApplication.setScreenOff();
        }
        if (isMicOff && audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        BaseApplication.isVideoCalling = false;
        // Clears the call flags and callData so the next incoming call starts from reset values.
        RecvMsg4Jni.results = false;
        RecvMsg4Jni.isSwichActivity = false;
        RecvMsg4Jni.callData.reset();
    }

    @Override
    public void onBackPressed() {
        // While the record upload is pending the activity stays open; a second back press then
        // closes it without waiting.
        if (isHangUp) {
            defaultFinish();
        } else {
            hangUp();
        }
    }

    /**
     * 来电门口机：从我的钥匙中找出名称和设备号
     */
    @Override
    public void showUploadPictureResult(Map<String, Object> result) {
        // Looks up the caller's SIP id in the user's key list; the first matching device supplies
        // deviceNum for the call record and, when non-empty, the title.
        if (result != null && HttpResultCodeConstants.SUCCESS.equals(result.get("ixdavo_resultTag"))) {
            MyKeyBean myKeyBean = (MyKeyBean) result.get("ixdavo_result_data");
            List<DevicesBean> devices = myKeyBean.getDevices();
            if (devices != null && devSip != null) {
                for (DevicesBean bean : devices) {
                    if (devSip.equals(bean.getSipAccount())) {
                        deviceNum = bean.getDeviceNum();
                        if (!TextUtils.isEmpty(bean.getDeviceName()))
                            open_video_title_tv.setText(bean.getDeviceName());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showTakePhotoResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (HttpResultCodeConstants.SUCCESS.equals(tag)) {
                TakePhotoBean takePhotoBean = (TakePhotoBean) result.get("ixdavo_result_data");
                // A success tag with isSuccess false shows the server's message, or a default text
                // when the message is empty.
                if (takePhotoBean.getIsSuccess()) {
                    showToast("抓拍成功");
                } else {
                    showToast(TextUtils.isEmpty(takePhotoBean.getMsg()) ? "抓拍失败" : takePhotoBean.getMsg());
                }
            } else if (HttpResultCodeConstants.NET_ERR.equals(tag)) {
                showToast("当前无网络!");
            } else {
                showToast("抓拍失败");
            }
        }
    }

    /**
     * 通话记录已上报（成功或失败），关闭界面
     */
    @Override
    public void showResult(Map<String, Object> map) {
        // The upload result's content is not checked, so success and failure both close the
        // screen; before hang-up the call is ignored.
        if (isHangUp) {
            defaultFinish();
        }
    }

    @Override
    public void showUserHousehold(Map<String, Object> map) {
    }

    /**
     * The loader's factory builds the UploadOpenRecordPresenter with an IUserAllMode model.
     */
    @Override
    public Loader<UploadOpenRecordPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<UploadOpenRecordPresenter>() {
            @Override
            public UploadOpenRecordPresenter crate() {
                return new UploadOpenRecordPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    protected synchronized void onDestroy() {
        // When the activity is destroyed without a hang-up, the session is ended and shared state
        // reset here; setting isHangUp first keeps hangUp from repeating this work.
        if (!isHangUp) {
            isHangUp = true;
            talk.request("/talk/onhook", null);
            releaseCall();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Clears the Handler again after the receiver is gone, in case a message was posted after
        // releaseCall ran.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
