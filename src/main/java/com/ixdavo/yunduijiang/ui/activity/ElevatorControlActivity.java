/*
 * Lists the user's housing units in a grid and opens the elevator control screen for the unit that
 * is tapped. initParams reads the user id, token and community id from shared preferences and asks
 * ElevatorControPresenter for the units. When showResult gets a success tag, it replaces
 * groupUnitList with the returned house list and installs a new ElevatorAdpter, with the empty
 * layout shown if there are no items. onItemClick passes the chosen GroupUnitListBean to
 * ElevatorControlDetailActivity as a Serializable extra.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.ElevatorAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.GroupUnitBean;
import com.ixdavo.yunduijiang.bean.GroupUnitListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.ElevatorControPresenter;
import com.ixdavo.yunduijiang.views.ElevatorControView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 电梯控制 主界面
 */
public class ElevatorControlActivity extends BaseActivity<ElevatorControPresenter, ElevatorControView> implements ElevatorControView {

  @BindView(R.id.action_back)
  ImageButton action_back;
  @BindView(R.id.action_title)
  TextView action_title;
  //单元列表
  @BindView(R.id.elevator_gv)
  GridView keep_watch_gv;
  //空布局
  @BindView(R.id.elevator_empty_llay)
  LinearLayout elevator_empty_llay;

  /**
   * Read from "ixdavo_share_app_uuid" in initParams and passed along with the group-unit request.
   */
  private String authorization = "";//获取数据权限，token
  private String appUserID;
  //用户单元组数据
  private List<GroupUnitListBean> groupUnitList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_elevator;
  }

  @Override
  protected void initParams() {
    appUserID = getStringShareValue("ixdavo_share_app_user_id");
    authorization = getStringShareValue("ixdavo_share_app_uuid");
    String communityId = getStringShareValue("ixdavo_share_app_user_community");
    // The third argument is an empty string. The grid stays empty until showResult is called with
    // a result.
    presenter.getGroupUnit(mContext, communityId, appUserID, "", authorization);
  }

  @Override
  public Loader<ElevatorControPresenter> onCreateLoader(int i, Bundle bundle) {
    // The loader builds the presenter through this factory, which gives it a new IUserAllMode
    // model.
    return new PresenterLoder<>(this, new PresenterFactory<ElevatorControPresenter>() {
      @Override
      public ElevatorControPresenter crate() {
        return new ElevatorControPresenter(new IUserAllMode());
      }
    });
  }

  @Override
  protected void initView() {
    action_back.setVisibility(View.VISIBLE);
    action_title.setText("电梯控制");
  }

  @OnClick(R.id.action_back)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.action_back://返回
        defaultFinish();
        break;
      default:
        break;
    }
  }

  @OnItemClick(R.id.elevator_gv)
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // Before a successful load the list is empty, so taps are ignored; position i indexes the same
    // list the current adapter was built from.
    if (!groupUnitList.isEmpty()) {
      GroupUnitListBean groupUnitListBean = groupUnitList.get(i);
      //传递选中的单元数据
      Bundle bundle = new Bundle();
      // This key must match the one ElevatorControlDetailActivity reads in initParams, or the
      // detail screen gets a null unit.
      bundle.putSerializable("user_group_unit_key_key", groupUnitListBean);
      startActivity(ElevatorControlDetailActivity.class, bundle);
    }
  }

  @Override
  public void showResult(Map<String, Object> result) {
    try {
      if (result != null) {
        String tag = (String) result.get("ixdavo_resultTag");
        if (!TextUtils.isEmpty(tag)) {
          // The cast runs before the tag is checked. Any exception in this method, including a
          // failed cast, is caught, and the grid is left as it was.
          GroupUnitBean groupUnitBean = (GroupUnitBean) result.get("ixdavo_result_data");
          if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
            // Each success replaces the list and builds a new adapter, so earlier results are
            // dropped rather than merged.
            groupUnitList = groupUnitBean.getHouseList();
            ElevatorAdpter adpter = new ElevatorAdpter(mContext, groupUnitList);
            keep_watch_gv.setAdapter(adpter);
            // With zero items in the adapter, the GridView hides itself and shows
            // elevator_empty_llay instead.
            keep_watch_gv.setEmptyView(elevator_empty_llay);
          } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {// 网络连接失败
          }
        }
      }
    } catch (Exception e) {

    }
  }
}
