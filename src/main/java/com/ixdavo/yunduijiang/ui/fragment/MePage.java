/*
 * Shows the profile of the user whose ids are stored in the app's saved values. initParams asks
 * the UserInfoPresenter for that user's info. A successful result reaches showResult, which posts
 * message 1 to mHandler, and the handler fills in the name, login name and head image and stores
 * the SIP number. Clicks on the rows open other activities, and the switch starts or stops
 * LogCatHelper logging and saves its position. The static isUpdataPhoto flag lets another screen
 * force a refetch on the next onResume, and a successful result clears it.
 */
package com.ixdavo.yunduijiang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseFragment;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.UserInfoBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.UserInfoPresenter;
import com.ixdavo.yunduijiang.ui.activity.AboutActivity;
import com.ixdavo.yunduijiang.ui.activity.CallMoveActivity;
import com.ixdavo.yunduijiang.ui.activity.DisturbActivity;
import com.ixdavo.yunduijiang.ui.activity.HelpActivity;
import com.ixdavo.yunduijiang.ui.activity.MeassageRecordActivity;
import com.ixdavo.yunduijiang.ui.activity.MyKeyActivity;
import com.ixdavo.yunduijiang.ui.activity.MyVillageActivity;
import com.ixdavo.yunduijiang.ui.activity.ProposalActivity;
import com.ixdavo.yunduijiang.ui.activity.SettingActivity;
import com.ixdavo.yunduijiang.ui.activity.UserInfoActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.LogCatHelper;
import com.ixdavo.yunduijiang.view.SwitchButton;
import com.ixdavo.yunduijiang.views.UserInfoView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class MePage extends BaseFragment<UserInfoPresenter, UserInfoView> implements UserInfoView {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_right_img)
    ImageButton action_right_img;

    @BindView(R.id.fragment_me_head_iv)
    CircleImageView fragment_me_head_iv;
    @BindView(R.id.mepage_user_name_tv)
    TextView mepage_user_name_tv;
    @BindView(R.id.mepage_user_telnum_tv)
    TextView mepage_user_telnum_tv;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchBtn;
    /**
     * Holds the last successful result. It is null until the first SUCCESS reaches showResult, and
     * both mHandler and the info click read it.
     */
    private UserInfoBean userInfoBean;
    /**
     * Tags the head-image request so that onPause can cancel it by this tag alone.
     */
    private final String PICASSO_TAG = "me_user_info_head_tag";
    /**
     * Static, so it is shared by every MePage instance. When true, onResume fetches again, and
     * showResult sets it back to false on success.
     */
    public static boolean isUpdataPhoto = false;
    private Intent stateService;
    /**
     * Holds an empty string until initParams replaces it with the stored value. getUserInfo in
     * onResume reuses these three fields rather than reading them again.
     */
    private String authorization = "";
    private String communityId;
    private String appuserid;

    public MePage() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initParams() {
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        communityId = getStringShareValue("ixdavo_share_app_user_community");
        appuserid = getStringShareValue("ixdavo_share_app_user_id");
        // The fetch is skipped only when both the community id and the user id are empty, and a
        // fixed toast appears instead. If either id is set, the request runs even though the other
        // is empty.
        if (TextUtils.isEmpty(communityId) && TextUtils.isEmpty(appuserid))
            showToast("空");
        else
            presenter.getUserInfo(mContext, appuserid, communityId, authorization);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only while the flag is true. After a success it is false, so later resumes do
        // nothing until something sets it again.
        if (isUpdataPhoto) {
            presenter.getUserInfo(mContext, appuserid, communityId, authorization);
        }
    }

    @Override
    protected void initView() {
        action_title.setText("我");
        action_right_img.setVisibility(View.VISIBLE);
        action_right_img.setImageResource(R.mipmap.icon_setting);
        initSwitchListener();
        // Restores the switch from the stored "check" value, which the listener writes on every
        // toggle.
        mSwitchBtn.setSwitch(getBooleanShareValue("check"));
    }

    /**
     * Binds this handler to twelve views listed by raw resource id. The switch below matches each
     * click by R.id, and an id with no matching case does nothing.
     */
    @OnClick({2131624084, 2131624450, 2131624358, 2131624454, 2131624456, 2131624460, 2131624461, 2131624462,
            2131624455, 2131624458, 2131624459, 2131624457})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_right_img:
                // Guarded cases open their activity only when isAllowClick() returns true.
                // Unguarded cases open it on every click.
                if (BtnClickUtils.isAllowClick())
                    startActivity(SettingActivity.class);
                break;

            case R.id.fragment_me_key_click:
                if (BtnClickUtils.isAllowClick())
                    startActivity(MyKeyActivity.class);
                break;

            case R.id.fragment_me_info_click:
                if (BtnClickUtils.isAllowClick()) {
                    Bundle bundle = new Bundle();
                    // If no successful result has arrived yet, userInfoBean is null and the bundle
                    // carries null under this key.
                    bundle.putSerializable("user_inof_key", userInfoBean);
                    startActivity(UserInfoActivity.class, bundle);
                }
                break;

            case R.id.fragment_my_village_key_click:
                startActivity(MyVillageActivity.class);
                break;
            case R.id.setting_disturb_click:
                startActivity(DisturbActivity.class);
                break;

            case R.id.fragment_me_call_click:
                if (BtnClickUtils.isAllowClick())
                    startActivity(CallMoveActivity.class);
                break;

            case R.id.fragment_me_open_record_click:
                startActivity(MeassageRecordActivity.class);
                break;

            case R.id.fragment_me_user_feedback_click:
                startActivity(ProposalActivity.class);
                break;

            case R.id.fragment_me_help_click:
                if (BtnClickUtils.isAllowClick())
                    startActivity(HelpActivity.class);
                break;

            case R.id.fragment_me_about_click:
                if (BtnClickUtils.isAllowClick())
                    startActivity(AboutActivity.class);
                break;

        }
    }

    @Override
    public Loader<UserInfoPresenter> onCreateLoader(int id, Bundle args) {
        // Returns a loader whose factory builds a UserInfoPresenter over a new IUserAllMode model.
        return new PresenterLoder<UserInfoPresenter>(mContext, new PresenterFactory<UserInfoPresenter>() {
            @Override
            public UserInfoPresenter crate() {
                return new UserInfoPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            // The result map carries a status tag and, on success, a UserInfoBean under the data
            // key. A null map or an empty tag is ignored.
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    isUpdataPhoto = false;
                    userInfoBean = (UserInfoBean) result.get("ixdavo_result_data");
                    // The bean is stored here, and the views are updated later in handleMessage,
                    // where what 1 is the only code handled.
                    mHandler.sendEmptyMessage(1);
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                }
            }
        }
    }

    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment, so the view updates below run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Falls back to a fixed placeholder name when the nickname is null or empty.
                    // The login name below has no fallback.
                    String nickName = userInfoBean.getNickName();
                    if (!TextUtils.isEmpty(nickName))
                        mepage_user_name_tv.setText(nickName);
                    else
                        mepage_user_name_tv.setText("无名");
                    String loginName = userInfoBean.getLoginName();
                    mepage_user_telnum_tv.setText(loginName);
                    String domain = userInfoBean.getDomain();
                    String imgUrl = userInfoBean.getImgUrl();
                    String sipMobile = userInfoBean.getSipMobile();
                    // Saves the SIP number under "call_move_phone" so that other screens can read
                    // it from the stored values.
                    setStringShareValue("call_move_phone", sipMobile);
                    // The URL is domain followed directly by imgUrl, so "d/" and "p.jpg" give
                    // "d/p.jpg". The image is resized to 200 by 200, and the default head shows
                    // while it loads and if it fails.
                    Picasso.with(mContext)
                            .load(domain + imgUrl)
                            .resize(200, 200)
                            .tag(PICASSO_TAG)
                            .placeholder(R.mipmap.icon_def_head)
                            .error(R.mipmap.icon_def_head)
                            .into(fragment_me_head_iv);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any head-image load still pending under the tag, so it does not finish into the
        // view while the page is paused.
        Picasso.with(mContext).cancelTag(PICASSO_TAG);
    }

    private void initSwitchListener() {
        mSwitchBtn.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public boolean onSwitch(SwitchButton v, boolean isRight) {
                try {
                    // Logging starts only when the switch moves right while "first" is false, and
                    // then "first" becomes true. Any other case, including a second right move
                    // while "first" is already true, stops logging and resets "first" to false.
                    if (isRight && !getBooleanShareValue("first")) {
                        LogCatHelper.getInstance(mContext, "").start();
                        setBooleanShareValue("first", true);
                    } else {
                        LogCatHelper.getInstance(mContext, "").stop();
                        setBooleanShareValue("first", false);
                    }
                    // Saves the switch position whichever branch ran, unless that branch threw
                    // first.
                    setBooleanShareValue("check", isRight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

}
