/*
 * Password-setting step of registration: the user enters a password twice, and a valid pair is
 * sent with the phone number to the registration presenter. The two text watchers keep a flag per
 * field and re-run refreshSureButton, so the confirm button is enabled only while both flags are
 * set. A click on confirm validates locally in a fixed order: not empty, then length, then match,
 * then phone present. The result arrives through showResult. On success the phone number is saved
 * as "login_name", every activity in the app manager is closed, and the login screen is opened.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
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
import com.ixdavo.yunduijiang.presenter.RegisterSuccessPresenter;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.CommonTextWatcher;
import com.ixdavo.yunduijiang.views.RegisterSuccessView;

import java.util.Map;

/**
 * 输入密码页面
 */
public class InputPassWordActivity extends BaseActivity<RegisterSuccessPresenter, RegisterSuccessView> implements RegisterSuccessView {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    /**
     * Read from the launching intent's "phone_key" extra; stays null when the intent has no
     * extras, which the confirm handler reports as an empty phone number.
     */
    private String phone;
    @BindView(R.id.input_new_password_edt)
    EditText input_new_password_edt;
    @BindView(R.id.input_old_password_edt)
    EditText input_old_password_edt;
    @BindView(R.id.input_password_sure_btn)
    Button input_password_sure_btn;
    /**
     * Set by the first field's watcher only. The button is re-evaluated whenever either field
     * changes.
     */
    private boolean isFirstPassword;
    /**
     * Set by the second field's watcher; refreshSureButton needs both flags true.
     */
    private boolean isSecondPassword;
    private String authorization = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_password;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone_key");
        }
        // The value stored under "ixdavo_share_app_uuid" is sent as the authorization with the
        // registration request.
        authorization = getStringShareValue("ixdavo_share_app_uuid");
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("设置密码");
        addListent();
    }

    /**
     * Both watchers follow the same pattern: store the flag that CommonTextWatcher passes for
     * their own field, then recompute the button from both stored flags.
     */
    private void addListent() {
        input_new_password_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                isFirstPassword = isChange;
                refreshSureButton();
            }
        });

        input_old_password_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                isSecondPassword = isChange;
                refreshSureButton();
            }
        });
    }

    /**
     * Keeps the button's enabled state and its background drawable in step, so a disabled button
     * also looks unclickable.
     */
    private void refreshSureButton() {
        if (isFirstPassword && isSecondPassword) {
            input_password_sure_btn.setEnabled(true);
            input_password_sure_btn.setBackgroundResource(R.drawable.splash_range_login_shape);
        } else {
            input_password_sure_btn.setEnabled(false);
            input_password_sure_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
        }
    }

    @OnClick({R.id.action_back, R.id.input_password_sure_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.input_password_sure_btn://注册
                // Both inputs are trimmed first, so surrounding spaces don't count toward the
                // length or the match.
                String new_password = input_new_password_edt.getText().toString().trim();
                String old_password = input_old_password_edt.getText().toString().trim();
                if (!TextUtils.isEmpty(new_password)) {
                    // Accepts 6 to 20 characters: "abc12" (5) is rejected, "abc123" (6) passes,
                    // and 21 characters are rejected.
                    if (new_password.length() > 5 && new_password.length() < 21) {
                        if (new_password.equals(old_password)) {
                            if (!TextUtils.isEmpty(phone)) {
                                // The confirmation value is sent, which equals the first entry at
                                // this point because the two were just compared.
                                presenter.registerSuccessInfo(mContext, phone, old_password, authorization);
                            } else {
                                showToast("手机号码为空");
                            }
                        } else {
                            showToast("密码不一致");
                        }
                    } else {
                        showToast("密码为6至20位！");
                    }
                } else {
                    showToast("密码不能为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Supplies the presenter through a loader; the factory's crate callback builds a
     * RegisterSuccessPresenter backed by a new IUserAllMode.
     */
    @Override
    public Loader<RegisterSuccessPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<RegisterSuccessPresenter>(this
                , new PresenterFactory<RegisterSuccessPresenter>() {
            @Override
            public RegisterSuccessPresenter crate() {
                return new RegisterSuccessPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> result) {
        // A null result or an empty "ixdavo_resultTag" is ignored without feedback.
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    // On a SUCCESS tag the payload under "ixdavo_result_data" is cast to
                    // RegisterSmsCodeBean; its isSuccess flag, not the tag, decides whether
                    // registration went through.
                    RegisterSmsCodeBean registerSmsbean = (RegisterSmsCodeBean) result.get("ixdavo_result_data");
                    boolean isSuccess = registerSmsbean.getIsSuccess();
                    if (isSuccess) {
                        setStringShareValue("login_name", phone);
                        // Closing all activities before opening the login screen leaves the login
                        // page alone on the back stack.
                        AppManagerUtil.getAppManager().finishAllActivity();
                        startActivityAndFinish(LoginActivity.class);
                    } else {
                        // A failed registration shows the server's message, and nothing at all
                        // when that message is empty.
                        String msg = registerSmsbean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                }
            }
        }
    }

}
