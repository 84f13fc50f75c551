/*
 * Settings screen that lets the user tune the microphone level, change the password and log out.
 * Clicks bound through ButterKnife reach onClick, which toggles a seek bar panel, opens a password
 * dialog or starts the logout path. The presenter checks the password and reports back in
 * showResult. Logout first runs a validate request, then either asks the presenter to log out,
 * with the reply arriving in showLogoutResult, or posts a message to mHandler that clears the
 * activity stack and opens the login screen. Shared preferences supply the phone number, user id
 * and account values read in initParams and initValidate.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.ValidateBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.UserSettingPresenter;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.NetWorkUtils;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.ixdavo.yunduijiang.utils.net.HttpResultBack;
import com.ixdavo.yunduijiang.utils.net.HttpTaskValidateListener;
import com.ixdavo.yunduijiang.view.CustomDialog;
import com.ixdavo.yunduijiang.view.SwitchButton;
import com.ixdavo.yunduijiang.views.UserSettingView;

import java.util.Map;

/**
 * 文 件 名:  SettingActivity
 * 描    述：设置页
 */
public class SettingActivity extends BaseActivity<UserSettingPresenter,UserSettingView> implements UserSettingView{

    @BindView(R.id.action_back)ImageButton action_back;
    @BindView(R.id.action_title)TextView action_title;
    @BindView(R.id.rl_mic_volume)LinearLayout rl_mic_volume;
    @BindView(R.id.sbar_volume)SeekBar sbar_volume;
    @BindView(R.id.tv_mic_volume)TextView tv_mic_volume;
    @BindView(R.id.switch_call_phone)SwitchButton switch_call_phone;
    @BindView(R.id.switch_call_app)SwitchButton switch_call_app;
    /**
     * Tracks whether the microphone panel is open; it starts closed and flips on each tap of the
     * mic row.
     */
    private boolean isVisbleMic;
    private CustomDialog customDialog;
    /**
     * telNum and appUserId are read once in initParams; oldPsw holds the last password typed in
     * the dialog.
     */
    private String telNum,oldPsw,appUserId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initParams() {
        telNum = getStringShareValue("ixdavo_share_app_user_tel");
        appUserId = getStringShareValue("ixdavo_share_app_user_id");
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("设置");
        // Caps the bar at 7, so the volume runs from 0 to 7; the listener in initMicUI lifts 0 to
        // 1, which leaves 1 to 7 selectable.
        sbar_volume.setMax(7);
        sbar_volume.setProgress(SystemCurrConfig.getMicVolume());
        tv_mic_volume.setText(""+SystemCurrConfig.getMicVolume());
        // appId and devId are kept for sndMsgDelUser, which puts them into the device delete-user
        // request.
        appId = SystemCurrConfig.getAppId();
        devId = SystemCurrConfig.getDevId();
    }

    /**
     * Shows the volume panel and resyncs the bar and label with the stored volume, since the value
     * may have changed since initView.
     */
    private void initMicUI(){
        rl_mic_volume.setVisibility(View.VISIBLE);
        sbar_volume.setProgress(SystemCurrConfig.getMicVolume());
        tv_mic_volume.setText(""+SystemCurrConfig.getMicVolume());
        // A new listener replaces the old one each time the panel opens, so num starts again from
        // the current progress.
        sbar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int num = sbar_volume.getProgress();
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Zero is not allowed: the bar is pushed back to 1, which fires this method again
                // with 1, and the local progress is also set so the label shows 1, not 0.
                if(progress == 0){
                    sbar_volume.setProgress(1);
                    progress = 1;
                }
                num = progress;
                tv_mic_volume.setText(num+"");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
              // The volume is saved only when the drag ends, so values in between only update the
              // label; for example, dragging from 3 to 6 stores 6 once, on release.
              SystemCurrConfig.setMicVolume(num);
            }
        });
    }

    @OnClick({R.id.action_back,R.id.setting_mic_click,R.id.setting_password_click,R.id.setting_back_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.setting_mic_click://麦克风调试
                // Each tap toggles the panel: the first tap opens it and installs a fresh
                // listener, the next one hides it.
                isVisbleMic = !isVisbleMic;
                if(isVisbleMic){
                    initMicUI();
                }else{
                    rl_mic_volume.setVisibility(View.GONE);
                }
                break;
            case R.id.setting_password_click://修改密码
                changeUserPassword();
                break;
            case R.id.setting_back_btn://返回登录页
                // With a network, logout waits on the validate request; without one, it closes
                // every activity and goes straight to the login screen.
                if(NetWorkUtils.isNetworkConnected(mContext)){
                    initValidate();
                }else{
                    AppManagerUtil.getAppManager().finishAllActivity();
                    startActivityAndFinish(LoginActivity.class);
                }
                // The saved login password is cleared in both branches, before the asynchronous
                // validate reply arrives.
                setStringShareValue("login_password","");
                break;
        }

    }
    /**
     *  监测注册情况
     */
    private void initValidate(){
        String token = getStringShareValue("ixdavo_app_push_toke");
        String phone = getStringShareValue("ixdavo_share_app_user_tel");
        final String userID = getStringShareValue("ixdavo_share_app_user_id");
        final String sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
        String uuid = getStringShareValue("ixdavo_share_app_uuid");
        // The request is sent only if the SIP account, token, phone and appUserId are all
        // non-empty; otherwise message 2 opens the login screen at once.
        if(!TextUtils.isEmpty(sipAccount) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(appUserId)){
            HttpResultBack.validate(this, sipAccount, userID, token, phone, uuid, new HttpTaskValidateListener() {
                @Override
                public void onSuccess(ValidateBean content) {
                    // When the returned flag is "3", the logout request is skipped and message 2
                    // goes straight to login; any other non-empty value asks the presenter to log
                    // out. An empty flag leaves the user on this screen.
                    String isRevieved = content.getIsReceived();
                    if(!TextUtils.isEmpty(isRevieved)){
                        if(!"3".equals(isRevieved)){
                            presenter.loginOut(mContext,userID,sipAccount);
                        }else{
                            mHandler.sendEmptyMessage(2);
                        }
                    }
                }
                @Override
                public void onFail() {
                    // A failed validation still ends the session, because message 1 takes the same
                    // path as message 2.
                    mHandler.sendEmptyMessage(1);
                }
            });
        } else{
            mHandler.sendEmptyMessage(2);
        }
    }
    /**
     * 消息处理
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                case 2: //获取登录界面
                    AppManagerUtil.getAppManager().finishAllActivity();
                    startActivityAndFinish(LoginActivity.class);
                    break;
                case 9://没网络提示框
                    showToast("当前无网络!");
                    break;
            }
        }
    };
    private String appId = null;
    private String devId = null;
    private AsyncTask<String, String, String> mQueryAsyncTask = null;
    /**
     * Runs when the query task finishes and first drops the task reference, so a later request
     * starts with no task held.
     */
    private final SendMsg2Jni.IfQueryCallback queryCallback = new SendMsg2Jni.IfQueryCallback() {
        @Override
        public void callback(String result) {
            cancelAsyncTask();
            if ((null != result) && (result.equals("/wifi/user/del"))) {
                if (RecvMsg4Jni.devDelUser.getRes().equals("0")) {
                } else {
                }
            } else {
            }
        }
    };
    /**
     * Resets the shared devDelUser request so no field from an earlier request remains, then fills
     * in the device, admin and user ids and the password. It then starts a SendMsg2Jni task whose
     * result reaches queryCallback.
     */
    private void sndMsgDelUser(String userId, String passwd) {
        RecvMsg4Jni.devDelUser.reset();
        RecvMsg4Jni.devDelUser.setDevId(devId);
        RecvMsg4Jni.devDelUser.setPasswd(passwd);
        RecvMsg4Jni.devDelUser.setAdminId(appId);
        RecvMsg4Jni.devDelUser.setUserId(userId);
        // Any running query is cancelled before a new one starts, so mQueryAsyncTask holds at most
        // one task.
        cancelAsyncTask();
        mQueryAsyncTask = new SendMsg2Jni(this, queryCallback, "/wifi/user/del");
        mQueryAsyncTask.execute();
    }
    private void cancelAsyncTask() {
        if (null != mQueryAsyncTask) {
            // cancel(true) may interrupt the task's thread; the field is then cleared so that
            // repeated calls do nothing.
            mQueryAsyncTask.cancel(true);
            mQueryAsyncTask = null;
        }
    }
    //修改密码
    private void changeUserPassword() {
        customDialog = new CustomDialog(mContext, "取消", "确定");
        customDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPsw = customDialog.dialog_message.getText().toString().trim();
                if (!TextUtils.isEmpty(oldPsw)) {
                    // Accepts a trimmed length from 6 to 20: "abc12" (5 characters) fails the
                    // first test and "abcdef" (6) passes. The dialog stays open when the input is
                    // rejected.
                    if (oldPsw.length() > 5 && oldPsw.length() < 21){
                        customDialog.dismiss();
                        // The result comes back asynchronously through showResult.
                        presenter.checkUserPassword(mContext, telNum, oldPsw, "");
                    }else{
                        showToast("请输入6-21位密码");
                    }
                } else {
                    showToast("密码输入有误！");
                }
            }
        });
        customDialog.show();
    }

    /**
     * 创建Presenter加载器
     */
    @Override
    public Loader<UserSettingPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<UserSettingPresenter>() {
            @Override
            public UserSettingPresenter crate() {
                return new UserSettingPresenter(new IUserAllMode());
            }
        });
    }


    @Override
    public void showResult(Map<String, Object> map) {
        if (map != null) {
            String tag = (String) map.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonBean = (CommonBean) map.get("ixdavo_result_data");
                    if (commonBean.getIsSuccess()) {
                        Bundle b = new Bundle();
                        b.putString("forget_phone_key", telNum);
                        startActivity(ForgetInputPswActivity.class, b);
                    }else{
                        String msg = commonBean.getMsg();
                        if(!TextUtils.isEmpty(msg)){
                            showToast(msg);
                        }
                    }
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }

    @Override
    public void showLogoutResult(Map<String, Object> map) {
        if (map != null) {
            String tag = (String) map.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonBean = (CommonBean) map.get("ixdavo_result_data");
                    if (commonBean.getIsSuccess()) {
                        talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
                        talk.setUnRegister();
                        stopService(new Intent(this, SmarthomeService.class));
                        AppManagerUtil.getAppManager().finishAllActivity();
                        startActivityAndFinish(LoginActivity.class);
                    }
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }


    /**
     * Call-state results need no handling on this screen.
     */
    @Override
    public void showCallStateResult(Map<String, Object> map) {

    }
}
