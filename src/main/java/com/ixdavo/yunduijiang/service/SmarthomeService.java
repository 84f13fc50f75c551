/*
 * Hosts the native talk engine together with the screen, keyguard, ringtone and phone-state
 * helpers used around a call. onCreate sets up the wake and keyguard locks, a listener that
 * mirrors telephony call state into BaseApplication.CALL_STATE, and the ring player.
 * onStartCommand reads sipName and sipPsw from the intent and starts, once, a background thread
 * that passes this service to RecvMsg4Jni and then configures and initialises talk with those
 * values. Below API 21 the service also binds to LocalService and binds again whenever that
 * connection drops. onDestroy undoes onCreate: it exits talk, releases the locks and stops
 * listening for call state.
 */
package com.ixdavo.yunduijiang.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.IMyAidlInterface;
import com.ixdavo.yunduijiang.base.BaseApplication;
import com.ixdavo.yunduijiang.ui.activity.OpneVideoActivity;
import com.ixdavo.yunduijiang.ui.activity.SplashActivity;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.MyLogger;
import com.ixdavo.yunduijiang.utils.RingPlayer;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;

public class SmarthomeService extends Service{

	/**
	 * Only init() creates this, and init() runs only below API 21, so on later versions onBind
	 * returns null.
	 */
	private MyBinder binder;
	private ServiceConnection conn;
	private String name;
	private String psw;
	/**
	 * Set before the thread starts and never cleared, so later starts still overwrite name and psw
	 * but do not start the setup thread again.
	 */
	private boolean configStarted = false;
	
	/**
	 * Static flag that this class only resets to false in onDestroy.
	 */
	public static boolean isAppExit = false;
	
	private static MyLogger log = new MyLogger("gui-ser");
	
	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	/**
	 * Returned from onBind to any client that binds; getValue answers with a fixed string.
	 */
	static class MyBinder extends IMyAidlInterface.Stub {
		@Override
		public String getValue() throws RemoteException {
			return "远程连接";
		}
	}
	
	private void init() {
		if (null == conn) {
			conn = new MyConnection();
		}
		
		binder = new MyBinder();
	}

	/**
	 * When LocalService's process goes away, this starts and binds it again with the same
	 * connection, so the pairing is rebuilt after each loss.
	 */
	class MyConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.e("onServiceConnected", "获取远程连接");

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			startService(new Intent(SmarthomeService.this, LocalService.class));
			bindService(new Intent(SmarthomeService.this, LocalService.class),
					conn, Context.BIND_IMPORTANT);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restarted sticky service can receive a null intent; the credentials from the last
		// start are then kept, or stay null in a fresh instance.
		if (intent != null) {
			name = intent.getStringExtra("sipName");
			psw = intent.getStringExtra("sipPsw");
		}

		// Native talk setup runs off the main thread once, started after the sipName and sipPsw
		// values have been read.
		if (!configStarted) {
			configStarted = true;
			new InitConfigInfo().start();
		}

		// conn is non-null here because onCreate runs init() under this same version check.
		if (android.os.Build.VERSION.SDK_INT < 21) {
			Intent intents = new Intent();
			intents.setClass(this, LocalService.class);
			bindService(intents, conn, BIND_IMPORTANT);
		}

		return super.onStartCommand(intent, flags, startId);
	}

    @Override
    public void onCreate() {
        super.onCreate();
		BaseApplication.initAppContextHelper(this);
		SystemCurrConfig.init(this);
		// Must run before setScreenOn or setScreenOff, which dereference wLock and kLock;
		// onDestroy calls setScreenOff, so this order is required.
		initPM_KB();
		//电话状态监听
		tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		myPhoneCallListener = new ExPhoneCallListener();
		// The same listener instance is passed with LISTEN_NONE in onDestroy to unregister it.
		tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_CALL_STATE);

		if (android.os.Build.VERSION.SDK_INT < 21) {
			init();
		}
		initRingPlayer();
	}

	@Override
	public void onDestroy() {
		BaseApplication.releaseAppContextHelper();
		// The native engine is stopped first, then setScreenOff releases the wake lock and
		// re-enables the keyguard.
		talk.exit();
		setScreenOff();
		tm.listen(myPhoneCallListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
		if (isAppExit) {
			isAppExit = false;
		}

		if (android.os.Build.VERSION.SDK_INT < 21) {
			if (null != conn) {
				unbindService(conn);
			}
		}
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	/**
	 * RecvMsg4Jni must be initialised with the service before talk is configured and started; name
	 * and psw are read when the thread runs, not when it is created.
	 */
	private class InitConfigInfo extends Thread {
		@Override
		public void run() {
			super.run();
			RecvMsg4Jni.init(SmarthomeService.this, SmarthomeService.this);
			talk.setConfig(name, psw);
			talk.init();
		}
	}

	
	/**
	 * NEW_TASK is required to start an activity from a Service context.
	 */
	public void showTalk(){
		Intent intent = new Intent(this, OpneVideoActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	public void showMain() {  //如果呼叫界面在运行，则跳转到启动页
		if(CommonUtils.isClsRunning("com.ixdavo.yunduijiang.ui.activity", "OpneVideoActivity.class", this)) {
			Intent intent = new Intent(this,  SplashActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
	//电源锁设置
	private PowerManager pm = null;
	private PowerManager.WakeLock wLock = null;
	//键盘锁设置
	private KeyguardManager mKeyguard = null;
	private KeyguardManager.KeyguardLock kLock = null;
	//电话管理
	private android.telephony.TelephonyManager tm = null;
	private ExPhoneCallListener myPhoneCallListener = null;

	/**
	 * 初始化键盘锁和电源锁
	 */
	@SuppressLint("Wakelock")
	public void initPM_KB() {
		//键盘锁
		mKeyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		kLock = mKeyguard.newKeyguardLock("Charge");
		//电源锁
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The screen is held bright and switched on at acquire, and it stays on briefly after
		// release.
		wLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE,"ScreenOn");
		// Without reference counting, one release undoes any number of acquires; together with the
		// isHeld checks, repeated setScreenOn calls never stack.
		wLock.setReferenceCounted(false);
	}

	@SuppressLint("Wakelock")
	public void setScreenOn() {
		log.info("setScreenOn");
		if (!wLock.isHeld()) {
			wLock.acquire();
			log.info("wLock.acquire()");
		}

		// Undone by reenableKeyguard in setScreenOff.
		kLock.disableKeyguard();

		if(isKeyguard()){
			log.info("isKeyguard true");
		}else{
			log.info("isKeyguard false");
		}
	}

	public void setScreenOff() {
		if (wLock.isHeld()) {
			wLock.release();
		}

		kLock.reenableKeyguard();
	}

	public boolean isScreenOn() {
		// Reports false until initPM_KB has set pm.
		return (pm != null)? pm.isScreenOn() : false;
	}

	public boolean isKeyguard() {
		return (mKeyguard != null)? mKeyguard.inKeyguardRestrictedInputMode() : false;
	}


	private RingPlayer ringPlayer = null;
	/**
	 * True from startPlayer until the next stopPlayer, so stopMedia runs at most once per start.
	 */
	private boolean isRingPlayer;

	/**
	 * 初始化播放器
	 */
	private void initRingPlayer() {
		ringPlayer  = RingPlayer.getInstance();
	}

	/**
	 * 开启播放器
	 */
	public void startPlayer(){
		if (ringPlayer != null) {
			isRingPlayer  = true;
			ringPlayer.playMedia("ring1.wav",this);
		}
	}

	/**
	 * 停止播放器
	 */
	public void stopPlayer(){
		if (ringPlayer != null) {
			if (isRingPlayer) {
				isRingPlayer  = false;
				ringPlayer.stopMedia();
			}
		}
	}

	public class ExPhoneCallListener extends PhoneStateListener{

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Each known state is copied into the static BaseApplication.CALL_STATE for the rest
			// of the app; any other value leaves it unchanged.
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE:
					//挂断电话，空闲状态
					BaseApplication.CALL_STATE = TelephonyManager.CALL_STATE_IDLE;
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					//拨打电话和通话状态
					BaseApplication.CALL_STATE = TelephonyManager.CALL_STATE_OFFHOOK;
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					//等待接通电话，响铃状态
					BaseApplication.CALL_STATE = TelephonyManager.CALL_STATE_RINGING;
					break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}

	}


}
