/*
 * Second step of password recovery: it takes the phone number passed in the "forget_phone_key"
 * extra, has the user type a new password twice, validates it, and asks ForgetInputPresenter to
 * submit it with the stored authorization value. Whether the confirm button is enabled depends on
 * the isFirstPassword flag, which the first field's watcher sets and the second field's watcher
 * reads. The presenter's reply arrives in showResult as a map. On success the phone is stored as
 * login_name, the activities tracked by AppManagerUtil are finished and LoginActivity is opened.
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
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.ForgetInputPresenter;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.CommonTextWatcher;
import com.ixdavo.yunduijiang.views.ForgetInputView;

import java.util.Map;

public class ForgetInputPswActivity  extends BaseActivity<ForgetInputPresenter,ForgetInputView> implements ForgetInputView{

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;

    //首次输入密码
    @BindView(R.id.input_new_password_edt)
    EditText input_new_password_edt;
    //确定输入密码
    @BindView(R.id.input_old_password_edt)
    EditText input_old_password_edt;

    //确定按钮
    @BindView(R.id.input_password_sure_btn)
    Button input_password_sure_btn;


    private String phone;
    /**
     * Holds the last flag reported by the first field's watcher. The confirm button is
     * re-evaluated only when the second field changes, and it uses this stored value.
     */
    private boolean isFirstPassword;
    /**
     * Starts empty and is replaced in initParams by the value stored under
     * "ixdavo_share_app_uuid". It is sent as the authorization argument of the submit call.
     */
    private String authorization="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_password;
    }

    @Override
    protected void initParams() {
        Bundle b = getIntent().getExtras();
        // Without extras, phone stays null, and onClick then refuses to submit with the
        // empty-phone toast.
        if(b!=null)
        {
            phone = b.getString("forget_phone_key");
        }
        authorization = getStringShareValue("ixdavo_share_app_uuid");

    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("设置密码");
        addListent();
    }

    private void addListent() {

        input_new_password_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                isFirstPassword = isChange;
            }
        });
        input_old_password_edt.addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void onMyTextChanged(boolean isChange) {
                // Enables the button only when both watchers have reported true. The background
                // drawable is swapped together with the enabled state so the look always matches.
                if (isFirstPassword && isChange) {
                    input_password_sure_btn.setEnabled(true);
                    input_password_sure_btn.setBackgroundResource(R.drawable.splash_range_login_shape);
                } else {
                    input_password_sure_btn.setEnabled(false);
                    input_password_sure_btn.setBackgroundResource(R.drawable.regist_range_not_click_shape);
                }
            }
        });
    }


    @OnClick({R.id.action_back, R.id.input_password_sure_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.input_password_sure_btn:
                // Both entries are trimmed, so surrounding spaces never count toward the length
                // rule or the equality check.
                String new_password = input_new_password_edt.getText().toString().trim();
                String old_password = input_old_password_edt.getText().toString().trim();
                if(TextUtils.isEmpty(new_password)){
                    showToast("密码不能为空");
                    return;
                }
                // Length is checked on the trimmed first entry only: 5 characters is rejected, 6
                // and 20 pass, and 21 is rejected. The second entry must then equal it exactly.
                if(new_password.length()<6 || new_password.length() >20){
                    showToast("密码为6至20位！");
                    return;
                }

                if(!new_password.equals(old_password)){
                    showToast("密码不一致");
                    return;
                }

                if(TextUtils.isEmpty(phone))
                {
                    showToast("手机号码为空");
                    return;
                }

                // The confirmation entry is sent, which at this point is equal to the first entry.
                presenter.registerSuccessInfo(mContext,phone,old_password,authorization);
                break;
        }
    }

    @Override
    public Loader<ForgetInputPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<ForgetInputPresenter>() {
            @Override
            public ForgetInputPresenter crate() {
                return new ForgetInputPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> observers) {
        if(observers !=null)
        {
            // The map carries a status under "ixdavo_resultTag" and, on SUCCESS, a CommonBean
            // under "ixdavo_result_data". An empty or missing tag shows nothing.
            String resultTag  = (String) observers.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag))
            {
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS))
                {
                    CommonBean registerSmsbean = (CommonBean) observers.get("ixdavo_result_data");
                    boolean isSuccess = registerSmsbean.getIsSuccess();
                    if(isSuccess)
                    {
                        setStringShareValue("login_name",phone);
                        // The tracked activities are finished first, then LoginActivity is started
                        // and this activity is finished too.
                        AppManagerUtil.getAppManager().finishAllActivity();
                        startActivityAndFinish(LoginActivity.class);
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
}
