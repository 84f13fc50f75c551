/*
 * Lets the user pick a household's do-not-disturb mode and its call switch, and passes each change
 * to the presenter's setHouseSwitchInfo. initParams reads the token and user id from shared
 * preferences and the HouseholdListBean from the launching intent. It then shows the current mode
 * from sipSwitch and sets the switch from callSwitch. The three mode rows and the switch update
 * the screen, the local fields and the bean before sending the request. Leaving with the back
 * button or back key sets result code 1 and attaches the edited bean when there is one.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.HouseholdListBean;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.HouseDisturPresenter;
import com.ixdavo.yunduijiang.view.SwitchButton;
import com.ixdavo.yunduijiang.views.HouseDisturView;

import java.util.Map;

public class HouseDisturActivity extends BaseActivity<HouseDisturPresenter, HouseDisturView> implements HouseDisturView{

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.housedistur_call_switch)
    SwitchButton housedistur_call_switch;

    @BindView(R.id.disturb_call_open_iv)
    ImageView disturb_call_open_iv;
    @BindView(R.id.disturb_call_open_night_iv)
    ImageView disturb_call_open_night_iv;
    @BindView(R.id.disturb_call_closed_iv)
    ImageView disturb_call_closed_iv;
    @BindView(R.id.disturb_call_check_rllay)
    RelativeLayout disturb_call_check_rllay;
    @BindView(R.id.disturb_call_tv)
    TextView disturb_call_tv;

    /**
     * 0 puts the switch in its true state, and any other value puts it in false. It is sent to the
     * presenter as a decimal string.
     */
    private int callSwitch;
    /**
     * Mode code: 0, 1 and 2 select the open, closed and night rows. Any other value leaves the
     * layout's default visibility.
     */
    private int sipSwitch;

    private String authorization = "";
    private String appUserID;
    private String houseID;
    private HouseholdListBean houseHoldBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_distur;
    }

    @Override
    protected void initParams() {
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");

        Intent intent = getIntent();
        // getExtras() must be non-null or this line throws. A missing bean under the key only
        // skips the setup below, which leaves houseID null and both switch fields 0.
        houseHoldBean = (HouseholdListBean) intent.getExtras().getParcelable("house_distur_activity_key");

        if(null != houseHoldBean){
            houseID = houseHoldBean.getHouseholdId();
            sipSwitch = houseHoldBean.getSipSwitch();
            callSwitch = houseHoldBean.getCallSwitch();

            // Modes 0 and 2 show the check row and its text along with their own marker. Mode 1
            // hides both and shows only the closed marker.
            switch (sipSwitch) {
                case 0:
                    disturb_call_open_iv.setVisibility(View.VISIBLE);
                    disturb_call_open_night_iv.setVisibility(View.GONE);
                    disturb_call_closed_iv.setVisibility(View.GONE);
                    disturb_call_check_rllay.setVisibility(View.VISIBLE);
                    disturb_call_tv.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    disturb_call_open_iv.setVisibility(View.GONE);
                    disturb_call_open_night_iv.setVisibility(View.GONE);
                    disturb_call_closed_iv.setVisibility(View.VISIBLE);
                    disturb_call_check_rllay.setVisibility(View.GONE);
                    disturb_call_tv.setVisibility(View.GONE);
                    break;
                case 2:
                    disturb_call_open_iv.setVisibility(View.GONE);
                    disturb_call_open_night_iv.setVisibility(View.VISIBLE);
                    disturb_call_closed_iv.setVisibility(View.GONE);
                    disturb_call_check_rllay.setVisibility(View.VISIBLE);
                    disturb_call_tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            if(callSwitch == 0){
                housedistur_call_switch.setSwitch(true);
            }else{
                housedistur_call_switch.setSwitch(false);
            }
        }
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("免打扰");

        // The handler writes into houseHoldBean when a bean was passed in.
        housedistur_call_switch.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public boolean onSwitch(SwitchButton v, boolean isRight) {
                // isRight gives callSwitch 0, which matches initParams, where 0 sets the switch
                // true. The current sipSwitch is sent unchanged alongside it.
                if(isRight){
                    callSwitch = 0;
                }else{
                    callSwitch = 1;
                }
                if(null != houseHoldBean){
                    houseHoldBean.setCallSwitch(callSwitch);
                }
                // When no bean was passed in, houseID is null here and the request is still sent.
                presenter.setHouseSwitchInfo(mContext, houseID, callSwitch+"", sipSwitch+"", appUserID, authorization);

                return false;
            }
        });
    }

    @OnClick({R.id.action_back, R.id.disturb_call_open_rllay, R.id.disturb_call_night_rllay, R.id.disturb_call_closed_rllay})
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.action_back:
                // Result code 1 is set on both paths. The bean, carrying any edits made on this
                // screen, is attached only when one was passed in.
                if(null != houseHoldBean){
                    Intent intent = new Intent();
                    intent.putExtra("house_distur_key", houseHoldBean);
                    setResult(1, intent);
                }else{
                    setResult(1);
                }
                defaultFinish();
                break;

            // Open mode: sip 0 also forces the bean's call value to 0 and turns the switch on. The
            // request sends call then sip, as "0" and "0".
            case R.id.disturb_call_open_rllay:
                disturb_call_open_iv.setVisibility(View.VISIBLE);
                disturb_call_open_night_iv.setVisibility(View.GONE);
                disturb_call_closed_iv.setVisibility(View.GONE);
                disturb_call_check_rllay.setVisibility(View.VISIBLE);
                disturb_call_tv.setVisibility(View.VISIBLE);
                if(null != houseHoldBean){
                    houseHoldBean.setSipSwitch(0);
                    houseHoldBean.setCallSwitch(0);
                }
                sipSwitch = 0;
                housedistur_call_switch.setSwitch(true);
                presenter.setHouseSwitchInfo(mContext, houseID, "0", "0", appUserID, authorization);
                break;
            // Night mode: sip 2 with call forced to 1 and the switch off, sent as "1" and "2".
            case R.id.disturb_call_night_rllay:
                disturb_call_open_iv.setVisibility(View.GONE);
                disturb_call_open_night_iv.setVisibility(View.VISIBLE);
                disturb_call_closed_iv.setVisibility(View.GONE);
                disturb_call_check_rllay.setVisibility(View.VISIBLE);
                disturb_call_tv.setVisibility(View.VISIBLE);

                if(null != houseHoldBean){
                    houseHoldBean.setSipSwitch(2);
                    houseHoldBean.setCallSwitch(1);
                }
                sipSwitch = 2;
                housedistur_call_switch.setSwitch(false);
                presenter.setHouseSwitchInfo(mContext, houseID, "1", "2", appUserID, authorization);
                break;
            // Closed mode also hides the check row and text, and sends sip 1 with call 1 as "1"
            // and "1".
            case R.id.disturb_call_closed_rllay:
                disturb_call_open_iv.setVisibility(View.GONE);
                disturb_call_open_night_iv.setVisibility(View.GONE);
                disturb_call_closed_iv.setVisibility(View.VISIBLE);
                disturb_call_check_rllay.setVisibility(View.GONE);
                disturb_call_tv.setVisibility(View.GONE);

                if(null != houseHoldBean){
                    houseHoldBean.setSipSwitch(1);
                    houseHoldBean.setCallSwitch(1);
                }
                sipSwitch = 1;
                housedistur_call_switch.setSwitch(false);
                presenter.setHouseSwitchInfo(mContext, houseID, "1", "1", appUserID, authorization);
                break;


            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as the back button. The event still goes to super for normal back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(null != houseHoldBean){
                Intent intent = new Intent();
                intent.putExtra("house_distur_key", houseHoldBean);
                setResult(1, intent);
            }else{
                setResult(1);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Loader<HouseDisturPresenter> onCreateLoader(int paramInt, Bundle paramBundle) {
        return new PresenterLoder<>(this, new PresenterFactory<HouseDisturPresenter>() {

            @Override
            public HouseDisturPresenter crate() {
                return new HouseDisturPresenter(new IUserAllMode());
            }
        });

    }

    /**
     * Results passed here are ignored, so nothing on screen reacts to them.
     */
    @Override
    public void showResult(Map<String, Object> result) {

    }
}
