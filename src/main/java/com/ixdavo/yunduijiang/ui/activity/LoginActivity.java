/*
 * Logs a user in and then moves on to the main screen. login() checks the two inputs and sends
 * them, with a push registration id and a brand type, to the presenter. showResult stores the
 * returned account, call and session values in shared preferences and remembers the first
 * community. It then posts to mHandler, which either refreshes authority data or goes straight to
 * startAc. startAc starts the background service when needed, closes the splash screen and
 * replaces this screen with MainActivity, and the instance fields carry values from the earlier
 * steps into these later ones.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coloros.mcssdk.PushManager;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.AuthorityBean;
import com.ixdavo.yunduijiang.bean.CommunityListBean;
import com.ixdavo.yunduijiang.bean.LoginInfoBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.LoginPresenter;
import com.ixdavo.yunduijiang.service.LocalService;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.views.LoginView;

import java.util.List;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginView> implements LoginView {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.login_name_edt)
    EditText login_name_edt;
    @BindView(R.id.login_password_edt)
    EditText login_password_edt;

    /**
     * The account and password as entered, kept so showResult can save them once the server
     * accepts them.
     */
    private String userAccount;
    private String userPassword;
    /**
     * Call credentials from the login reply, later passed to SmarthomeService.
     */
    private String sipAccount;
    private String sipPassword;
    /**
     * The first community in the reply. It is not set when the reply lists none, and then the
     * handler goes straight to startAc.
     */
    private String communityId;
    private String uuid;
    private int appUserId;

    /**
     * 权限刷新放到下一条消息里（同启动页）：登录的加载框关闭时会取消本界面的请求
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message code is ignored, so any message runs this check. An authority refresh
            // needs both a community and a uuid, and if either is missing, login still finishes
            // through startAc.
            if (mContext != null && !TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(uuid)) {
                presenter.refreshAuthorityInfo(mContext, communityId, "" + appUserId, uuid);
            } else {
                startAc();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParams() {
        // Prefills the account name saved by the last successful login.
        login_name_edt.setText(getStringShareValue("login_name"));
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("登录");
    }

    @OnClick({R.id.action_back, R.id.login_btn, R.id.login_regist_click, R.id.login_forget_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.login_regist_click:
                startActivity(RegistActivty.class);
                break;
            case R.id.login_forget_click:
                startActivity(ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed, so a password made only of spaces counts as empty and is
        // rejected.
        userAccount = login_name_edt.getText().toString().trim();
        userPassword = login_password_edt.getText().toString().trim();
        if (TextUtils.isEmpty(userAccount)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(userPassword)) {
            showToast("请输入密码");
            return;
        }
        // The push token saved in preferences is the default registration id.
        String rid = getStringShareValue("ixdavo_app_push_toke");
        int brandType = PhoneBrandUtil.getInstance().getBrandType();//获取手机厂商类型
        // Brand type 7 takes the id from PushManager instead. This replaces the saved token even
        // when the new id is empty.
        if (7 == brandType) {//oppo手机从推送SDK获取rid
            rid = PushManager.getInstance().getRegisterID();
        }
        // An empty id is replaced by the literal ixdavo, so the request always carries a non-empty
        // id. The brand type is sent as a string.
        presenter.gerLogin(mContext, userAccount, userPassword, TextUtils.isEmpty(rid) ? "ixdavo" : rid, "", "" + brandType);
    }

    /**
     * 登录结果：保存登录信息后刷新权限
     */
    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (HttpResultCodeConstants.SUCCESS.equals(tag)) {
                LoginInfoBean loginBean = (LoginInfoBean) result.get("ixdavo_result_data");
                // Nothing is saved unless the bean reports success. A failed login that comes with
                // no message shows nothing.
                if (loginBean.getIsSuccess()) {
                    setStringShareValue("ixdavo_share_result_data_str", (String) result.get("ixdavo_result_data_str"));
                    appUserId = loginBean.getAppUserId();
                    setStringShareValue("ixdavo_share_app_user_id", "" + appUserId);
                    sipAccount = loginBean.getSipAccount();
                    // Each call credential is saved only when present, so an empty value leaves
                    // any earlier stored value in place.
                    if (!TextUtils.isEmpty(sipAccount))
                        setStringShareValue("ixdavo_share_app_sip_account", sipAccount);
                    uuid = loginBean.getUuid();
                    setStringShareValue("ixdavo_share_app_uuid", uuid);
                    sipPassword = loginBean.getSipPassword();
                    if (!TextUtils.isEmpty(sipPassword))
                        setStringShareValue("ixdavo_share_app_sip_password", sipPassword);
                    setStringShareValue("login_name", userAccount);
                    // The password is stored along with the account name.
                    setStringShareValue("login_password", userPassword);
                    setStringShareValue("ixdavo_share_app_user_tel", userAccount);
                    List<CommunityListBean> list = loginBean.getCommunityList();
                    if (list != null && list.size() > 0) {
                        // Only the first community is used for the authority refresh.
                        communityId = list.get(0).getCommunityId();
                    }
                    // The refresh runs from the handler rather than directly from here.
                    mHandler.sendEmptyMessage(5);
                } else {
                    String msg = loginBean.getMsg();
                    if (!TextUtils.isEmpty(msg))
                        showToast(msg);
                }
            } else if (HttpResultCodeConstants.NET_ERR.equals(tag)) {
                showToast("当前无网络!");
            } else if (HttpResultCodeConstants.SERVER_ERR.equals(tag)) {
                showToast("服务器异常");
            }
        }
    }

    /**
     * 用户权限返回
     */
    @Override
    public void showAuthorityResult(Map<String, Object> result) {
        // Authority data is saved as JSON only on success. startAc runs either way, so a failed
        // refresh never blocks login.
        if (result != null && HttpResultCodeConstants.SUCCESS.equals(result.get("ixdavo_resultTag"))) {
            AuthorityBean authorityBean = (AuthorityBean) result.get("ixdavo_result_data");
            setStringShareValue("share_authority_config_code", JSON.toJSONString(authorityBean));
        }
        startAc();
    }

    @Override
    public void showConfigUrlResult(Map<String, Object> result) {
    }

    private void startAc() {
        // The service is started only if it is not already running, so a repeated login keeps the
        // existing one. It receives the call credentials exactly as the login reply gave them,
        // which may be empty.
        if (!CommonUtils.isServiceRunning(mContext, "com.ixdavo.yunduijiang.service.SmarthomeService")) {
            Intent serviceIntent = new Intent(this, SmarthomeService.class);
            serviceIntent.putExtra("sipName", sipAccount);
            serviceIntent.putExtra("sipPsw", sipPassword);
            startService(serviceIntent);
            // Below API level 21, LocalService is started as well.
            if (android.os.Build.VERSION.SDK_INT < 21) {
                startService(new Intent(this, LocalService.class));
            }
        }
        // 关闭留在下面的启动页
        AppManagerUtil.getAppManager().finishActivity(SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("user_first_login", true);
        // MainActivity receives user_first_login set to true, and this activity finishes so that
        // pressing back does not return to it.
        startActivityAndFinish(MainActivity.class, bundle);
    }

    @Override
    public Loader<LoginPresenter> onCreateLoader(int id, Bundle args) {
        // The loader supplies the LoginPresenter, built with IUserAllMode, that backs presenter.
        return new PresenterLoder<>(this, new PresenterFactory<LoginPresenter>() {
            @Override
            public LoginPresenter crate() {
                return new LoginPresenter(new IUserAllMode());
            }
        });
    }
}
