/*
 * Base for screens that share a lifecycle, a loading dialog, a toast, preference helpers and
 * navigation shortcuts. onCreate registers the activity with AppManagerUtil, sets the subclass
 * layout, binds views, starts a loader and builds per-activity state; on the first onResume only,
 * initParams and then initView run. A presenter arrives through the loader callbacks, is attached
 * in onStart and is detached in onDestroy, which also shuts down the activity's thread pool and
 * dismisses the loading dialog. Hiding the loading dialog cancels the OkGo requests tagged with
 * this activity.
 */
package com.ixdavo.yunduijiang.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.SharedPreUtils;
import com.ixdavo.yunduijiang.utils.ThreadPoolUtils;
import com.ixdavo.yunduijiang.view.LoadingViewDialog;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subclasses supply P, the presenter, and V, the view type that presenter talks to; the activity
 * passes itself as V.
 */
public abstract class BaseActivity<P extends Presenter<V>, V extends BaseMvpView> extends FragmentActivity implements BaseMvpView, LoaderManager.LoaderCallbacks<P> {

    /**
     * Null until onLoadFinished delivers one, and set back to null by onLoaderReset; both places
     * that use it check for null first.
     */
    protected P presenter;

    protected Bundle savedInstanceState;

    /**
     * Id of the single loader that delivers the presenter.
     */
    private final int BASE_LODER_ID = 1000;

    protected BaseApplication mApplication;

    protected Context mContext;

    protected int Width;
    public int Height;
    /**
     * Static, so every activity shares it; each onCreate overwrites it with
     * CommonToolUtils.getStatusHeight for the new activity.
     */
    public static int mStatusHeight = 0;

    private WindowManager wManager;

    //线程池
    protected ExecutorService mExcutorService;

    //定时调度
    protected ThreadPoolUtils manager;

    //toast
    private Toast mToast;
    private LoadingViewDialog mLoadingViewDialog;
    /**
     * Set in initBaseData and cleared on the first onResume, so initParams and initView run once
     * per instance, after onCreate has finished.
     */
    private boolean isCreate = false;


    private SharedPreUtils sharedPreUtils;

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerUtil.getAppManager().addActivity(this);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        this.savedInstanceState = savedInstanceState;
        // Connects this activity to the presenter loader; the presenter field is filled only
        // through onLoadFinished.
        getSupportLoaderManager().initLoader(BASE_LODER_ID, null, this);
        mStatusHeight = CommonToolUtils.getStatusHeight(this);
        initBaseData();
        // Created after initBaseData because mContext is assigned there; if this line ran earlier,
        // it would receive null.
        sharedPreUtils = new SharedPreUtils(mContext);
    }

    private void initBaseData() {
        mApplication = (BaseApplication) getApplication();
        mContext = this;
        mLoadingViewDialog = new LoadingViewDialog(mContext);

        isCreate = true;
        // Shared scheduler instance, unlike the executor below, which each activity creates for
        // itself and shuts down in onDestroy.
        manager = ThreadPoolUtils.getInstance();
        //初始化线程池
        mExcutorService = Executors.newFixedThreadPool(5);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            // The cast is unchecked, so a subclass is expected to implement V itself for the
            // presenter to get the view type it needs.
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCreate) {
            isCreate = false;
            initParams();
            initView();
        }
    }

    /**
     * 应用程序是否运行在前台
     */
    public boolean isAppOnForeground() {
        // Returns true only if a running process named after this package has foreground
        // importance; a null process list or no match gives false.
        boolean is = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return is;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                is = true;
                break;
            }
        }
        return is;
    }

    /**
     * 获取屏幕宽度
     *
     */
    public int getWidth() {
        // Reads the display width on each call and also stores it in Width.
        wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕宽度
        Width = wManager.getDefaultDisplay().getWidth();
        return Width;

    }

    /**
     * 获取屏幕高度
     *
     */
    public int getHeight() {
        // Works like getWidth, storing the result in the public Height field.
        wManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕高度
        Height = wManager.getDefaultDisplay().getHeight();
        return Height;
    }


    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        // The presenter is only stored here; attachView is called from onStart.
        presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        presenter = null;
    }


    /**
     * Toast
     */
    public void showToast(String text) {
        // One Toast is reused, so a new message replaces the text of the current one; it is always
        // short and centred.
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0); // 居中显示
        mToast.show();
    }

    public void ShowDialog() {
        if (mLoadingViewDialog != null) {
            mLoadingViewDialog.show();
            // Each show registers the dismiss listener again, so closing the dialog, by hideLoding
            // or otherwise, cancels this activity's network requests.
            onDismissListene();
        }
    }

    public void ShowDialog(String context) {
        if (mLoadingViewDialog != null) {
            mLoadingViewDialog.show();
            mLoadingViewDialog.setTextLoad(context);
            onDismissListene();
        }
    }

    @Override
    public void showLoding(String msg) {
        ShowDialog(msg);
    }

    @Override
    public void hideLoding() {
        disDialog();
    }

    @Override
    public void showErr(String err) {
        // Empty or null messages are dropped instead of being shown as a blank toast.
        if (!TextUtils.isEmpty(err)) {
            showToast(err);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * cancelToast
     */
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public void disDialog() {
        // Dismisses only a dialog that is showing, so a second call does nothing.
        if (null != mLoadingViewDialog && mLoadingViewDialog.isShowing())
            mLoadingViewDialog.dismiss();
    }

    public void onDismissListene() {
        if (null != mLoadingViewDialog) {
            // cancelTag(mContext) cancels the OkGo requests tagged with this activity; requests
            // under other tags keep running.
            mLoadingViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //取消该界面的所有的网络请求
                    OkGo.getInstance().cancelTag(mContext);
                }
            });
        }
    }

    /**
     * SharedPreferences start
     */
    protected void setStringShareValue(String id, String value) {
        // All preference helpers share the file name "ixdavo_yunduijiang", and cleanAllData wipes
        // every key in it. The setters pass the value first, then the file name, then the key.
        sharedPreUtils.setString(value, "ixdavo_yunduijiang", id);
    }

    protected String getStringShareValue(String keyword) {
        return sharedPreUtils.getString("ixdavo_yunduijiang", keyword);
    }

    protected void setIntShareValue(String id, int value) {
        sharedPreUtils.setInt(value, "ixdavo_yunduijiang", id);
    }

    protected int getIntShareValue(String keyword) {
        return sharedPreUtils.getInt("ixdavo_yunduijiang", keyword);
    }

    protected void setBooleanShareValue(String id, Boolean value) {
        sharedPreUtils.setBoolean(value, "ixdavo_yunduijiang", id);
    }

    protected boolean getBooleanShareValue(String keyword) {
        return sharedPreUtils.getBoolean(true, "ixdavo_yunduijiang", keyword);
    }

    protected void setLongShareValue(String id, long value) {
        sharedPreUtils.setLong(value, "ixdavo_yunduijiang", id);
    }

    protected long getLongShareValue(String keyword) {
        return sharedPreUtils.getLong("ixdavo_yunduijiang", keyword);
    }


    /**
     * 清除所有数据
     */
    protected void cleanAllData() {
        // Clears every key of the shared file, including values that other screens stored through
        // these same helpers.
        sharedPreUtils.clearAllData("ixdavo_yunduijiang");
    }


    /**
     * start
     */
    protected void startActivity(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivity(intent);
    }

    /**
     * Same as startActivityAndFinish(Class): opens the target, then closes this screen with the
     * back transition.
     */
    protected void startActivitys(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivity(intent);
        defaultFinish();
    }

    /**
     * start By Request
     */
    protected void startActivityWithCode(Class<?> cla, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivityForResult(intent, requestCode);
    }

    /**
     * start By Request  And bundle
     */
    protected void startActivityWithCodeAndBundle(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle is skipped, so the target starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * start Finish
     */
    protected void startActivityAndFinish(Class<?> cla) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        startActivity(intent);
        defaultFinish();
    }

    /**
     * start_bundle
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * start By Request And Bundle
     */
    protected void startActivityWithCode(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * start bundle Finish
     */
    protected void startActivityAndFinish(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Calls the overridden finish, which plays the same transition as defaultFinish.
        finish();
    }

    /**
     * start By Request And KeyValue
     */
    protected void startActivityWithCode(Class<?> cls, String key, String value,
                                         int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    /**
     * start By Request And Intent
     */
    protected void startActivityWithCode(Intent intent,
                                         int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * start By KeyValue
     */
    protected void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }


    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish directly to replace the default exit
        // animation for this close.
        overridePendingTransition(R.anim.back_left_in, R.anim.back_right_out);
    }

    public void defaultFinish() {
        // Calls super.finish directly and so skips the override; the effect is the same, since
        // both play the back transition.
        super.finish();
        overridePendingTransition(R.anim.back_left_in, R.anim.back_right_out);
    }


    @Override
    protected synchronized void onDestroy() {
        // Hands this activity to AppManagerUtil.finishActivity, the counterpart of the addActivity
        // call in onCreate.
        AppManagerUtil.getAppManager().finishActivity(this);
        //释放对话框
        if (mLoadingViewDialog != null) {
            // The dialog is dismissed and released only when it is still showing at this point.
            if (mLoadingViewDialog.isShowing()) {
                mLoadingViewDialog.dismiss();
                mLoadingViewDialog = null;
            }
        }
        if (mExcutorService != null && !mExcutorService.isShutdown()) {
            // shutdownNow discards queued tasks and interrupts running ones in this activity's own
            // pool.
            mExcutorService.shutdownNow();
        }
        if (presenter != null) {
            // Pairs with attachView in onStart, and runs before super.onDestroy.
            presenter.detachView();
        }
        super.onDestroy();

    }

}
