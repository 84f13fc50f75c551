/*
 * Lists the user's communities in a drag-reorderable list and remembers which one is entered by
 * default. initParams reads the user id, token and stored default community id, then asks the
 * presenter for the list. showResult sorts the result around that default, installs a fresh
 * adapter and empty view, and shows a toast on a network error. Dragging calls onChange, which
 * reorders communityList and saves the community id of the first household in the new top entry.
 * Tapping an item opens VillageListActivity and passes it that community as a Parcelable.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.MyVillageAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.HouseholdListBean;
import com.ixdavo.yunduijiang.bean.MyCommunityListBean;
import com.ixdavo.yunduijiang.bean.MyVillageBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyVillagePresenter;
import com.ixdavo.yunduijiang.view.CanDragListView;
import com.ixdavo.yunduijiang.views.MyVillageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MyVillageActivity extends BaseActivity<MyVillagePresenter, MyVillageView> implements CanDragListView.OnChanageListener,MyVillageView
{

    @BindView(R.id.action_back)
    ImageButton action_back;       //返回
    @BindView(R.id.action_title)
    TextView action_title;         //标题
    @BindView(R.id.village_lv)
    CanDragListView village_lv;
    private MyVillageAdpter myVillageAdpter;
    /**
     * Starts empty. Each successful result replaces it, onChange reorders it in place, and item
     * clicks read from it by position.
     */
    private List<MyCommunityListBean> communityList = new ArrayList<>();
    @BindView(R.id.my_village_empty_llay)
    LinearLayout my_village_empty_llay;
    private String authorization = "";
    private String appuserid;
    /**
     * Read once in initParams. onChange saves a new preference but leaves this field unchanged.
     */
    private String default_enter_community_key;//默认进入小区对应的key

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_village;
    }

    @Override
    protected void initParams() {

        appuserid = getStringShareValue("ixdavo_share_app_user_id");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        default_enter_community_key = getStringShareValue("default_enter_community_key");
        // The list arrives later through showResult.
        presenter.getVillageListInfo(mContext, appuserid, authorization);
    }

    @OnClick({R.id.action_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
        }
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("\u6211\u7684\u5c0f\u533a");
        village_lv.setOnChangeListener(this);
    }


    @OnItemClick({R.id.village_lv})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The position indexes communityList, which onChange reorders before it refreshes the
        // adapter, so the tapped row and this entry match.
        MyCommunityListBean communityListBean = communityList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("myvillage_list_key", communityListBean);
        startActivity(VillageListActivity.class, bundle);
    }

    /**
     * 重写改变的方法
     * 改变后设置默认值
     * @param fromPosition 表示移动项原来的位置.
     * @param toPosition 表示移动项当前的位置.
     */
    @Override
    public void onChange(int fromPosition, int toPosition) {
        // For example, moving from 4 to 1 swaps (4,3), (3,2) and then (2,1). The dragged item ends
        // at 1, and the former items 1 to 3 each shift down by one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(communityList, i, i + 1);
            }
        } else if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(communityList, i, i - 1);
            }
        }
        myVillageAdpter.refreshDate(communityList);
        // The default is saved only when more than one community is listed and the new top one has
        // at least one household. The saved value is the first household's community id.
        if (communityList!=null && communityList.size()>1){
            MyCommunityListBean communityListBean = communityList.get(0);
            List<HouseholdListBean> householdList = communityListBean.getHouseholdList();
            if (householdList!=null && householdList.size()>0){
                HouseholdListBean householdListBean = householdList.get(0);
                String communityId = householdListBean.getCommunityId();
                setStringShareValue("default_enter_community_key", communityId);//小区id为默认小区
            }
        }
    }



    /**
     * 获取自定义Presenter
     */
    @Override
    public Loader<MyVillagePresenter> onCreateLoader(int id, Bundle args) {
        //自定义PresenterLoder
        return new PresenterLoder<>(this, new PresenterFactory<MyVillagePresenter>() {
            @Override
            public MyVillagePresenter crate() {
                return new MyVillagePresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> data)
    {
        if (data!=null){
            String ixdavo_resultTag = (String) data.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(ixdavo_resultTag)){
                if (ixdavo_resultTag.equals(HttpResultCodeConstants.SUCCESS)){
                    MyVillageBean myVillageBean = (MyVillageBean) data.get("ixdavo_result_data");
                    //设置数据的排序
                    communityList = myVillageBean.getCommunityListSort(default_enter_community_key);
                    myVillageAdpter = new MyVillageAdpter(mContext,communityList);
                    village_lv.setAdapter(myVillageAdpter);
                    village_lv.setEmptyView(my_village_empty_llay);
                }else if (ixdavo_resultTag.equals(HttpResultCodeConstants.NET_ERR)){
                    showToast("当前无网络!");
                }
            }
        }
    }
}
