/*
 * Lists the households of one community. initParams reads a MyCommunityListBean parcelable from
 * the intent extras under "myvillage_list_key", uses its community name as the screen title, and
 * passes its household list to VillageListAdpter for the ListView. The back button closes the
 * screen.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.VillageListAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.bean.HouseholdListBean;
import com.ixdavo.yunduijiang.bean.MyCommunityListBean;

import java.util.List;

public class VillageListActivity extends BaseActivity {
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.village_list_lv)
    ListView village_list_lv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_list;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // The intent must carry this parcelable; the extras and the bean are read without null
        // checks.
        MyCommunityListBean myCommunityListBean = (MyCommunityListBean) intent.getExtras().getParcelable("myvillage_list_key");
        String communityName = myCommunityListBean.getCommunityName();
        List<HouseholdListBean> householdList = myCommunityListBean.getHouseholdList();
        action_title.setText(communityName);
        // The adapter receives the bean's household list as is, so a null or empty list is passed
        // straight through.
        VillageListAdpter villageListAdpter = new VillageListAdpter(mContext, householdList);
        village_list_lv.setAdapter(villageListAdpter);
    }

    @Override
    protected void initView() {
        // Only shows the back button; the title is set later in initParams from the community
        // name.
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
