/*
 * One-tap monitoring screen: lists the user's devices and starts a monitoring call to the chosen
 * device. initParams reads the stored user, house and community values, asks the presenter for the
 * user's keys and registers this activity as the monitor callback listener. showResult then fills
 * the grid and sets cloudSwitch. Tapping a device checks connectivity, refreshes cloudSwitch over
 * HTTP, and in openWatch checks the switch, click throttling, online status, the SIP account and,
 * on API 23+, the audio permission. startMonitor then fills the static RecvMsg4Jni.callData and
 * runs the "/talk/monitor" task. When the monitor callback fires, the selected device is passed to
 * OpneVideoActivity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.SendMsg2Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.KeepWatchAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.AuthorityBean;
import com.ixdavo.yunduijiang.bean.DevicesBean;
import com.ixdavo.yunduijiang.bean.MyKeyBean;
import com.ixdavo.yunduijiang.config.Constant;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyKeyPresenter;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.ixdavo.yunduijiang.utils.hipermission.AudioRecordUtils;
import com.ixdavo.yunduijiang.utils.net.HttpResultBack;
import com.ixdavo.yunduijiang.utils.net.HttpTaskListener;
import com.ixdavo.yunduijiang.views.MyKeyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一键监视页面
 */
public class KeepWatchActivity extends BaseActivity<MyKeyPresenter, MyKeyView> implements MyKeyView, RecvMsg4Jni.OnMonitorCallBackListent {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.keep_watch_gv)
    GridView keep_watch_gv;
    @BindView(R.id.keep_watch_empty_llay)
    LinearLayout keep_watch_empty_llay;
    /**
     * These identifiers are all read from shared values in initParams and reused for both the
     * presenter and the HTTP calls.
     */
    private String houseID;
    private String appUserID;
    private String communityCode;
    private String communityId;
    /**
     * Replaced by the list from showResult; the grid's adapter is built from that same list, so a
     * grid position indexes directly into it.
     */
    private List<DevicesBean> devices = new ArrayList<>();
    private String authorization = "";
    /**
     * Starts at 1, so monitoring counts as switched on until the key lookup or the authority query
     * returns another value.
     */
    private int cloudSwitch = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_watch;
    }

    @Override
    protected void initParams() {
        houseID = getStringShareValue("ixdavo_share_app_house_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        communityCode = getStringShareValue("ixdavo_share_app_community_code");
        communityId = getStringShareValue("ixdavo_share_app_user_community");
        presenter.getMyUserKey(mContext, houseID, appUserID, authorization);
        // Registering here lets RecvMsg4Jni call setMonitorCallBack on this activity; onDestroy
        // removes it again.
        RecvMsg4Jni.setMonitorCallBackListent(this);
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("一键监视");
        presenter.refreshDevicesInfo(mContext, communityCode, appUserID, authorization);
    }

    @OnClick({R.id.action_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
        }
    }

    /**
     * 查询智能权限
     */
    private void getAuthority(final int positioin) {
        // cloudSwitch is overwritten from the server each time before openWatch runs. Empty
        // content ends the flow silently, and fail or no network only dismisses the dialog.
        HttpResultBack.getAuthority(mContext, communityId, appUserID, authorization, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    AuthorityBean commonBean = JSON.parseObject(content, AuthorityBean.class);
                    cloudSwitch = commonBean.getCloudIntercomSwitch();
                    openWatch(positioin);
                }
            }

            @Override
            public void fail() {
                disDialog();
            }

            @Override
            public void NotNet() {
                disDialog();
            }
        });
    }


    /**
     * The connectivity check runs before any request; offline taps only show a toast.
     */
    @OnItemClick(R.id.keep_watch_gv)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CommonUtils.isConnected(mContext)) {
            getAuthority(position);
        } else {
            showToast("无网络！");
        }
    }

    /**
     * sipAccount and devicesBean keep the last selection, so the permission callback can start the
     * call and setMonitorCallBack can pass the device on.
     */
    private String sipAccount;
    private DevicesBean devicesBean;

    /**
     * 查询智能权限 并进入
     *
     * @param positioin
     */
    private void openWatch(int positioin) {
        if (1 == cloudSwitch) {//打开一键监视
            // Continues only when isAllowClick returns true.
            if (BtnClickUtils.isAllowClick()) {
                devicesBean = devices.get(positioin);
                String onlineStatus = devicesBean.getOnlineStatus();
                // Only an online status of exactly "1" counts as online; any other value,
                // including null, is reported as offline.
                if ("1".equals(onlineStatus)) {
                    sipAccount = devicesBean.getSipAccount();
                    if (!TextUtils.isEmpty(sipAccount)) {
                        // On API 23+ the audio permission is checked first, and the result is
                        // recorded in the static RecvMsg4Jni.isPower. Older versions start the
                        // call directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            try {
                                if (!AudioRecordUtils.isHasPermission(mContext)) {
                                    RecvMsg4Jni.isPower = false;
                                    showDialogTipUserRequestPermission();
                                } else {
                                    RecvMsg4Jni.isPower = true;
                                    ShowDialog();
                                    startMonitor(sipAccount);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            startMonitor(sipAccount);
                        }
                    } else {
                        showToast("后台无返回SIP账号");
                    }
                } else {
                    showToast("设备离线");
                }
            }
        } else {
            showToast("一键监视已关闭！");
        }
    }


    /**
     * Cancelling this dialog finishes the activity, and it cannot be dismissed any other way
     * because setCancelable is false.
     */
    private void showDialogTipUserRequestPermission() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("视频对讲功能")
                .setMessage("由于使用视频对讲功能必须提供权限；\n否则，您将无法正常使用视频对讲功能")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {// 用户选择不进行权限设置
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * @param requestCode  requestPermissions(permissions, requestCode)传入的请求码
     * @param permissions  请求的权限
     * @param grantResults 请求权限返回的结果，Android 6.0之后的版本调用requestPermissions后
     *                     会弹出系统询问框，用户拒绝或者同意都会回调到此方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 321 on Marshmallow and later is handled, and only the first
        // permission's result is read.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {// 权限授权失败
                // 用户选择了拒绝授权并且勾选了“不再提示”时进行的操作
                boolean shouldShow = shouldShowRequestPermissionRationale(permissions[0]);
                if (!shouldShow) {//为false的话就是不再提示了
                    showDialogTipUserGoToAppSettting();
                } else {
                    finish();
                }
            } else {// 权限授权成功
                // A granted permission continues with the SIP account stored by openWatch.
                startMonitor(sipAccount);
            }
        }
    }

    private AlertDialog dialog;

    private void showDialogTipUserGoToAppSettting() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("视频对讲功能")
                .setMessage("请在-应用设置-权限-中，允许i尚对讲使用录音权限")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {// 用户选择不进行权限设置
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    // 跳转到当前应用的设置界面
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 123 is matched in onActivityResult to recheck the permission after the user
        // returns from settings.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // The recheck runs on mExcutorService and only updates RecvMsg4Jni.isPower; it does
            // not restart the monitoring call.
            mExcutorService.execute(new Runnable() {
                @Override
                public void run() {
                    //从设置界面返回检查一遍权限
                    boolean b = AudioRecordUtils.isHasPermission(mContext);
                    if (!b) {
                        RecvMsg4Jni.isPower = false;
                    } else {
                        RecvMsg4Jni.isPower = true;
                    }
                }
            });
        }
    }

    /**
     * devId is the device's SIP account.
     */
    private void startMonitor(String devId) {
        ShowDialog();
        RecvMsg4Jni.isSwichActivity = true;
        // callData is reset before the new fields are set, so nothing from a previous call carries
        // over.
        RecvMsg4Jni.callData.reset();
        RecvMsg4Jni.callData.setDevId(devId);
        RecvMsg4Jni.callData.setSessionMode(Constant.SessionMode.MONITOR);
        RecvMsg4Jni.callData.setStatus(Constant.CallStatus.INVITE);
        // Any earlier task is cancelled first, so at most one monitor request started from here is
        // pending.
        cancelAsyncTask();
        mCallAsyncTask = new SendMsg2Jni(this, callCallback, "/talk/monitor").execute();
    }

    private AsyncTask<String, String, String> mCallAsyncTask = null;

    /**
     * cancel(true) may interrupt a running task; clearing the reference prevents a second cancel
     * of the same task.
     */
    private void cancelAsyncTask() {
        if (mCallAsyncTask != null) {
            mCallAsyncTask.cancel(true);
            mCallAsyncTask = null;
        }
    }

    private final SendMsg2Jni.IfQueryCallback callCallback = new SendMsg2Jni.IfQueryCallback() {
        @Override
        public void callback(String callarg) {
            // The progress dialog is dismissed first on every path.
            disDialog();
            // A null result hangs up. Registration status 3 is reported as a timeout; otherwise
            // the stored SIP credentials are reapplied with talk.setConfig after setting the
            // status to 2.
            if (callarg == null) {
                talk.request("/talk/onhook", null);
                if (SystemCurrConfig.getRegistStatus() == 3) {
                    showToast("网络异常超时！");
                } else {
                    showToast("稍后请重试！");
                    String sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
                    String sipPassword = getStringShareValue("ixdavo_share_app_sip_password");
                    SystemCurrConfig.setRegistStatus(2);
                    talk.setConfig(sipAccount, sipPassword);
                }
                return;
            } else {
                if (callarg.equals("/talk/monitor")) {
                    int statusCode = RecvMsg4Jni.callData.getSipStatusCode();
                    // 486 (SIP Busy Here) is checked first because it also falls in the 400+
                    // range. For example, 486 gives "呼叫繁忙" and 404 gives "呼叫失败". Codes below 400
                    // leave the call up.
                    if (statusCode == 486) {
                        talk.request("/talk/onhook", null);
                        showToast("呼叫繁忙");
                        return;
                    } else if (statusCode >= 400) {
                        talk.request("/talk/onhook", null);
                        showToast("呼叫失败");
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    };

    /**
     * The no-network toast from showResult is routed through this handler as message 9.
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
    public Loader<MyKeyPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<MyKeyPresenter>(this, new PresenterFactory<MyKeyPresenter>() {
            @Override
            public MyKeyPresenter crate() {
                return new MyKeyPresenter(new IUserAllMode());
            }
        });
    }

    /**
     * A null result or an empty tag is ignored. A SUCCESS tag updates cloudSwitch and the device
     * list, and an empty or null list shows the empty view instead of the grid.
     */
    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    MyKeyBean loginBean = (MyKeyBean) result.get("ixdavo_result_data");
                    cloudSwitch = loginBean.getCloudSwitch();
                    devices = loginBean.getDevices();
                    if (devices != null && devices.size() > 0) {
                        keep_watch_empty_llay.setVisibility(View.GONE);
                        KeepWatchAdpter adpter = new KeepWatchAdpter(mContext, devices);
                        keep_watch_gv.setAdapter(adpter);
                    } else {
                        keep_watch_empty_llay.setVisibility(View.VISIBLE);
                    }
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }

    /**
     * Left empty, so results delivered to this callback or the next four have no effect on this
     * screen.
     */
    @Override
    public void showCallOpen(Map<String, Object> result) {

    }

    @Override
    public void showUnlock(Map<String, Object> result) {

    }

    @Override
    public void showElevatorControl(Map<String, Object> result) {

    }

    @Override
    public void showUserHousehold(Map<String, Object> result) {

    }

    @Override
    public void showRefreshDevices(Map<String, Object> result) {

    }

    @Override
    public void setMonitorCallBack() {
        RecvMsg4Jni.results = true;
        Bundle bundle = new Bundle();
        bundle.putSerializable("monitor_data_key", devicesBean);
        startActivity(OpneVideoActivity.class, bundle);
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Removing the listener stops monitor callbacks from reaching a destroyed activity.
        RecvMsg4Jni.setMonitorCallBackListent(null);
    }
}
