/*
 * Runs a do-not-disturb settings screen. It loads the user's village data, sets two switches from
 * sipSwitch and callSwitch, where 0 means on, and shows the households of every community in one
 * list. Each switch change sends setCallState with 0 for on and 1 for off. On success, mHandler
 * runs after one second and, if the app switch is on, sets every household's switches to 1 and
 * refreshes the list. Tapping a household opens its detail screen for a result, and the returned
 * bean replaces the tapped entry.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DisturbAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.HouseholdListBean;
import com.ixdavo.yunduijiang.bean.MyCommunityListBean;
import com.ixdavo.yunduijiang.bean.MyVillageBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyUserVillagePresenter;
import com.ixdavo.yunduijiang.view.SwitchButton;
import com.ixdavo.yunduijiang.views.MyUserVillageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DisturbActivity extends BaseActivity<MyUserVillagePresenter,MyUserVillageView> implements MyUserVillageView {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.switch_call_phone)
    SwitchButton switch_call_phone;
    @BindView(R.id.disturb_call_tv)
    TextView disturb_call_tv;
    @BindView(R.id.disturb_call_rllay)
    RelativeLayout disturb_call_rllay;
    @BindView(R.id.disturb_call_switch)
    SwitchButton disturb_call_switch;
    @BindView(R.id.disturb_call_info_tv)
    TextView disturb_call_info_tv;
    @BindView(R.id.disturb_lv)
    ListView disturb_lv;
    private String authorization="";
    private String user_id;

    /**
     * The two switch states, true when on; they are sent as 0 and read back as 0 from the server
     * data.
     */
    private boolean callAppState;
    private boolean callPhoneState;

    private DisturbAdpter disturbAdpter;

    private List<HouseholdListBean> mHouseholdList=new ArrayList<>();
    /**
     * Request code for the household detail screen, matched in onActivityResult; it must be a
     * compile-time constant to serve as a case label.
     */
    private final int resultcode=1;
    /**
     * Position of the last tapped household, used to replace that entry when the detail screen
     * returns.
     */
    private int postions=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_disturb;
    }

    @Override
    protected void initParams() {
        user_id=getStringShareValue("ixdavo_share_app_user_id");
        authorization=getStringShareValue("ixdavo_share_app_uuid");
        presenter.getVillageUserInfo(mContext,user_id,"",authorization);
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("免打扰");
        initSwitchListener();
    }

    private void initSwitchListener() {
        switch_call_phone.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public boolean onSwitch(SwitchButton v, boolean isRight) {
                // The main switch sets both states together. Turning it on shows the phone-call
                // row and hides the household list; turning it off does the reverse. It also moves
                // the second switch to the same position.
                callPhoneState=isRight;
                callAppState=isRight;
                if(isRight){
                    disturb_call_rllay.setVisibility(View.VISIBLE);
                    disturb_call_tv.setVisibility(View.VISIBLE);
                    disturb_lv.setVisibility(View.GONE);
                    disturb_call_info_tv.setVisibility(View.GONE);
                    disturb_call_switch.setSwitch(true);
                }else{
                    disturb_call_rllay.setVisibility(View.GONE);
                    disturb_call_tv.setVisibility(View.GONE);
                    disturb_lv.setVisibility(View.VISIBLE);
                    disturb_call_info_tv.setVisibility(View.VISIBLE);
                    disturb_call_switch.setSwitch(false);
                }
                // Example: the main switch on sends (0, 0), and off sends (1, 1).
                presenter.setCallState(mContext,user_id,callAppState?0:1,callPhoneState?0:1,authorization);

                return false;
            }
        });

        disturb_call_switch.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public boolean onSwitch(SwitchButton v, boolean isRight) {
                // The second switch changes only the phone state; for example, with the main
                // switch on, turning it off sends (0, 1).
                callPhoneState=isRight;
                presenter.setCallState(mContext,user_id,callAppState?0:1,callPhoneState?0:1,authorization);
                return false;
            }
        });

    }

    @OnItemClick(R.id.disturb_lv)
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l){
        // Recorded before launching, so onActivityResult knows which entry to replace.
        postions=postion;
        HouseholdListBean householdListBean=mHouseholdList.get(postion);
        Bundle bundle=new Bundle();
        bundle.putParcelable("house_distur_activity_key",householdListBean);
        startActivityWithCode(HouseDisturActivity.class, bundle,resultcode);
    }

    @OnClick({R.id.action_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(Map<String, Object> resultMap) {
        if(resultMap!=null){
            String resultTag= (String) resultMap.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag)){
                MyVillageBean myVillageBean= (MyVillageBean) resultMap.get("ixdavo_result_data");
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS)){
                    boolean isSuccess=myVillageBean.getIsSuccess();
                    if(isSuccess){
                        // A value of 0 means on for both flags; any other value means off.
                        callAppState= myVillageBean.getSipSwitch()==0;
                        callPhoneState= myVillageBean.getCallSwitch()==0;
                        switch_call_phone.setSwitch(callAppState);
                        disturb_call_switch.setSwitch(callPhoneState);
                        if(callAppState){
                            disturb_call_rllay.setVisibility(View.VISIBLE);
                            disturb_call_tv.setVisibility(View.VISIBLE);
                            disturb_lv.setVisibility(View.GONE);
                            disturb_call_info_tv.setVisibility(View.GONE);
                        }else{
                            disturb_call_rllay.setVisibility(View.GONE);
                            disturb_call_tv.setVisibility(View.GONE);
                            disturb_lv.setVisibility(View.VISIBLE);
                            disturb_call_info_tv.setVisibility(View.VISIBLE);
                        }
                        // Households from all communities are added to mHouseholdList in community
                        // order.
                        List<MyCommunityListBean> communityList=myVillageBean.getCommunityList();
                        for(MyCommunityListBean bean:communityList){
                            List<HouseholdListBean> householdList=bean.getHouseholdList();
                            for(HouseholdListBean householdBean:householdList){
                                mHouseholdList.add(householdBean);
                            }
                        }
                        // The adapter is created on the first load; later loads only refresh it
                        // with the list.
                        if(disturbAdpter==null) {
                            disturbAdpter=new DisturbAdpter(mContext,mHouseholdList);
                            disturb_lv.setAdapter(disturbAdpter);
                        }else{
                            disturbAdpter.refreshDate(mHouseholdList);
                        }
                    }
                }else if(resultTag.equals(HttpResultCodeConstants.NET_ERR)){
                    showToast("当前无网络!");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case resultcode:
                if(data!=null){
                    HouseholdListBean householdListBean=data.getParcelableExtra("house_distur_key");
                    if(householdListBean!=null) {
                        // Replaces the entry at the remembered tap position, so the list order
                        // must not change while the detail screen is open.
                        mHouseholdList.set(postions,householdListBean);
                        if(disturbAdpter!=null){
                            disturbAdpter.refreshDate(mHouseholdList);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs only when the app switch is on and the list is non-empty, and sets both
            // switches of every household to 1 before refreshing the adapter.
            if(mHouseholdList!=null&&mHouseholdList.size()>0&&callAppState){
                for(int i=0;i<mHouseholdList.size();i++){
                    HouseholdListBean bean=mHouseholdList.get(i);
                    bean.setSipSwitch(1);
                    bean.setCallSwitch(1);
                    mHouseholdList.set(i,bean);
                }
                if(disturbAdpter!=null){
                    disturbAdpter.refreshDate(mHouseholdList);
                }
            }
        }
    };

    @Override
    public void showCallStateResult(Map<String, Object> resultMap) {
        if(resultMap!=null){
            String resultTag= (String) resultMap.get("ixdavo_resultTag");
            if(!TextUtils.isEmpty(resultTag)){
                if(resultTag.equals(HttpResultCodeConstants.SUCCESS)){
                    // Waits 1000 ms before mHandler updates the list; the message value 1 is not
                    // read by the handler.
                    mHandler.sendEmptyMessageDelayed(1,1000);
                }else if(resultTag.equals(HttpResultCodeConstants.NET_ERR)){
                    showToast("当前无网络!");
                }
            }
        }
    }

    @Override
    public Loader<MyUserVillagePresenter> onCreateLoader(int id, Bundle args) {
        // The loader keeps the presenter, which it builds with a new IUserAllMode.
        return new PresenterLoder<>(this, new PresenterFactory<MyUserVillagePresenter>() {
            @Override
            public MyUserVillagePresenter crate() {
                return new MyUserVillagePresenter(new IUserAllMode());
            }
        });
    }
}
