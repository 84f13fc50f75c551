/*
 * Runs as the local half of a mutual bind with SmarthomeService. onCreate makes the binder and the
 * connection, and onStartCommand binds once, guarded by the bound flag. onServiceDisconnected
 * restarts and rebinds the partner, and onDestroy unbinds.
 */
package com.ixdavo.yunduijiang.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.ixdavo.yunduijiang.IMyAidlInterface;

/**
 * Keep-alive partner of SmarthomeService (used below API 21): each binds the other with
 * BIND_IMPORTANT, and when SmarthomeService's connection drops it is started and bound again.
 */
public class LocalService extends Service {

    private MyBinder binder;
    private MyConnection conn;
    /**
     * True once bindService has accepted the bind. It stops onStartCommand from binding again on
     * repeat starts and tells onDestroy whether unbindService may be called.
     */
    private boolean bound = false;

    static class MyBinder extends IMyAidlInterface.Stub {
        @Override
        public String getValue() throws RemoteException {
            return "本地连接";
        }
    }

    class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("onServiceConnected", "获取本地连接");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // startService comes before bindService so the partner keeps running as a started
            // service and not only while this binding lasts; the same conn object is reused for
            // the new bind.
            startService(new Intent(LocalService.this, SmarthomeService.class));
            bindService(new Intent(LocalService.this, SmarthomeService.class),
                    conn, Context.BIND_IMPORTANT);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new MyBinder();
        conn = new MyConnection();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, whose getValue returns a fixed label.
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!bound) {
            bound = bindService(new Intent(this, SmarthomeService.class), conn, Context.BIND_IMPORTANT);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (bound) {
            unbindService(conn);
            bound = false;
        }
        super.onDestroy();
    }
}
