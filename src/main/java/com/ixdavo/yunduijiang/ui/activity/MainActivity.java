/*
 * Main screen that hosts a home fragment and a "me" fragment in one container and offers an
 * open-door entry. initParams subscribes to EventBus and starts SmarthomeService with the stored
 * SIP credentials when it is not already running; initView reuses or adds the home fragment and
 * shows it. Tab clicks swap fragments through showTab, and the open-door click asks the presenter
 * for the user's keys, whose answer in showResult opens UnlockActivity. SIP registration events
 * either send the user back to login or are forwarded as message 1 or 2 to the Handler the home
 * page registers through setHandler. onDestroy unsubscribes, matching the registration in
 * initParams.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DevicesBean;
import com.ixdavo.yunduijiang.bean.MyKeyBean;
import com.ixdavo.yunduijiang.bean.SipRegistBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyKeyPresenter;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.ui.fragment.HomePage;
import com.ixdavo.yunduijiang.ui.fragment.MePage;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.hipermission.AudioRecordUtils;
import com.ixdavo.yunduijiang.views.MyKeyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主界面：首页 / 我的 两个页签，中间开门入口
 */
public class MainActivity extends BaseActivity<MyKeyPresenter, MyKeyView> implements MyKeyView {

    @BindView(R.id.main_home_tab)
    TextView main_home_tab;
    @BindView(R.id.main_me_tab)
    TextView main_me_tab;

    private HomePage homePage;
    private MePage mePage;
    /**
     * Set by the home page through setHandler; until then it is null and onSipRegist drops state
     * updates.
     */
    private Handler stateHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initParams() {
        EventBus.getDefault().register(this);
        // The service is started only when it is not found running, so re-creating this activity
        // does not hand the credentials to it again.
        if (!CommonUtils.isServiceRunning(mContext, "com.ixdavo.yunduijiang.service.SmarthomeService")) {
            Intent serviceIntent = new Intent(this, SmarthomeService.class);
            serviceIntent.putExtra("sipName", getStringShareValue("ixdavo_share_app_sip_account"));
            serviceIntent.putExtra("sipPsw", getStringShareValue("ixdavo_share_app_sip_password"));
            startService(serviceIntent);
        }
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is re-created the fragment manager may still hold fragments by these
        // tags; reusing them avoids stacking a second copy in the container. Only the home page is
        // created here; the me page waits for the first showTab(false).
        homePage = (HomePage) fm.findFragmentByTag("home_page");
        mePage = (MePage) fm.findFragmentByTag("me_page");
        if (homePage == null) {
            homePage = new HomePage();
            fm.beginTransaction().add(R.id.main_content_flay, homePage, "home_page").commit();
        }
        showTab(true);
        // 登录后进入时检查录音权限，结果交给首页提示；从通知进入时没有这个值
        if (getIntent().getBooleanExtra("user_first_login", false)) {
            // The permission check runs on the executor, off the main thread; its result is stored
            // in RecvMsg4Jni.isPower and the home page's hint is told to show when permission is
            // missing (setTv receives true).
            mExcutorService.execute(new Runnable() {
                @Override
                public void run() {
                    boolean hasPermission = AudioRecordUtils.isHasPermission(mContext);
                    RecvMsg4Jni.isPower = hasPermission;
                    homePage.setTv(!hasPermission);
                }
            });
        }
    }

    /**
     * 首页先加入；我的页在第一次切换时加入（它读取首页写入的小区信息），之后只做隐藏/显示
     */
    private void showTab(boolean home) {
        FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        // The me page is added inside the same transaction that shows it, so add, hide and show
        // commit together.
        if (!home && mePage == null) {
            mePage = new MePage();
            ft.add(R.id.main_content_flay, mePage, "me_page");
        }
        Fragment show = home ? homePage : mePage;
        Fragment hide = home ? mePage : homePage;
        // hide is null only when the home tab is shown before the me page has ever been added.
        if (hide != null) {
            ft.hide(hide);
        }
        ft.show(show);
        ft.commit();
        // The shown tab takes colorPrimary and the other turns gray; both colors are set on every
        // switch.
        main_home_tab.setTextColor(home ? getResources().getColor(R.color.colorPrimary) : Color.GRAY);
        main_me_tab.setTextColor(home ? Color.GRAY : getResources().getColor(R.color.colorPrimary));
    }

    @OnClick({R.id.main_home_tab, R.id.main_me_tab, R.id.main_open_door_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_home_tab:
                showTab(true);
                break;
            case R.id.main_me_tab:
                showTab(false);
                break;
            case R.id.main_open_door_click:
                // With a network the presenter fetches keys for the stored house id, user id and
                // uuid and the reply arrives in showResult; without one only a toast is shown and
                // no request is made.
                if (CommonUtils.isConnected(mContext)) {
                    presenter.getMyUserKey(mContext, getStringShareValue("ixdavo_share_app_house_id"),
                            getStringShareValue("ixdavo_share_app_user_id"), getStringShareValue("ixdavo_share_app_uuid"));
                } else {
                    showToast("当前无网络!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 首页注册的SIP状态接收：1 在线，2 离线
     */
    public void setHandler(Handler handler) {
        stateHandler = handler;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSipRegist(SipRegistBean bean) {
        // A replay-login event takes the logout path (SIP unregister, service stop, all activities
        // finished, login opened) and is not forwarded to the home page.
        if (bean.isReplayLogin()) {
            // 账号在其他设备登录：注销SIP、停止服务，回到登录页
            showToast("账号已在其他设备登录，请重新登录");
            talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
            talk.setUnRegister();
            stopService(new Intent(this, SmarthomeService.class));
            AppManagerUtil.getAppManager().finishAllActivity();
            startActivityAndFinish(LoginActivity.class);
        } else if (stateHandler != null) {
            // Any state other than 1 is sent as 2, so the home page sees only online or offline;
            // for example a state of 0 becomes message 2.
            stateHandler.sendEmptyMessage(bean.getStates() == 1 ? 1 : 2);
        }
    }

    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            // On success the device list is copied into a new ArrayList, or an empty one when it
            // is null, so the Bundle always carries a Serializable list; a null list opens
            // UnlockActivity with no devices.
            if (HttpResultCodeConstants.SUCCESS.equals(tag)) {
                MyKeyBean myKeyBean = (MyKeyBean) result.get("ixdavo_result_data");
                List<DevicesBean> devices = myKeyBean.getDevices();
                Bundle bundle = new Bundle();
                bundle.putSerializable("MY_KEY_LIST", devices == null ? new ArrayList<DevicesBean>() : new ArrayList<>(devices));
                startActivity(UnlockActivity.class, bundle);
            } else if (HttpResultCodeConstants.NET_ERR.equals(tag)) {
                showToast("当前无网络!");
            } else if (!TextUtils.isEmpty(tag)) {
                showToast("服务器异常");
            }
        }
    }

    /**
     * This screen uses only showResult from MyKeyView; this and the following callbacks are left
     * empty.
     */
    @Override
    public void showUserHousehold(Map<String, Object> map) {
    }

    @Override
    public void showRefreshDevices(Map<String, Object> map) {
    }

    @Override
    public void showUnlock(Map<String, Object> map) {
    }

    @Override
    public void showCallOpen(Map<String, Object> map) {
    }

    @Override
    public void showElevatorControl(Map<String, Object> map) {
    }

    /**
     * The loader's factory builds the MyKeyPresenter with an IUserAllMode model; presenter is the
     * instance it supplies.
     */
    @Override
    public Loader<MyKeyPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<MyKeyPresenter>() {
            @Override
            public MyKeyPresenter crate() {
                return new MyKeyPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; without this the EventBus default instance would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
