/*
 * Runs the splash screen, which either logs in automatically with stored credentials or shows the
 * login and register buttons along with a privacy-policy dialog. initParams reads the stored
 * values and chooses a path. With credentials and a network, initValidate sends a first validation
 * request guarded by an 8-second timeout, and setInit then posts message 3 to mHandler to log in
 * through the presenter. The presenter calls back showResult, which persists the login data and
 * posts message 5 to refresh authority. showAuthorityResult then calls startAc, which starts
 * SmarthomeService and opens MainActivity. Five quick taps on the background reveal buttons that
 * switch the server address held in UrlConfig.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.coloros.mcssdk.PushManager;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.AuthorityBean;
import com.ixdavo.yunduijiang.bean.BaseCofigUrlBean;
import com.ixdavo.yunduijiang.bean.CommunityListBean;
import com.ixdavo.yunduijiang.bean.LoginInfoBean;
import com.ixdavo.yunduijiang.bean.ValidateBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.config.UrlConfig;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.LoginPresenter;
import com.ixdavo.yunduijiang.service.LocalService;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.DensityUtil;
import com.ixdavo.yunduijiang.utils.NetWorkUtils;
import com.ixdavo.yunduijiang.utils.net.HttpResultBack;
import com.ixdavo.yunduijiang.utils.net.HttpTaskListener;
import com.ixdavo.yunduijiang.utils.net.HttpTaskValidateListener;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.views.LoginView;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity<LoginPresenter, LoginView>  implements LoginView{

    @BindView(R.id.splash_bg_img)
    ImageView splash_bg_img;
    /**
     * Shown whenever automatic login is skipped, fails or times out, so the user can continue by
     * hand. It is hidden while validation or login is in flight.
     */
    @BindView(R.id.splash_click_btn_llay)
    LinearLayout splash_click_btn_llay;
    /**
     * Server-switch buttons. They stay hidden until five taps on the background land within one
     * second.
     */
    @BindView(R.id.splash_test_btn_llay)
    LinearLayout splash_test_btn_llay;

    private String userAccount;
    private String userPassword;
    /**
     * Push id read from storage. initValidate requires it, and message 3 may overwrite it from the
     * push SDK.
     */
    private String rid;
    /**
     * Filled only by a successful showResult. startAc hands it and sipPassword to
     * SmarthomeService.
     */
    private String sipAccount;
    private String sipPassword;
    /**
     * Id of the first community in the login result. Message 5 needs it and uuid to request
     * authority.
     */
    private String communityId;
    private String uuid;
    /**
     * Kept in a field so that onDestroy can recycle it.
     */
    private Bitmap splashBitmap;
    private int appUserId;

    /**
     * Created on the main thread at field initialisation, so network callbacks post here to run UI
     * work. Codes: 2 shows the buttons, 3 logs in, 4 is the server-error fallback, 5 refreshes
     * authority or opens the main screen, and 6 shows the privacy dialog.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    splash_click_btn_llay.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    int brandType = PhoneBrandUtil.getInstance().getBrandType();//获取手机厂商类型
                    // For brand type 7 the push id is taken from the push SDK instead of storage,
                    // replacing rid.
                    if (7 == brandType) {//oppo手机从推送SDK获取rid
                        rid = PushManager.getInstance().getRegisterID();
                    }
                    if (presenter != null && mContext != null && !TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPassword)) {
                        // With no push id, the fixed string "ixdavo" is sent in its place. The
                        // brand type is always sent as a decimal string.
                        if (TextUtils.isEmpty(rid)) {
                            presenter.gerLogin(mContext, userAccount, userPassword, "ixdavo", "", "" + brandType);
                        } else {
                            presenter.gerLogin(mContext, userAccount, userPassword, rid, "", "" + brandType);
                        }
                    } else {
                        // Reached when the presenter or context is missing or the credentials are
                        // empty. The user is left to log in manually.
                        showToast("请求异常！");
                        splash_click_btn_llay.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    showToast("服务器异常");
                    splash_click_btn_llay.setVisibility(View.VISIBLE);
                    // Like the other fallback paths, this calls talk.setConfig with the two stored
                    // SIP key names before handing control to the user.
                    talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
                    break;
                case 5:
                    // Without a community id or uuid, for example when the login returned no
                    // communities, the authority refresh is skipped and the app goes straight to
                    // the main screen.
                    if (mContext != null && !TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(uuid)) {
                        presenter.refreshAuthorityInfo(mContext, communityId, "" + appUserId, uuid);
                    } else
                        startAc();

                    break;
                case 6:
                    // mContent stays null when the privacy response failed to parse or lacked a
                    // "conceal" field, and in that case no dialog appears.
                    if (null != mContent)
                        showPrivacyDialog(mContent);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * HTML privacy text. getPrivacy writes it in its network callback, and message 6 reads it.
     */
    private String mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initParams() {
        // A server address persisted by one of the hidden switch buttons is applied before any
        // request, so every later request in this run goes to it.
        String url = getStringShareValue("ixdavo_check_url");
        if (!TextUtils.isEmpty(url))
            UrlConfig.URL = url;
        // Loaded by hand rather than through the layout so that the bitmap can be recycled
        // explicitly.
        splashBitmap = CommonUtils.readBitmap(mContext, R.mipmap.splash);
        splash_bg_img.setImageBitmap(splashBitmap);
        userAccount = getStringShareValue("login_name");
        userPassword = getStringShareValue("login_password");
        rid = getStringShareValue("ixdavo_app_push_toke");
        // There are three paths. Stored credentials with a network lead to validation. Credentials
        // without a network open MainActivity directly with user_first_login true. No credentials
        // show the buttons and fetch the privacy policy.
        if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPassword)) {
            if (NetWorkUtils.isNetworkConnected(mContext)){
                initValidate();
            }else{
                Bundle bundle = new Bundle();
                bundle.putBoolean("user_first_login", true);
                startActivityAndFinish(MainActivity.class, bundle);
                showToast("网络有问题，请检查网络!");
            }
        } else {
            talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
            splash_click_btn_llay.setVisibility(View.VISIBLE);
           getPrivacy();
        }
    }

    /**
     * 查询隐私政策内容
     */
    private void getPrivacy() {
        // This local variable shadows the field. On a fresh install the stored uuid may be empty.
        String uuid = getStringShareValue("ixdavo_share_app_uuid");
        HttpResultBack.getPrivacy(SplashActivity.this, uuid, new HttpTaskListener() {
            @Override
            public void onSuccess(String data) {
                // Parse errors are swallowed and message 6 is still sent. The handler then skips
                // the dialog because mContent is null.
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    mContent = jsonObject.getString("conceal");
                }catch (Exception e){
                }
                mHandler.sendEmptyMessage(6);
            }

            @Override
            public void fail() {
                // The failure and no-network callbacks only log, so the user never sees a privacy
                // dialog in those cases.
                Log.e("SplashActivity--", "fail");

            }
            @Override
            public void NotNet() {
                Log.e("SplashActivity--", "NotNet");

            }
        });
    }

    /**
     * 显示隐私政策弹框
     */
    private void showPrivacyDialog(String mContent) {
        // Builds the dialog: HTML policy content, a sentence whose two bracketed titles open the
        // detail screen, a cancel action that ends the process, and an agree action that only
        // dismisses. Nothing in this method records agreement.
        LayoutInflater factory = LayoutInflater.from(this);
        View privacyView = factory.inflate(R.layout.privacy_statement_view, null);
        TextView tvPrivacyContent = privacyView.findViewById(R.id.iv_privacy_content);
        TextView tvPrivacyMore = privacyView.findViewById(R.id.iv_privacy_more);
        TextView tvPrivacyCancel = privacyView.findViewById(R.id.iv_privacy_cancel);
        TextView tvPrivacyAgree = privacyView.findViewById(R.id.iv_privacy_agree);
        tvPrivacyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole process rather than just closing the activity.
                System.exit(0);
            }
        });
        String tvPrivacyContentStrHtml = mContent;
        CharSequence charSequence = Html.fromHtml(tvPrivacyContentStrHtml);
        tvPrivacyContent.setText(charSequence);
        String tvPrivacyMoreStr = "你可以通过阅读完整版《隐私政策》及《服务协议》了解详尽条款内容";
        SpannableStringBuilder ssbMore = new SpannableStringBuilder();
        ssbMore.append(tvPrivacyMoreStr);

        //点击文字跳转
        int start = tvPrivacyMoreStr.indexOf("《");
        ssbMore.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("privaty_content", tvPrivacyContentStrHtml);
                startActivity(PrivacyStatementDetailActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7572B9"));
                ds.setUnderlineText(false);
            }
        }, start, start + 6, 0);

        int secStart = tvPrivacyMoreStr.lastIndexOf("《");
        ssbMore.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("privaty_content", tvPrivacyContentStrHtml);
                startActivity(PrivacyStatementDetailActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#7572B9"));
                ds.setUnderlineText(false);
            }
        }, secStart, secStart + 6, 0);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
        // handlers.
        tvPrivacyMore.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyMore.setText(ssbMore, TextView.BufferType.SPANNABLE);
        // The dialog must be shown before its window attributes and content view are set. Setting
        // the content through the window replaces AlertDialog's own layout. The size is 80% by 65%
        // of the screen, so a 1080x1920 screen gives 864x1248.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Touches outside the dialog do not dismiss it, so the user has to use one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (DensityUtil.getScreenDimension(this)[0] * 0.8);
        params.height = (int) (DensityUtil.getScreenDimension(this)[1] * 0.65);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(privacyView);
        tvPrivacyAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Validation runs only when the stored SIP account, push id, phone, user id and uuid are all
     * non-empty. Otherwise setInit logs in directly. When isReceived is "-1", deviceSip is saved.
     * isSuccess "0", "3", or "1" with errorCode 32 stops automatic login. Any other value,
     * including null, proceeds to setInit.
     */
    private void initValidate() {
        String sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
        String loginName = getStringShareValue("ixdavo_share_app_user_tel");
        String appUserId = getStringShareValue("ixdavo_share_app_user_id");
        String uuid = getStringShareValue("ixdavo_share_app_uuid");
        if (!TextUtils.isEmpty(sipAccount) && !TextUtils.isEmpty(rid) && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(appUserId) && !TextUtils.isEmpty(uuid)) {
            // After 8 seconds printStuff cancels the pending requests and shows the buttons. Only
            // setInit and onDestroy remove this callback.
            printHandler.postDelayed(printStuff, 8000);//8秒超时后取消请求并显示按钮
            splash_click_btn_llay.setVisibility(View.GONE);
            HttpResultBack.validateFrist(this, sipAccount, appUserId, rid, loginName, uuid, new HttpTaskValidateListener() {
                @Override
                public void onSuccess(ValidateBean validateBean) {
                    if (validateBean != null) {
                        String isSuccess = validateBean.getIsSuccess();
                        String isReceived = validateBean.getIsReceived();
                        if (!TextUtils.isEmpty(isReceived) && "-1".equals(isReceived)) {
                            String deviceSip = validateBean.getDeviceSip();
                            setStringShareValue("ixdavo_save_received_key", deviceSip);
                        }
                        if (!TextUtils.isEmpty(isSuccess)) {
                            if ("1".equals(isSuccess)) {
                                int errorCode = validateBean.getErrorCode();
                                if (32 == errorCode) {
                                    splash_click_btn_llay.setVisibility(View.VISIBLE);
                                    talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
                                } else {
                                    setInit();
                                }
                            } else if ("3".equals(isSuccess)) {
                                splash_click_btn_llay.setVisibility(View.VISIBLE);
                                talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
                            } else if ("0".equals(isSuccess)) {
                                splash_click_btn_llay.setVisibility(View.VISIBLE);
                                talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
                            } else {
                                setInit();
                            }
                        } else {
                            setInit();
                        }
                    } else {
                        setInit();
                    }
                }

                @Override
                public void onFail() {
                    // A network failure is handled by the same server-error path as a failed
                    // login.
                    mHandler.sendEmptyMessage(4);
                }
            });
        } else {
            setInit();
        }
    }

    /**
     * Cancels the validation timeout first so that printStuff cannot cancel the login request that
     * message 3 is about to start.
     */
    private void setInit() {
        if (printHandler != null && printStuff != null) {
            printHandler.removeCallbacks(printStuff);
        }
        if (!TextUtils.isEmpty(userAccount) && !TextUtils.isEmpty(userPassword)) {
            mHandler.sendEmptyMessage(3);
            splash_click_btn_llay.setVisibility(View.GONE);
        } else {
            talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
            splash_click_btn_llay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
    }

    Handler printHandler = new Handler();
    Runnable printStuff = new Runnable() {
        @Override
        public void run() {
            // Cancels the OkGo requests tagged with mContext.
            OkGo.getInstance().cancelTag(mContext);
            talk.setConfig("ixdavo_share_app_sip_account", "ixdavo_share_app_sip_password");
            splash_click_btn_llay.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Uptime of the last five background taps, oldest first.
     */
    long[] mHints = new long[5];

    @OnClick({R.id.splash_bg_img, R.id.splash_one, R.id.splash_regist_btn, R.id.splash_login_btn, R.id.splash_two, R.id.splash_three, R.id.splash_four})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_bg_img://连续点击5次显示地址框
                // Shifts the window left and appends the newest tap time. For taps at 0, 200, 400,
                // 600 and 800 ms, the oldest is 0 and 800 - 0 <= 1000, so the condition triggers.
                // The zero-filled start cannot trigger because uptime far exceeds 1000.
                System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                if (SystemClock.uptimeMillis() - mHints[0] <= 1000) {// 5次点击须在1000ms内完成
                    splash_test_btn_llay.setVisibility(View.VISIBLE);
                    // Fetches server addresses into UrlConfig, and the result arrives in
                    // showConfigUrlResult.
                    presenter.getConfigUrl(mContext);
                    // Reset so the next trigger needs five fresh taps.
                    mHints = null;
                    mHints = new long[5];
                }
                break;
            case R.id.splash_one://正式
                splash_test_btn_llay.setVisibility(View.GONE);
                // FORMAL_URL may already have been replaced by showConfigUrlResult. The choice is
                // persisted under the key initParams reads on the next launch.
                setStringShareValue("ixdavo_check_url", UrlConfig.FORMAL_URL);
                UrlConfig.URL = UrlConfig.FORMAL_URL;
                UrlConfig.SIP_URL = "sipproxy.ucpaas.com:25060";
                showToast("cmp正式服务器");
                break;
            case R.id.splash_two://测试升级
                splash_test_btn_llay.setVisibility(View.GONE);
                UrlConfig.URL = "http://203.0.113.10:8080/northcmp";
                UrlConfig.SIP_URL = "sipproxy.ucpaas.com:25060";
                setStringShareValue("ixdavo_check_url", UrlConfig.URL);
                showToast("测试升级服务器");
                break;
            case R.id.splash_three://测试
                splash_test_btn_llay.setVisibility(View.GONE);
                UrlConfig.URL = "http://203.0.113.10:8080/cmp";
                UrlConfig.SIP_URL = "sipproxy.ucpaas.com:25060";
                setStringShareValue("ixdavo_check_url", UrlConfig.URL);
                showToast("测试服务器");
                break;
            case R.id.splash_four://客户服务器
                splash_test_btn_llay.setVisibility(View.GONE);
                UrlConfig.URL = "http://customer-a.example/cmp";
                UrlConfig.SIP_URL = "sipproxy.ucpaas.com:25060";
                setStringShareValue("ixdavo_check_url", UrlConfig.URL);
                showToast("客户A服务器");
                break;
            case R.id.splash_regist_btn://注册
                // Clears the stored SIP password before registering or logging in. Registering
                // finishes the splash screen, while logging in keeps it on the back stack.
                setStringShareValue("ixdavo_share_app_sip_password", "");
                startActivityAndFinish(RegistActivty.class);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.splash_login_btn://登陆
                setStringShareValue("ixdavo_share_app_sip_password", "");
                startActivity(LoginActivity.class);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        printHandler.removeCallbacks(printStuff);
        if (splashBitmap != null && !splashBitmap.isRecycled()) {
            splashBitmap.recycle();
            splashBitmap = null;
        }
    }
    /**
     * 登录后展示登录信息
     */
    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    LoginInfoBean loginBean = (LoginInfoBean) result.get("ixdavo_result_data");
                    if (loginBean.getIsSuccess()) {
                        //用户登录信息，使用字符串方式保存
                        String str = (String) result.get("ixdavo_result_data_str");
                        setStringShareValue("ixdavo_share_result_data_str", str);
                        appUserId = loginBean.getAppUserId();
                        setStringShareValue("ixdavo_share_app_user_id", "" + appUserId);
                        setStringShareValue("ixdavo_share_app_user_tel", userAccount);
                        sipAccount = loginBean.getSipAccount();
                        List<CommunityListBean> list = loginBean.getCommunityList();
                        if (list != null && list.size() > 0) {
                            // Only the first community is used for the authority request.
                            CommunityListBean communityListBean = list.get(0);
                            communityId = communityListBean.getCommunityId();
                        }
                        // An empty SIP account or password does not overwrite the stored one. The
                        // uuid is stored even when empty.
                        if (!TextUtils.isEmpty(sipAccount))
                            setStringShareValue("ixdavo_share_app_sip_account", sipAccount);
                        uuid = loginBean.getUuid();
                        setStringShareValue("ixdavo_share_app_uuid", uuid);
                        sipPassword = loginBean.getSipPassword();
                        if (!TextUtils.isEmpty(sipPassword))
                            setStringShareValue("ixdavo_share_app_sip_password", sipPassword);
                        mHandler.sendEmptyMessage(5);
                    } else {
                        String msg = loginBean.getMsg();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                        splash_click_btn_llay.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }
        }
    }

    /**
     * 获取cpm的服务器地址的返回结果
     */
    @Override
    public void showConfigUrlResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    BaseCofigUrlBean cofigUrlBean = (BaseCofigUrlBean) result.get("ixdavo_result_data");
                    if (cofigUrlBean.getIsSuccess()) {
                        String formal_url = cofigUrlBean.getFormal();
                        String development = cofigUrlBean.getDevelopment();
                        String test = cofigUrlBean.getTest();
                        if (CommonUtils.isUrl(formal_url))
                            UrlConfig.FORMAL_URL = formal_url;
                        else
                            UrlConfig.FORMAL_URL = "http://cmp.vendor.example/cmp";
                        if (CommonUtils.isUrl(development))
                            UrlConfig.IXDAVO_DEVELOPMENT_URL = development;
                        else
                            UrlConfig.IXDAVO_DEVELOPMENT_URL = "http://203.0.113.10:8080/cmp";
                        if (CommonUtils.isUrl(test))
                            UrlConfig.TEST_URL = test;
                        else
                            UrlConfig.TEST_URL = "http://203.0.113.10:8080/cmp";
                    } else {
                        String msg = cofigUrlBean.getMsg();
                        if (!TextUtils.isEmpty(msg))
                            showToast(msg);
                    }
                }
            }
        }
    }

    /**
     * 用户权限返回
     */
    @Override
    public void showAuthorityResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    AuthorityBean authorityBean = (AuthorityBean) result.get("ixdavo_result_data");
                    String json = JSON.toJSONString(authorityBean);
                    setStringShareValue("share_authority_config_code", json);
                }

            }
        }
        startAc();
    }

    private void startAc() {
        // Reached only after a successful login, so the SIP credentials come from showResult.
        startService(sipAccount, sipPassword);
        Bundle bundle = new Bundle();
        bundle.putBoolean("user_first_login", true);
        startActivityAndFinish(MainActivity.class, bundle);
    }

    private void startService(String sipName, String sipPsw) {
        // The running check matches the service's class name as a string. When the service is
        // already running, no extras are delivered. Below API 21 LocalService is started as well.
        if (!CommonUtils.isServiceRunning(mContext, "com.ixdavo.yunduijiang.service.SmarthomeService")) {
            Intent serviceIntent = new Intent(this, SmarthomeService.class);
            serviceIntent.putExtra("sipName", sipName);
            serviceIntent.putExtra("sipPsw", sipPsw);
            startService(serviceIntent);
            if (android.os.Build.VERSION.SDK_INT < 21) {
                startService(new Intent(this, LocalService.class));
            }
        }
    }


    @Override
    public Loader<LoginPresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps the presenter, which is built on IUserAllMode.
        return new PresenterLoder<>(this, new PresenterFactory<LoginPresenter>() {
            @Override
            public LoginPresenter crate() {
                return new LoginPresenter(new IUserAllMode());
            }
        });
    }
}
