package com.huawei.hms.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.huawei.hms.api.HuaweiApiClient (Huawei HMS 2.x agent SDK, not served on Maven
 * Central). It plays the HMS core service of a phone without it, with no network: connect()
 * connects on the next turn of the main looper, disconnect() drops the connection.
 */
public class HuaweiApiClient {
    private final Context context;
    private final List<Api<?>> apis;
    private boolean connected = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HuaweiApiClient(Context context, List<Api<?>> apis) {
        this.context = context;
        this.apis = apis;
    }

    public void connect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(context, apis);
        }
    }
}
