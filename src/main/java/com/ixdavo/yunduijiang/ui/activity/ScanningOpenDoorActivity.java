/*
 * Scans a door QR code with the ZXing camera view, asks the presenter to unlock the device it
 * names, and then closes. initParams builds the scanner, requests camera permission, and reads the
 * house id, authorization, user id and community code from shared values. onResume starts the
 * camera with this activity as the result handler, and onPause stops it. handleResult parses uid=
 * and an optional #communityCode= part and calls openUnlock. showResult, the view callback, toasts
 * the outcome and finishes.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.ScanningOpenDoorPresenter;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.views.ScanningOpenDoorView;
import com.google.zxing.Result;

import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanningOpenDoorActivity extends BaseActivity<ScanningOpenDoorPresenter, ScanningOpenDoorView> implements ZXingScannerView.ResultHandler, ScanningOpenDoorView {

    @BindView(R.id.scanning_open_flashlight_btn)
    ImageView scanning_open_flashlight_btn;
    @BindView(R.id.content_frame)
    ViewGroup contentFrame;
    private ZXingScannerView mScannerView;
    private boolean mFlash;
    private static final String FLASH_STATE = "FLASH_STATE";
    private boolean isOpen;
    private Camera m_Camera = null;
    private String authorization = "";
    private String HOUSE_ID;

    protected int getLayoutId() {
        return R.layout.activity_scanning_device;
    }

    @Override
    protected void initParams() {

        initAndroidSdkPermissions();
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
        // These stored values go with each unlock request, and the uuid value serves as the
        // authorization argument.
        HOUSE_ID = getStringShareValue("ixdavo_share_app_house_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        communityCode = getStringShareValue("ixdavo_share_app_community_code");
    }

    @Override
    protected void initView() {

    }

    private void initAndroidSdkPermissions() {
        if (!CommonToolUtils.selfPermissionGranted(mContext, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10);
        }
    }

    @OnClick({R.id.scanning_back_ibtn, R.id.scanning_open_flashlight_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanning_back_ibtn:

                finish();
                break;

            case R.id.scanning_open_flashlight_btn:
                toggleFlash();
                break;
        }
    }

    private void toggleFlash() {
        // isOpen and mFlash always match after a toggle, and mFlash is what onResume reapplies
        // once the camera restarts.
        isOpen = !isOpen;
        mFlash = isOpen;
        mScannerView.setFlash(isOpen);
    }

    @Override
    public Loader<ScanningOpenDoorPresenter> onCreateLoader(int id, Bundle args) {
        // The loader's factory, through its crate method, builds a ScanningOpenDoorPresenter over
        // a new IUserAllMode.
        PresenterLoder<ScanningOpenDoorPresenter> scanningOpenDoorPresenterLoder = new PresenterLoder<>(this, new PresenterFactory<ScanningOpenDoorPresenter>() {
            @Override
            public ScanningOpenDoorPresenter
            crate() {

                return new ScanningOpenDoorPresenter(new IUserAllMode());
            }
        });

        return scanningOpenDoorPresenterLoder;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without camera permission, or before the scanner exists, the camera stays off and
        // handleResult is not called.
        if (!CommonToolUtils.selfPermissionGranted(mContext, Manifest.permission.CAMERA)) {
            return;
        }
        if (mScannerView == null) {
            return;
        }
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        mScannerView.setFlash(mFlash);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera on pause frees it for other apps until onResume starts it again.
        if (mScannerView != null) {
            mScannerView.stopCamera();
        }
        if (m_Camera != null) {
            m_Camera.stopPreview();
            m_Camera.release();
            m_Camera = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(FLASH_STATE, mFlash);
    }

    private String communityCode;
    private String appUserID;

    @Override
    public void handleResult(Result rawResult) {
        String carryTimes = rawResult.getText();
        // An empty decode keeps the screen open: after 2000 ms a rescan prompt appears and the
        // preview resumes with this handler.
        if (TextUtils.isEmpty(carryTimes)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("请重新扫描");
                    mScannerView.resumeCameraPreview(ScanningOpenDoorActivity.this);
                }
            }, 2000);
        } else {
            try {
                int uidStart = carryTimes.indexOf("uid=");
                // Here the marker is searched for from the start of the text. If it comes before
                // uid=, substring gets an end below its start and throws, and the catch reports an
                // unreadable code.
                int communityCodeStart = carryTimes.indexOf("#communityCode=");
                if (uidStart != -1) {
                    // For "uid=ABC#communityCode=X1", uidStart is 0 and the marker is at 7, so uid
                    // is ABC. The community code starts after the 15-character marker, at index
                    // 22, and is X1. Without the marker, the uid runs to the end and the community
                    // code is null.
                    String uid = communityCodeStart != -1 ? carryTimes.substring(uidStart + 4, communityCodeStart) : carryTimes.substring(uidStart + 4, carryTimes.length());
                    String communitycode = communityCodeStart != -1 ? carryTimes.substring(communityCodeStart + 15, carryTimes.length()) : null;
                    if (!TextUtils.isEmpty(uid) && !"null".equals(uid)) {
                        if (communityCodeStart != -1) {//是否有小区码
                            // The request is tagged "qrcode" and also carries the stored house id,
                            // user id and authorization.
                            presenter.openUnlock(mContext, uid, communitycode, HOUSE_ID, appUserID, "qrcode", authorization);
                        } else {
                            presenter.openUnlock(mContext, uid, null, HOUSE_ID, appUserID, "qrcode", authorization);
                        }
                    } else {
                        // An empty uid or the literal text "null" ends the scan with a toast.
                        showToast("二维码未能识别设备ID!");
                        defaultFinish();
                    }
                } else {

                    showToast("非法二维码未能识别!");
                    defaultFinish();

                }
            } catch (Exception e) {
                showToast("非法二维码未能识别!");
                defaultFinish();

            }
        }
    }

    @Override
    public void showResult(Map<String, Object> mapObject) {
        // The map holds a status under ixdavo_resultTag. On SUCCESS it also holds a CommonBean
        // under ixdavo_result_data, whose success flag decides between the success toast and the
        // server message.
        if (mapObject != null) {
            String resultTag = (String) mapObject.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(resultTag)) {
                if (resultTag.equals(HttpResultCodeConstants.SUCCESS)) {
                    CommonBean commonBean = (CommonBean) mapObject.get("ixdavo_result_data");
                    boolean success = commonBean.getIsSuccess();

                    if (success) {
                        showToast("开锁成功");
                        defaultFinish();
                    } else {
                        // The failure message is shown only when it is non-empty, and the screen
                        // closes either way.
                        String msg = commonBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                        defaultFinish();
                    }

                } else if (resultTag.equals(HttpResultCodeConstants.NET_ERR)) {
                }
            }
        }
        // This line is reached on every path, so the screen closes whatever the reply, including a
        // null map, an empty tag or a NET_ERR tag.
        defaultFinish();
    }
}
