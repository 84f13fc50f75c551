package com.ixdavo.evertalk.communication;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Stand-in for SendMsg2Jni of the maker's native SIP library (com.ixdavo.evertalk.communication,
 * not served anywhere): sends a request ("/talk/monitor", "/wifi/user/del") to the engine and hands
 * the reply to the callback on the main thread: the path when the panel replied (values in
 * RecvMsg4Jni.callData / devDelUser), null for no reply (not registered, nobody addressed). After a
 * monitor reply below 400 the panel's media comes up and the monitor listener is called.
 */
public class SendMsg2Jni extends AsyncTask<String, String, String> {
    private final Context mContext;
    private final IfQueryCallback mCallback;
    private final String mUrl;

    public interface IfQueryCallback {
        void callback(String result);
    }

    public SendMsg2Jni(Context context, IfQueryCallback callback, String url) {
        mContext = context;
        mCallback = callback;
        mUrl = url;
    }

    @Override
    protected String doInBackground(String... params) {
        // The engine is in process: the request is handed over on the main thread below.
        return mUrl;
    }

    @Override
    protected void onPostExecute(String url) {
        final String result = talk.query(url);
        if (mCallback != null) {
            mCallback.callback(result);
        }
        if ("/talk/monitor".equals(result) && RecvMsg4Jni.callData.getSipStatusCode() < 400) {
            talk.post(new Runnable() {
                @Override
                public void run() {
                    RecvMsg4Jni.onMonitorUp();
                }
            });
        }
    }
}
