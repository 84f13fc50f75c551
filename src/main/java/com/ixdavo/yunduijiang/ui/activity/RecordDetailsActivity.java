/*
 * Shows a record-details screen that has only a titled action bar and a back button that closes
 * the activity.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;

public class RecordDetailsActivity extends BaseActivity {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_details;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        // initView only sets up the bar and reads no record data into this screen.
        action_title.setText("查看详情");
        action_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.action_back})
    public void onClick(View view) {
        // This handler is bound to action_back alone, so the binding never routes a click to the
        // default branch.
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            default:
                break;

        }
    }
}
