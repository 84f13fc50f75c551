/*
 * Sends form POST requests on OkGo's shared OkHttp client and reports the outcome to an
 * HttpTaskListener. doPost checks connectivity, builds the form body and the optional header, and
 * enqueues the call. Each OkHttp callback reads what it needs on the network thread, then posts a
 * Runnable to a main-looper Handler, which checks for cancellation before calling the listener.
 * doPostT is a logging-only caller of doPost.
 */
package com.ixdavo.yunduijiang.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixdavo.yunduijiang.config.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST through the OkGo client. Requests are tagged with the Context, so
 * OkGo.getInstance().cancelTag(context) cancels them; a cancelled request reports nothing.
 * Callbacks run on the main thread.
 */
public class HttpRequestMethod {

    private static final String TAG = "HttpRequestMethod";

    private static HttpRequestMethod instance;

    /**
     * Bound to the main looper whatever thread creates the singleton, so every listener call runs
     * on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpRequestMethod getDefault() {
        if (instance == null) {
            instance = new HttpRequestMethod();
        }
        return instance;
    }

    /**
     * POSTs params as form fields to url with head as the "authorization" header. A null value is
     * sent as an empty field; a null head sends no header.
     */
    public void doPost(Context context, String url, String head, HttpParams params, final HttpTaskListener listener) {
        // Without a network no request is made. NotNet is posted rather than called directly, so
        // it runs after doPost returns, even when called on the main thread. listener must be
        // non-null on every path.
        if (!isConnected(context)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.NotNet();
                }
            });
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build()).tag(context);
        if (head != null) {
            builder.header("authorization", head);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                Log.e(TAG, "post failed: " + e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancellation is checked when the Runnable runs, so a cancel that comes
                        // after the failure but before delivery still suppresses fail().
                        if (!call.isCanceled()) {
                            listener.fail();
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // Status is captured before the body is consumed; any 2xx code counts as success,
                // and any other code calls fail() and drops the body.
                final boolean ok = response.isSuccessful();
                String text;
                try {
                    // The whole body is read here on OkHttp's thread. A read error is routed
                    // through onFailure so the listener gets fail(), and finally closes the
                    // response on both paths before the early return.
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                final String body = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (ok) {
                            listener.onSuccess(body);
                        } else {
                            listener.fail();
                        }
                    }
                });
            }
        });
    }

    /**
     * 测试请求：把 params 提交到当前服务器地址，结果只写日志。
     */
    public void doPostT(Context context, HttpParams params) {
        // Passes no header and no path, so the request goes to the bare base URL and its outcome
        // only reaches the log.
        doPost(context, UrlConfig.URL, null, params, new HttpTaskListener() {
            @Override
            public void onSuccess(String content) {
                Log.i(TAG, "doPostT: " + content);
            }

            @Override
            public void fail() {
                Log.i(TAG, "doPostT: fail");
            }

            @Override
            public void NotNet() {
                Log.i(TAG, "doPostT: no network");
            }
        });
    }

    /**
     * Same test as NetWorkUtils.isNetworkConnected, but the service is fetched through the
     * application context.
     */
    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
