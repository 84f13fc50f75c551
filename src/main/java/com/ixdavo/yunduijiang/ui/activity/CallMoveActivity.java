/*
 * A screen where the user types a phone number and saves it as a call-forwarding target. On start
 * the input is pre-filled from the shared value "call_move_phone". The "保存" title button sends the
 * trimmed number, the stored app user id and the stored uuid to presenter.callForwardingInfo; the
 * presenter comes from the loader built in onCreateLoader. The reply comes back as a map in
 * showResult. On success the number is written back to "call_move_phone" and the screen closes; a
 * network-error tag shows a toast through mHandler.
 */
package com.ixdavo.yunduijiang.ui.activity;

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

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.CallMovePresenter;
import com.ixdavo.yunduijiang.views.CallMoveView;

import java.util.Map;

public class CallMoveActivity extends BaseActivity<CallMovePresenter, CallMoveView> implements CallMoveView {

    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.action_title)
    TextView action_title;

    @BindView(R.id.action_right)
    TextView action_right;

    @BindView(R.id.call_move_first_edt)
    EditText call_move_first_edt;

    /**
     * Keeps the number from the latest save attempt, so showResult stores that value and not
     * whatever the field holds when the reply arrives.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_move;
    }

    @Override
    protected void initParams() {
        // The field stays empty when no number has been saved yet, because an empty stored value
        // is skipped.
        String savePhone = getStringShareValue("call_move_phone");
        if(!TextUtils.isEmpty(savePhone)){
            call_move_first_edt.setText(savePhone);
        }
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("呼叫转移");
        action_right.setVisibility(View.VISIBLE);
        action_right.setText("保存");
    }

    @OnClick({R.id.action_back,R.id.action_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.action_right:
                saveData();
                break;
        }
    }

    @Override
    public Loader<CallMovePresenter> onCreateLoader(int id, Bundle args) {
        // The factory builds a CallMovePresenter backed by a new IUserAllMode each time crate is
        // called.
        return new PresenterLoder<>(this, new PresenterFactory<CallMovePresenter>() {
            @Override
            public CallMovePresenter crate() {
                return new CallMovePresenter(new IUserAllMode());
            }
        });
    }

    private void saveData(){
        // Trimming means input of only spaces counts as empty: for example "  " becomes "" and the
        // toast shows instead of a request.
        phone = call_move_first_edt.getText().toString().trim();
        if(!TextUtils.isEmpty(phone)){
            String appID = getStringShareValue("ixdavo_share_app_user_id");
            String authorization = getStringShareValue("ixdavo_share_app_uuid");
            presenter.callForwardingInfo(mContext,appID,phone,authorization);
        }else{
            showToast("请正确填写手机号");
        }
    }

    @Override
    public void showResult(Map<String, Object> pMapData) {
        if(pMapData != null){
            String resultTags = (String) pMapData.get("ixdavo_resultTag");
            // A null map or an empty tag is ignored, so the user gets no feedback at all.
            if(!TextUtils.isEmpty(resultTags)){
                if(resultTags.equals(HttpResultCodeConstants.SUCCESS)){
                    CommonBean data = (CommonBean) pMapData.get("ixdavo_result_data");
                    // When isSuccess is false nothing is saved, no toast shows and the screen
                    // stays open.
                    if(data.getIsSuccess()){
                        setStringShareValue("call_move_phone",phone);
                        showToast("设置成功");
                        defaultFinish();
                    }
                }else if(resultTags.equals(HttpResultCodeConstants.NET_ERR)){
                    // Only message 9 is handled, and its toast runs on the thread whose looper
                    // created mHandler.
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }

    // Message 9 signals that no network is available
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 9:
                    showToast("当前无网络!");
                    break;
            }
        }
    };
}
