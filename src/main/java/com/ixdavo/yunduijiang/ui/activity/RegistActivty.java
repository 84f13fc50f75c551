/*
 * Runs the first registration step, where the user enters a phone number, asks for an SMS code and
 * submits the number with the code for checking. A RegisterPresenter supplied by a loader makes
 * the requests, and its replies come back in showResult for sending the code and in
 * showCheckSuccessResult for checking it. Two text watchers keep the next button enabled only
 * while both fields have reported true, and a countdown on the get-code text starts with each
 * request and stops if sending fails. A passing check opens InputPassWordActivity with the number.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.RegisterSmsCodeBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.RegisterPresenter;
import com.ixdavo.yunduijiang.utils.CommonTextWatcher;
import com.ixdavo.yunduijiang.utils.CountDownTimerUtils;
import com.ixdavo.yunduijiang.utils.NetWorkUtils;
import com.ixdavo.yunduijiang.views.GetRegisterView;

import java.util.Map;

public class RegistActivty extends BaseActivity<RegisterPresenter, GetRegisterView> implements GetRegisterView {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.regist_phone_edt)
    EditText regist_phone_edt;//手机号输入框
    @BindView(R.id.regist_delete_phone_ibtn)
    ImageButton regist_delete_phone_ibtn;
    @BindView(R.id.regist_next_btn)
    Button regist_next_btn;
    @BindView(R.id.regist_get_code_edt)
    EditText regist_get_code_edt;//验证码输入框
    @BindView(R.id.regist_get_code_click)
    TextView regist_get_code_click;
    /**
     * ERR_MSG carries a failure tag from showResult to mHandler, so it must be set before the
     * message is sent.
     */
    private String ERR_MSG;
    /**
     * getPhoneCode and nextCheckCode both overwrite phone, and showCheckSuccessResult forwards
     * whatever value was stored last.
     */
    private String phone;//手机mdn
    /**
     * Set to true when the send-code reply has error code 13 and reset to false the next time the
     * phone watcher reports true; while it is true, tapping get-code shows a toast and sends
     * nothing.
     */
    private boolean isAlreadyRegist;//判断手机号是否注册

    /**
     * isPhoenOk and isPwdOk hold the last flag each watcher reported for the phone field and the
     * code field, and the next button is enabled only when both are true.
     */
    private boolean isPhoenOk = false;
    private boolean isPwdOk = false;
    /**
     * Passed as the authorization argument of every presenter call, and initParams replaces this
     * empty default.
     */
    private String authorization = "";
    /**
     * Rebuilt on each send-code request and null until the first one, which is why stopTime is
     * always called behind a null check.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initParams() {
        authorization = getStringShareValue("ixdavo_share_app_uuid");
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("注册");
        regist_next_btn.setEnabled(false);
        addListener();
    }

    private void addListener() {
        regist_phone_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                // A true flag on the phone field clears isAlreadyRegist, so a number that was
                // reported as registered can be edited and requested again.
                if (isChange) {
                    isAlreadyRegist = false;
                    isPhoenOk = true;
                    regist_delete_phone_ibtn.setVisibility(View.VISIBLE);
                    regist_get_code_click.setTextColor(getResources().getColor(R.color.button_click));
                    if (isPhoenOk && isPwdOk) {
                        regist_next_btn.setEnabled(true);
                        regist_next_btn.setBackgroundResource(R.drawable.button_blue_select);
                    } else {
                        regist_next_btn.setEnabled(false);
                        regist_next_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
                    }
                } else {
                    // A false flag on the phone field disables next whatever the state of the code
                    // field, and it hides the clear button.
                    isPhoenOk = false;
                    regist_delete_phone_ibtn.setVisibility(View.INVISIBLE);
                    regist_next_btn.setEnabled(false);
                    regist_get_code_click.setTextColor(getResources().getColor(R.color.button_unclick));
                    regist_next_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
                }
            }
        });
        regist_get_code_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                if (isChange) {
                    isPwdOk = true;
                    if (isPhoenOk && isPwdOk) {
                        regist_next_btn.setEnabled(true);
                        regist_next_btn.setBackgroundResource(R.drawable.button_blue_select);
                    } else {
                        regist_next_btn.setEnabled(false);
                        regist_next_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
                    }
                } else {
                    isPwdOk = false;
                    regist_next_btn.setEnabled(false);
                    regist_next_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
                }
            }
        });
    }

    @OnClick({R.id.action_back, R.id.regist_get_code_click, R.id.regist_delete_phone_ibtn, R.id.regist_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                // Back goes to SplashActivity rather than to the previous screen, and onKeyDown
                // does the same for the hardware key.
                startActivity(SplashActivity.class);
                defaultFinish();
                break;
            case R.id.regist_delete_phone_ibtn:
                regist_phone_edt.setText("");
                break;
            case R.id.regist_get_code_click:
                if (isAlreadyRegist) {
                    showToast("该账号已注册!");
                } else {
                    getPhoneCode();
                }
                break;
            case R.id.regist_next_btn:
                nextCheckCode();
                break;
            default:
                break;
        }
    }

    private void nextCheckCode() {
        phone = regist_phone_edt.getText().toString().trim();
        String code = regist_get_code_edt.getText().toString().trim();
        // Only the length is checked: after trimming, 11 or more characters pass, so 12345678901
        // goes on to the code check while 1234567890 (10 characters) gets the format toast.
        if (phone.length() > 10) {
            if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空");
            } else {
                presenter.checkSmsCode(mContext, phone, code, authorization);
            }
        } else {
            showToast("手机号格式有误，请重新输入!");
        }
    }

    @Override
    public Loader<RegisterPresenter> onCreateLoader(int id, Bundle args) {
        // The loader holds the presenter, and the factory's crate method builds a
        // RegisterPresenter over a new IUserAllMode.
        return new PresenterLoder<>(this, new PresenterFactory<RegisterPresenter>() {
            @Override
            public RegisterPresenter crate() {
                return new RegisterPresenter(new IUserAllMode());
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        phone = regist_phone_edt.getText().toString().trim();
        // The network is checked first; after that, an empty number does nothing and shows no
        // toast.
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            if (!TextUtils.isEmpty(phone)) {
                if (phone.length() > 10) {
                    // The countdown starts right after the request is issued, without waiting for
                    // the reply, and showResult stops it if the send is refused.
                    presenter.getRegisterSmsCodeInfo(mContext, phone, authorization);
                    mCountDownTimerUtils = new CountDownTimerUtils(regist_get_code_click);
                    mCountDownTimerUtils.starTime();
                } else {
                    showToast("手机号格式有误，请重新输入!");
                }
            }
        } else {
            showToast("网络异常，请检查网络");
        }
    }

    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            // The result map carries "ixdavo_resultTag" and "ixdavo_result_data". Any tag other than
            // SUCCESS is treated as an error text and shown as it is.
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // The data entry is cast to RegisterSmsCodeBean, so under a success tag the
                    // presenter must put that type under this key.
                    RegisterSmsCodeBean registerSmsbean = (RegisterSmsCodeBean) result.get("ixdavo_result_data");
                    boolean isSuccess = registerSmsbean.getIsSuccess();
                    if (isSuccess) {
                        showToast("发送成功");
                    } else {
                        // A refused send stops the countdown so that the get-code text can be
                        // reset below.
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.stopTime();
                        }
                        int errorCode = registerSmsbean.getErrorCode();
                        // Error code 13 marks the number as registered, and the flag set here
                        // makes later get-code taps show a toast until the phone text changes.
                        if (13 == errorCode) {
                            isAlreadyRegist = true;
                            regist_get_code_click.setText("获取验证码");
                            showToast("该手机号已注册！");
                        } else {
                            String msg = registerSmsbean.getMsg();
                            // Other refusals reset the label and make it clickable only when the
                            // reply carries a message; if the message is empty, nothing more is
                            // shown or reset.
                            if (!TextUtils.isEmpty(msg)) {
                                regist_get_code_click.setText("获取验证码");
                                regist_get_code_click.setClickable(true);
                                showToast(msg);
                            }
                        }
                    }
                } else {
                    // The tag itself serves as the error text, and it is stored first because the
                    // handler reads ERR_MSG when it runs.
                    ERR_MSG = tag;
                    mHandler.sendEmptyMessage(1);
                }

            }
        }
    }

    @Override
    public void showCheckSuccessResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                // The flow moves on only for a success tag with isSuccess true; a refused check
                // shows its message, while a null result, an empty tag or any other tag is ignored
                // silently.
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    RegisterSmsCodeBean registerSmsbean = (RegisterSmsCodeBean) result.get("ixdavo_result_data");
                    boolean isSuccess = registerSmsbean.getIsSuccess();
                    if (isSuccess) {
                        Bundle bundle = new Bundle();
                        // phone holds the number last captured by nextCheckCode or getPhoneCode.
                        bundle.putString("phone_key", phone);
                        startActivity(InputPassWordActivity.class, bundle);
                    } else {
                        showToast(registerSmsbean.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the action_back button, and super.onKeyDown is
        // skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(SplashActivity.class);
            defaultFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built without a looper argument, the handler is tied to the looper of the thread that
     * constructs the activity; handleMessage ignores msg.what, so any message runs the same
     * failure reset.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showToast(ERR_MSG);
            if (mCountDownTimerUtils != null) {
                mCountDownTimerUtils.stopTime();
            }
            regist_get_code_click.setText("获取验证码");
        }
    };
}
