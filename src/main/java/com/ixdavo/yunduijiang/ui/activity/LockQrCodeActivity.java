/*
 * Requests a visitor door-opening QR code valid for one whole day, shows it as an image and lets
 * the user share it. initParams reads the room, authorization, device group and day choice from
 * the intent. It works out that day's start and end in epoch seconds and asks the presenter for
 * the code. showDeviceQrCode receives the reply, draws the returned string into a bitmap and keeps
 * both the string and the bitmap. The share button writes that bitmap to a PNG file and passes the
 * file, string and a thumbnail to WXShareTo, and onDestroy recycles the bitmap.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.QrCodeBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.VisitorPresenter;
import com.ixdavo.yunduijiang.views.VisitorView;
import com.ixdavo.yunduijiang.wxapi.WXShareTo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 访客开门二维码：按访客邀请选择的日期和钥匙组生成，可分享到微信
 */
public class LockQrCodeActivity extends BaseActivity<VisitorPresenter, VisitorView> implements VisitorView {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.lock_qr_code_img)
    ImageView lock_qr_code_img;
    @BindView(R.id.lock_qr_code_time_tv)
    TextView lock_qr_code_time_tv;

    /**
     * The code string from the last successful reply, sent along with the image when sharing.
     */
    private String qrCode;
    /**
     * Stays null until a reply succeeds and drawing works. shareToWX checks this before sharing.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_qr_code;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so the image stays empty and sharing reports that no
        // code exists.
        if (bundle == null) {
            return;
        }
        String roomNum = bundle.getString("ixdavo_share_app_room_key");
        String authorization = bundle.getString("ixdavo_share_app_uuid");
        int deviceGroupId = bundle.getInt("ixdavo_share_group_id");
        int qrcodeTime = bundle.getInt("ixdavo_share_qrcode_time"); // 0 今天，1 明天
        // 有效期为所选那天的 00:00 到 23:59:59
        Calendar calendar = Calendar.getInstance();
        // Any value other than 0 moves the date to tomorrow, not only 1.
        calendar.add(Calendar.DAY_OF_MONTH, qrcodeTime == 0 ? 0 : 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are never reset, but the integer division drops them, so start lands
        // exactly on midnight in seconds.
        long start = calendar.getTimeInMillis() / 1000L;
        // Adding 86400 seconds minus one makes the last valid second 23:59:59. For example, a
        // start of 1000000 gives an end of 1086399.
        long end = start + 24 * 60 * 60 - 1;
        // The shown date comes from the same calendar, so it always names the day that start
        // belongs to.
        lock_qr_code_time_tv.setText("有效期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime()) + " 全天");
        // All numbers are sent as strings. The house id comes from shared preferences rather than
        // from the intent.
        presenter.getQrCodeInfo(mContext, "" + start, "" + end, getStringShareValue("ixdavo_share_app_house_id"),
                roomNum, authorization, "" + deviceGroupId);
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("开门二维码");
    }

    @OnClick({R.id.action_back, R.id.lock_qr_code_share_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.lock_qr_code_share_btn:
                shareToWX();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDeviceQrCode(Map<String, Object> result) {
        // A null result is ignored without any message.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (HttpResultCodeConstants.SUCCESS.equals(tag)) {
                QrCodeBean qrCodeBean = (QrCodeBean) result.get("ixdavo_result_data");
                // Both the bean's success flag and a non-empty code string are required. Otherwise
                // the server's message is shown, or a generic failure text when the server sent
                // none.
                if (qrCodeBean.getIsSuccess() && !TextUtils.isEmpty(qrCodeBean.getQrCode())) {
                    qrCode = qrCodeBean.getQrCode();
                    // 600 is the requested side length in pixels. If drawing fails, the helper
                    // returns null, the image is cleared and sharing later refuses.
                    qrBitmap = createQrBitmap(qrCode, 600);
                    lock_qr_code_img.setImageBitmap(qrBitmap);
                } else {
                    showToast(TextUtils.isEmpty(qrCodeBean.getMsg()) ? "二维码生成失败" : qrCodeBean.getMsg());
                }
            } else if (HttpResultCodeConstants.NET_ERR.equals(tag)) {
                showToast("当前无网络!");
            } else {
                showToast("二维码生成失败");
            }
        }
    }

    /**
     * 把字符串画成二维码图片
     */
    private Bitmap createQrBitmap(String content, int size) {
        try {
            // The loops below read the actual width and height from the matrix instead of relying
            // on the requested size.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are packed row by row. In a 600-wide matrix, the module at x 3, y 2
                    // lands at index 2 * 600 + 3 = 1203.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 二维码存成图片文件后分享到微信
     */
    private void shareToWX() {
        if (qrBitmap == null) {
            showToast("二维码未生成");
            return;
        }
        // External app storage can return null when unavailable, and in that case internal storage
        // is used.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The file name is fixed, so each share overwrites the previous file.
        File file = new File(dir, "lock_qr_code.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            showToast("图片保存失败");
            return;
        }
        // A separate 150 by 150 copy is made for the share thumbnail, leaving the full-size bitmap
        // unchanged.
        Bitmap thumb = Bitmap.createScaledBitmap(qrBitmap, 150, 150, true);
        new WXShareTo(mContext).shareOpenLockCodeToWX(0, qrCode, file, thumb);
    }

    @Override
    public void showResult(Map<String, Object> result) {
    }

    @Override
    public void showDeviceGroupsResult(Map<String, Object> result) {
    }

    @Override
    public void showDeviceGroupsHighResult(Map<String, Object> result) {
    }

    @Override
    public Loader<VisitorPresenter> onCreateLoader(int id, Bundle args) {
        // The loader supplies the VisitorPresenter, built with IUserAllMode, that backs presenter.
        return new PresenterLoder<>(this, new PresenterFactory<VisitorPresenter>() {
            @Override
            public VisitorPresenter crate() {
                return new VisitorPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The null check is needed because the bitmap may never have been created. Nulling it
        // afterwards makes a late shareToWX report no code instead of touching a recycled bitmap.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
