/*
 * First step of password recovery: the user enters a phone number, requests an SMS code through
 * ForgetPasswordPresenter, then submits the phone and code for checking. Both requests carry the
 * authorization value read in initParams. showResult reports the code request's outcome with a
 * toast. showCheckResule moves on to ForgetInputPswActivity, passing the phone as
 * "forget_phone_key". The phone field's watcher drives the clear icon, the get-code link colour
 * and the Next button together.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.ixdavo.yunduijiang.presenter.ForgetPasswordPresenter;
import com.ixdavo.yunduijiang.utils.CommonTextWatcher;
import com.ixdavo.yunduijiang.utils.CountDownTimerUtils;
import com.ixdavo.yunduijiang.utils.NetWorkUtils;
import com.ixdavo.yunduijiang.views.ForgetPasswordView;

import java.util.Map;

//忘记密码步骤
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter,ForgetPasswordView>
implements ForgetPasswordView{


    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.forget_password_phone_edt)
    EditText forget_password_phone_edt;
    @BindView(R.id.forget_password_code_edt)
    EditText forget_password_code_edt;
    @BindView(R.id.forget_password_del_img)
    ImageView forget_password_del_img;
    @BindView(R.id.forget_password_get_code_click)
    TextView forget_password_get_code_click;
    @BindView(R.id.forget_next_btn)
    Button forget_next_btn;

    /**
     * Reassigned from the phone field on each code request and on each check. showCheckResule
     * forwards this value, so it is the number present at the latest of those actions.
     */
    private String phone;
    private String authorization="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initParams() {
        authorization = getStringShareValue("ixdavo_share_app_uuid");
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("忘记密码");
        forget_password_phone_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                // When the watcher reports true, the clear icon is shown and Next is enabled. When
                // it reports false, the icon is hidden with INVISIBLE, which keeps its layout
                // space, and Next is disabled.
                if(isChange)
                {
                    forget_password_del_img.setVisibility(View.VISIBLE);
                    forget_password_get_code_click.setTextColor(Color.parseColor("#0092cd"));
                    forget_next_btn.setBackgroundResource(R.drawable.button_blue_select);
                    forget_next_btn.setEnabled(true);
                }else
                    {
                    forget_password_del_img.setVisibility(View.INVISIBLE);
                    forget_password_get_code_click.setTextColor(Color.parseColor("#4b4b4b"));
                    forget_next_btn.setEnabled(false);
                    forget_next_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
                    }

            }
        });
    }


    @OnClick({R.id.action_back, R.id.forget_password_del_img, R.id.forget_password_get_code_click,R.id.forget_next_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.forget_password_del_img:
                // Clearing the field goes through the same text watcher as typing does.
                forget_password_phone_edt.setText("");
                break;
            case R.id.forget_password_get_code_click:
                //获取验证码
                getForgetPhoneCode();
                break;
            case R.id.forget_next_btn:
                //下一步验证验证码
                nextCheckCode();
                break;
            default:
                break;
        }
    }

    private void nextCheckCode() {
        // Only emptiness is checked here; the 11-character minimum applies only when requesting a
        // code.
        phone = forget_password_phone_edt.getText().toString().trim();
        String code = forget_password_code_edt.getText().toString().trim();
        if(TextUtils.isEmpty(phone))
        {
            showToast("手机号码为空或格式不正确!");
            return;
        }

        if(TextUtils.isEmpty(code))
        {
            showToast("验证码不能为空");
            return;
        }

        // Moving to the password screen happens only in showCheckResule, not here.
        presenter.setCheckPwdByFgSmsCode(mContext,phone,code,authorization);

    }

    private void getForgetPhoneCode() {
        phone = forget_password_phone_edt.getText().toString().trim();
        // The network is checked before the phone, so with no connection the network toast appears
        // even if the field is empty.
        if(!NetWorkUtils.isNetworkConnected(mContext))
        {
            showToast("当前无网络");
            return;
        }

        // Entries shorter than 11 characters are rejected: a 10-character entry shows the format
        // toast, while 11 or more characters pass.
        if(TextUtils.isEmpty(phone) || phone.length()<11)
        {
            showToast("手机号码为空或格式不正确!");
            return;
        }
        //获取发送忘记密码的验证码
        presenter.setForgetPwdSmsCode(mContext,phone,authorization);
        // The countdown is handed the get-code link and starts as soon as the request is issued,
        // without waiting for a reply.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(forget_password_get_code_click);
        mCountDownTimerUtils.starTime();
    }

    @Override
    public void showResult(Map<String, Object> observers) {
        if(observers !=null)
        {
            // Reads a status under "ixdavo_resultTag" and, on SUCCESS, a RegisterSmsCodeBean under
            // "ixdavo_result_data". Tags other than SUCCESS and NET_ERR are ignored silently.
            String resultTag  = (String) observers.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag))
            {
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS))
                {
                    RegisterSmsCodeBean registerSmsbean = (RegisterSmsCodeBean) observers.get("ixdavo_result_data");
                    boolean isSuccess = registerSmsbean.getIsSuccess();
                    if(isSuccess)
                    {
                      //发送成功
                        showToast("发送成功");
                    }else
                    {
                        String msg = registerSmsbean.getMsg();
                        if(!TextUtils.isEmpty(msg)){
                            showToast(msg);
                        }
                    }

                }else if(resultTag.equals(HttpResultCodeConstants.NET_ERR))
                {
                    showToast("当前无网络!");
                }
            }
        }
    }

    @Override
    public void showCheckResule(Map<String, Object> observers) {
        if(observers !=null)
        {
            String resultTag  = (String) observers.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag))
            {
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS))
                {
                    RegisterSmsCodeBean registerSmsbean = (RegisterSmsCodeBean) observers.get("ixdavo_result_data");
                    boolean isSuccess = registerSmsbean.getIsSuccess();
                    // The bundle is how ForgetInputPswActivity receives the phone; it reads the
                    // same "forget_phone_key" key in its initParams.
                    if(isSuccess)
                    {
                        //跳转设置密码
                        Bundle bundle = new Bundle();
                        bundle.putString("forget_phone_key",phone);
                        startActivity(ForgetInputPswActivity.class,bundle);
                    }else
                    {
                        String msg = registerSmsbean.getMsg();
                        if(!TextUtils.isEmpty(msg)){
                            showToast(msg);
                        }
                    }

                }else if(resultTag.equals(HttpResultCodeConstants.NET_ERR))
                {
                    showToast("当前无网络!");
                }
            }
        }
    }

    /**
     * The factory gives the loader a ForgetPasswordPresenter built over a new IUserAllMode
     * whenever one has to be created.
     */
    @Override
    public Loader<ForgetPasswordPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<ForgetPasswordPresenter>() {
            @Override
            public ForgetPasswordPresenter crate() {
                return new ForgetPasswordPresenter(new IUserAllMode());
            }
        });
    }
}
