/*
 * Connects to Huawei Mobile Services push and asks for a push token once the connection is up.
 * initPush builds and connects the client, then posts a check for two seconds later; the handler
 * either reconnects or requests the token. stopPush cancels that pending check before it
 * disconnects.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

public class HuaweiPushImpl implements PushInter {
    private HuaweiApiClient client;


    @Override public void clearNotificationById(final Context context) {

    }

    @Override public void initPush(Context context) {
        Log.e("华为", "initPush");
        client = new HuaweiApiClient.Builder(context).addApi(HuaweiPush.PUSH_API).build();
        client.connect();
        // Message 1 is the delayed connection check, and stopPush removes it by the same what
        // value.
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override public void resumePush(Context context) {

    }

    @Override public boolean isPushStopped() {
        return false;
    }

    @Override public void startPush(Context context) {

    }

    @Override public void stopPush(final Context context) {
        // Removing the check first keeps the handler from touching the client after it has
        // disconnected.
        mHandler.removeMessages(1);
        client.disconnect();
    }

    @Override public void stopPush(Context context, boolean broadCastStop) {

    }

    // 延时检查连接：未连接则重连，已连接则获取 token
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs once per posted message. When the client is not connected, it only calls
            // connect again and posts no further check. When it is connected, the token callback
            // only logs.
            if (!client.isConnected()) {
                client.connect();
            } else {
                PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                    @Override public void onResult(TokenResult result) {
                        Log.e("setResultCallback", "回调成功");
                    }
                });
            }
        }
    };
}
