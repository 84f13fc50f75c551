/*
 * Shows a grid of community service entries built by CommonUtils.getCommunityData and opens a
 * screen for the entry the user taps. initView fills the grid and keeps the same list in
 * communityData so onItemClick can turn a grid position back into its bean. Taps are acted on only
 * while the device is connected and the click gate allows them.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.CommunityMangerAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.bean.CommunityMangerBean;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;

import java.util.List;

public class CommunityMangerActivity extends BaseActivity {

    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.community_manger_gv)
    GridView community_manger_gv;
    /**
     * Held so onItemClick can look up the tapped bean by its position in the grid.
     */
    private List<CommunityMangerBean> communityData;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_community_manger;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("社区服务");
        communityData = CommonUtils.getCommunityData();
        CommunityMangerAdpter adpter = new CommunityMangerAdpter(mContext, communityData);
        community_manger_gv.setAdapter(adpter);
    }


    @OnClick({R.id.action_back})
    public void onClick(View v) {
        // Only the back button is routed here; it closes the screen through defaultFinish.
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;


        }
    }

    @OnItemClick(R.id.community_manger_gv)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checked before anything else; when offline a toast is shown and no screen opens.
        if (CommonUtils.isConnected(mContext)) {
            // The tap is acted on only when BtnClickUtils.isAllowClick() returns true;
            // otherwise it is ignored.
            if (!BtnClickUtils.isAllowClick()) {
                return;
            }
            CommunityMangerBean bean = communityData.get(position);
            // The screen is chosen by the bean's imgType, not by its position. For example,
            // imgType 5 opens CommunityTelActivity, imgType 4 only shows a toast, and a value
            // outside 1 to 6 matches no case and does nothing.
            int imgType = bean.getImgType();
            switch (imgType) {
                case 1:
                    startActivity(NoticeNewsActivity.class);
                    break;
                case 2:
                    startActivity(DeviceRepairActivity.class);
                    break;
                case 3:
                    startActivity(CommunityComplaintActivity.class);
                    break;
                case 4:
                    showToast("即将开通，敬请期待!");
                    break;
                case 5:
                    startActivity(CommunityTelActivity.class);
                    break;
                case 6:
                    startActivity(CommunityFriendCircleActivity.class);
                    break;


            }

        } else {
            showToast("无网络！");
        }

    }

}
