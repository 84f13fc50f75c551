/*
 * Shows a full-screen ZXing camera scanner and acts on the decoded QR text in one of two modes,
 * chosen by the launching intent's is_jump_activity_key flag. In one mode, a code of four
 * comma-separated fields opens CommunityActivity. In the other, a uid= value is returned to the
 * caller as the activity result. initParams builds the scanner and asks for camera permission.
 * onResume starts the camera with this activity as the result handler, onPause stops it, and
 * mFlash carries the torch state across pauses.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanningDeviceActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(R.id.scanning_open_flashlight_btn)
    ImageView scanning_open_flashlight_btn;
    @BindView(R.id.content_frame)
    ViewGroup contentFrame;
    private ZXingScannerView mScannerView;
    private boolean mFlash;
    private static final String FLASH_STATE = "FLASH_STATE";
    private boolean isOpen;
    private Camera m_Camera = null;
    private boolean isSwitchActivity;// 是扫小区二维码,否扫设备ID
    /**
     * The result code given to setResult when a device uid is returned to the caller.
     */
    private final int resultCode = 2;


    protected int getLayoutId() {
        return R.layout.activity_scanning_device;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras. The flag selects the comma-separated community
        // mode when true and the uid= device mode when false.
        isSwitchActivity = bundle.getBoolean("is_jump_activity_key");
        initAndroidSdkPermissions();
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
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
        // Each tap flips the torch state, which is kept in mFlash for resume and saved state.
        isOpen = !isOpen;
        mFlash = isOpen;
        mScannerView.setFlash(isOpen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without camera permission, or before initParams has built the scanner, the camera stays
        // off and no results arrive.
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
        if (mScannerView != null) {
            // Releasing the camera on pause frees it for other apps until onResume starts it
            // again.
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

    @Override
    public void handleResult(Result rawResult) {
        String carryTimes = rawResult.getText();
        // An empty decode keeps this screen open: after 2000 ms a rescan prompt is shown and the
        // preview resumes with this handler, so scanning continues.
        if (TextUtils.isEmpty(carryTimes)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showToast("请重新扫描");
                    mScannerView.resumeCameraPreview(ScanningDeviceActivity.this);
                }
            }, 2000);
        } else {
            if (isSwitchActivity) {
                // Community mode needs exactly four fields. For example, "u1,c9,x,t5" gives uid
                // u1, communityCode c9 and timeStamp t5, and the third field is not passed on. Any
                // other field count shows an error toast and closes the screen.
                String[] split = carryTimes.split(",");
                if (split.length == 4) {
                    String uid = split[0];
                    String communityCode = split[1];
                    String timeStamp = split[3];
                    Intent intent = new Intent(mContext, CommunityActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("communityCode", communityCode);
                    intent.putExtra("timeStamp", timeStamp);
                    startActivity(intent);
                    defaultFinish();
                } else {
                    showToast("非法二维码未能识别!!");
                    defaultFinish();
                }
            } else {
                int uidStart = carryTimes.indexOf("uid=");
                // The marker is searched for from the uid= position. For
                // "uid=ABC#communityCode=X1", uidStart is 0 and the marker is at 7, so uid becomes
                // ABC. Without the marker, the uid runs to the end of the text.
                int communityCodeStart = carryTimes.indexOf("#communityCode=", uidStart);
                if (uidStart != -1) {
                    String uid = null;
                    if (communityCodeStart != -1) {
                        uid = carryTimes.substring(uidStart + 4, communityCodeStart);
                    } else {
                        uid = carryTimes.substring(uidStart + 4, carryTimes.length());
                    }
                    // An empty uid or the literal text "null" is rejected with a toast. A valid
                    // uid is returned with resultCode 2 under the extra key uid.
                    if (!TextUtils.isEmpty(uid) && !"null".equals(uid)) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("uid", uid);
                        setResult(resultCode, mIntent);
                        defaultFinish();
                    } else {
                        showToast("二维码未能识别设备ID!");
                        defaultFinish();
                    }
                } else {
                    showToast("非法二维码未能识别!");
                    defaultFinish();
                }

            }
        }
    }
}
