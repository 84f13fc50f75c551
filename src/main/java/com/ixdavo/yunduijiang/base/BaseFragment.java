/*
 * Gives its MVP fragments a shared lifecycle and shared helpers. The loader with BASE_LODER_ID
 * delivers the presenter, which is detached again in onDestroy. The helpers cover one reused,
 * centered toast, the loading dialog behind showLoding and hideLoding, error toasts, the screen
 * width, activity starts, and preferences stored under "ixdavo_yunduijiang". The Activity, the
 * Context and the preference helper are set only in onCreateView, so helpers used before the view
 * exists find them null.
 */
package com.ixdavo.yunduijiang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixdavo.yunduijiang.utils.SharedPreUtils;
import com.ixdavo.yunduijiang.view.LoadingViewDialog;

/**
 * Base for the tabs of MainActivity, the fragment counterpart of BaseActivity: the layout is bound
 * with ButterKnife, the presenter comes from the loader and is attached in onStart, and initParams
 * then initView run on the first onResume.
 */
public abstract class BaseFragment<P extends Presenter<V>, V extends BaseMvpView> extends Fragment implements BaseMvpView, LoaderManager.LoaderCallbacks<P> {

    /**
     * initLoader with an id that already has a loader reuses that loader instead of creating a new
     * one.
     */
    private final int BASE_LODER_ID = 1001;

    protected P presenter;
    protected Context mContext;
    protected Activity mActivity;
    protected LoadingViewDialog mLoadingViewDialog;

    private SharedPreUtils sharedPreUtils;
    private Toast mToast;
    /**
     * Set on each view creation and cleared by the first onResume after it, so initialization runs
     * once per view, not on every resume.
     */
    private boolean isCreate = false;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initParams();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext = mActivity;
        mLoadingViewDialog = new LoadingViewDialog(mContext);
        sharedPreUtils = new SharedPreUtils(mContext);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Also set when the view is recreated, for example on return from the back stack, so
        // initialization runs again for the new view.
        isCreate = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(BASE_LODER_ID, null, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        // If the loader delivers the presenter only after onStart, the presenter is first attached
        // at the next onStart.
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreate) {
            isCreate = false;
            initParams();
            initView();
        }
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onStop, so the view stays attached while the fragment is
        // stopped.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P data) {
        presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        // Cleared on loader reset, so later onStart and onDestroy calls skip the presenter.
        presenter = null;
    }

    public void showToast(String text) {
        // One Toast is reused and its text replaced, so quick calls update the visible message
        // instead of queuing new toasts. The application context keeps the toast from holding the
        // activity.
        if (mToast == null) {
            mToast = Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void ShowLoaingViewDialog() {
        if (mLoadingViewDialog != null)
            mLoadingViewDialog.show();
    }

    public void disLoadingViewDialog() {
        if (mLoadingViewDialog != null && mLoadingViewDialog.isShowing())
            mLoadingViewDialog.dismiss();
    }

    @Override
    public void showLoding(String msg) {
        ShowLoaingViewDialog();
    }

    @Override
    public void hideLoding() {
        disLoadingViewDialog();
    }

    @Override
    public void showErr(String err) {
        // A null or empty error shows nothing.
        if (!TextUtils.isEmpty(err)) {
            showToast(err);
        }
    }

    public int getWidth() {
        // Width in pixels of the default display. It needs mActivity, so it works only after
        // onCreateView.
        return mActivity.getWindowManager().getDefaultDisplay().getWidth();
    }

    protected void setStringShareValue(String id, String value) {
        // SharedPreUtils takes the value first, then the preferences name, then the key.
        sharedPreUtils.setString(value, "ixdavo_yunduijiang", id);
    }

    protected String getStringShareValue(String keyword) {
        return sharedPreUtils.getString("ixdavo_yunduijiang", keyword);
    }

    protected void setBooleanShareValue(String id, Boolean value) {
        sharedPreUtils.setBoolean(value, "ixdavo_yunduijiang", id);
    }

    protected boolean getBooleanShareValue(String keyword) {
        // A key that was never stored reads as false.
        return sharedPreUtils.getBoolean(false, "ixdavo_yunduijiang", keyword);
    }

    protected void startActivity(Class<?> cla) {
        startActivity(new Intent(mContext, cla));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
