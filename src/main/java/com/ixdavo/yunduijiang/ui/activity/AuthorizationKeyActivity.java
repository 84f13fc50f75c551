/*
 * Displays the activity_authorzation layout titled "我的钥匙" with a visible back button that finishes
 * the screen. initParams is empty, so the screen loads no data of its own. The onClick switch
 * handles only the back button.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;

public class AuthorizationKeyActivity extends BaseActivity {
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorzation;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        action_title.setText("我的钥匙");
        action_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.action_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;

        }
    }



}
