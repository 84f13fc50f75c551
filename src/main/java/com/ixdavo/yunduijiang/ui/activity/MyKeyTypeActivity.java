/*
 * Entry screen for keys: it sets its title, shows the back button and handles three clicks. Back
 * finishes the screen, one button opens MyKeyActivity and the other opens
 * AuthorizationKeyActivity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;

/**
 * 我的钥匙选择界面
 * */
public class MyKeyTypeActivity extends BaseActivity {
    @BindView(R.id.action_back)
    ImageButton action_back;       //返回
    @BindView(R.id.action_title)
    TextView action_title;         //标题
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_key_type;   //注意这里是布局文件的资源id
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        action_title.setText("\u6211\u7684\u94a5\u5319");
        action_back.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.action_back,R.id.my_key_type_app_click,R.id.my_key_type_authorization_click})
    public void onClick(View v){
        // An id other than these three falls through with no action.
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.my_key_type_app_click:
                // The key list opens only when isAllowClick returns true. The authorization
                // button has no such check.
                if (BtnClickUtils.isAllowClick()) {
                    startActivity(MyKeyActivity.class);
                }
                break;
            case R.id.my_key_type_authorization_click:
                startActivity(AuthorizationKeyActivity.class);
                break;
        }
    }
}
