/*
 * Lists community phone numbers in two categories that are fetched through CommunityTelPresenter.
 * initParams reads the user id, token and community code from shared values and requests category
 * "1". The two tab views request "1" or "2" again and swap the underline and text colors to mark
 * the chosen tab. Results come back to showResult as a map: a success tag fills or refreshes the
 * list adapter, and a network-error tag posts message 9 to mHandler, which shows a toast.
 * onCreateLoader builds the presenter, backed by IUserAllMode, through a PresenterLoder.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.CommunityTelAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommubityTelBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.CommunityTelPresenter;
import com.ixdavo.yunduijiang.views.CommunityTelView;

import java.util.List;
import java.util.Map;

public class CommunityTelActivity extends BaseActivity<CommunityTelPresenter, CommunityTelView>
        implements CommunityTelView {

    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.community_tel_lv)
    ListView community_tel_lv;
    @BindView(R.id.community_tel_left_line_tv)
    TextView community_tel_left_line_tv;
    @BindView(R.id.community_tel_righr_tv)
    TextView community_tel_righr_tv;
    @BindView(R.id.community_tel_left_name_tv)
    TextView community_tel_left_name_tv;
    @BindView(R.id.community_tel_name_righr_tv)
    TextView community_tel_name_righr_tv;
    @BindView(R.id.community_tel_empty_llay)
    LinearLayout community_tel_empty_llay;
    /**
     * Created on the first successful result and then reused, so later tab switches call
     * refreshDate rather than setting a new adapter.
     */
    private CommunityTelAdpter adpter;
    /**
     * Read once in initParams and passed unchanged with every later request.
     */
    private String community_code;
    private String userId;
    private String authorization;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_tel;
    }

    @Override
    protected void initParams() {
        userId = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        community_code = getStringShareValue("ixdavo_share_app_community_code");
        // Asks for category "1", the same one the left tab requests, so the first list shown
        // belongs to the left tab.
        presenter.getCommunityTelInfo(mContext, community_code, "1", userId, authorization);

    }

    @Override
    protected void initView() {
        action_title.setText("社区电话");
        action_back.setVisibility(View.VISIBLE);
    }

    @Override
    public Loader<CommunityTelPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<CommunityTelPresenter>() {
            @Override
            public CommunityTelPresenter crate() {
                return new CommunityTelPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> result) {
        // A null map is ignored and leaves the current list as it is.
        if (result == null) {
            return;
        }
        String tag = (String) result.get("ixdavo_resultTag");
        // A missing or empty tag does nothing, and so does any tag other than SUCCESS or NET_ERR.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals(HttpResultCodeConstants.SUCCESS)) {

                // Unchecked cast: whatever is stored under this key must be a List of
                // CommubityTelBean.
                List<CommubityTelBean> list = (List<CommubityTelBean>) result.get(
                        "ixdavo_result_data");
                if (adpter == null) {
                    adpter = new CommunityTelAdpter(mContext, list);
                    community_tel_lv.setAdapter(adpter);
                    // Set only once, when the adapter is first created; the list then shows this
                    // layout whenever the adapter has no rows, including after a refresh.
                    community_tel_lv.setEmptyView(community_tel_empty_llay);
                } else {
                    adpter.refreshDate(list);
                }

            } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                // The toast is posted through the handler instead of being shown here directly.
                mHandler.sendEmptyMessage(9);
            }
        }
    }

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the activity; only
     * message 9 has an action.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    showToast("当前无网络!");
                    break;

                default:
                    break;
            }
        }
    };

    @OnClick({R.id.action_back, R.id.community_tel_left_click, R.id.community_tel_right_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            // Each tab reloads its own category and updates the indicator at once, before any
            // result arrives. For example, tapping the right tab requests "2", hides the left
            // underline, shows the right one, and colors the right label #0092cd and the left one
            // #666666.
            case R.id.community_tel_left_click:
                presenter.getCommunityTelInfo(mContext, community_code, "1", userId,
                        authorization);
                community_tel_left_line_tv.setVisibility(View.VISIBLE);
                community_tel_righr_tv.setVisibility(View.GONE);
                community_tel_left_name_tv.setTextColor(Color.parseColor("#0092cd"));
                community_tel_name_righr_tv.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.community_tel_right_click:
                presenter.getCommunityTelInfo(mContext, community_code, "2", userId,
                        authorization);
                community_tel_left_line_tv.setVisibility(View.GONE);
                community_tel_righr_tv.setVisibility(View.VISIBLE);
                community_tel_left_name_tv.setTextColor(Color.parseColor("#666666"));
                community_tel_name_righr_tv.setTextColor(Color.parseColor("#0092cd"));
                break;

            default:
                break;
        }
    }
}
