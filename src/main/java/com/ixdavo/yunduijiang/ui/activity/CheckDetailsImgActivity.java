/*
 * A screen that downloads one image from the URL passed under "user_check_big_img_key" and shows
 * it in a TouchImageView. returnBitMap shows a loading indicator, fetches and decodes the image on
 * mExcutorService, and stores it in sipBitmap. It then posts a message, and mHandler hides the
 * indicator and displays sipBitmap. onDestroy recycles the bitmap.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.view.TouchImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckDetailsImgActivity extends BaseActivity {

    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.action_title)
    TextView action_title;

    @BindView(R.id.check_details_img_iv)
    TouchImageView check_details_img_iv;


    private String img_url;

    /**
     * Written by the background task and read by mHandler afterwards; the message sent after the
     * write sets that order.
     */
    private Bitmap sipBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_details_img;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no download starts, and the screen shows only its title and back button.
        if(bundle != null){
            img_url = bundle.getString("user_check_big_img_key");
            returnBitMap(img_url);
        }
    }

    /**
     * The connection runs on the executor thread. Only decoding and the handoff to mHandler touch
     * sipBitmap; the view itself is set on the handler's thread.
     */
    public void returnBitMap(final String url) {
        showLoding("");
        mExcutorService.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    URL myFileUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the data cannot be decoded, and the handler
                    // then shows no image.
                    sipBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The message is sent even after an IOException, so the loading indicator is
                // always hidden; sipBitmap then keeps its previous value, which is null on a first
                // load.
                mHandler.sendEmptyMessage(7);
            }
        });
    }

    @Override
    protected void initView() {
        action_title.setText("查看大图");
        action_back.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.action_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.action_back:
                defaultFinish();
                break;
        }
    }

    // Shows the downloaded bitmap once the background load has finished
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is not checked, so any message sent here hides the indicator and shows the
            // current bitmap.
            hideLoding();
            check_details_img_iv.setImageBitmap(sipBitmap);
        }
    };

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // recycle frees the bitmap's pixel memory; the field is then cleared so nothing draws the
        // recycled bitmap.
        if(sipBitmap != null){
            sipBitmap.recycle();
            sipBitmap = null;
        }
    }
}
