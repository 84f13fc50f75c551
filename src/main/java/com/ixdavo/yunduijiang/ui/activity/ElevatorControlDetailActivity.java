/*
 * Shows one unit chosen on the previous screen and lets the user pick a room, call the elevator up
 * or down, or grant a floor permit. initParams reads the unit from the intent and the credentials
 * from shared preferences, splits the SIP accounts and room group on commas, fills the room list
 * and preselects the first room. roome keeps the selected room as a string and roomelevator keeps
 * it as an integer, whose value divided by 100 gives the floor shown. Requests go through
 * MyKeyPresenter, and showElevatorControl closes the screen on success. onPause stops the
 * countdown timer, whose ticks message each SIP account.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.ElevatorUnitAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.GroupUnitListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyKeyPresenter;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.CountTimeEleva;
import com.ixdavo.yunduijiang.utils.dxml;
import com.ixdavo.yunduijiang.view.HorizontalListView;
import com.ixdavo.yunduijiang.view.dialog.RxDialogSure;
import com.ixdavo.yunduijiang.views.MyKeyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 电梯控制
 */
public class ElevatorControlDetailActivity extends BaseActivity<MyKeyPresenter, MyKeyView> implements MyKeyView {

  @BindView(R.id.action_back)
  ImageButton action_back;
  @BindView(R.id.action_title)
  TextView action_title;
  //电梯显示
  @BindView(R.id.elevator_show_tv)
  TextView elevator_show_tv;
  //电梯上升
  @BindView(R.id.elevator_up)
  ImageButton elevator_up;
  //电梯下降
  @BindView(R.id.elevator_down)
  ImageButton elevator_down;
  @BindView(R.id.elevator_lv)
  HorizontalListView elevator_lv;
  //选中操作数据
  private String roome;
  //选中操作的层数
  private int roomelevator;
  //可操作房间数据
  private  List<String> mList = new ArrayList<>();;
  /**
   * Created once in initParams; onItemClick then moves its highlighted index.
   */
  private ElevatorUnitAdpter adpter;
  //获取权限，取值全局变量UUID
  private String authorization;
  /***社区编号*/
  private String app_community_code;
  /**设备编号*/
  private String deviceNumList;
  /**户主ID*/
  private String householdId;
  private String appUserID;
  //sip账号数据
  private String sipAccounts ;
  //sip数组
  private String[] sipGruop;

  /**
   * This unit comes from ElevatorControlActivity under "user_group_unit_key_key". If it is null,
   * mList stays empty and sipGruop stays null, so the elevator buttons only show the no-device
   * toast.
   */
  private GroupUnitListBean groupUnitList;//数据

  @Override
  protected int getLayoutId() {
    return R.layout.activity_elevator_control_detail;
  }

  @Override
  protected void initParams() {
    Intent intent = getIntent();
    groupUnitList = (GroupUnitListBean) intent.getExtras().getSerializable("user_group_unit_key_key");
    app_community_code = getStringShareValue("ixdavo_share_app_community_code");
    householdId = getStringShareValue("ixdavo_share_app_house_id");
    authorization = getStringShareValue("ixdavo_share_app_uuid");
    appUserID = getStringShareValue("ixdavo_share_app_user_id");
    //获取数据
    if (groupUnitList!=null){
      //sip
      sipAccounts = groupUnitList.getSipAccount();
      //设备编号
      deviceNumList = groupUnitList.getDeviceNumList();
      //获取SIP集合
      if (!TextUtils.isEmpty(sipAccounts)){
        // A comma-separated list gives one entry per account. An empty string leaves sipGruop
        // null, and that null is what every button checks.
        sipGruop = sipAccounts.split(",");
      }
      //获取可操作房间信息
      String[] roomGroups = groupUnitList.getRoomGroup().split(",");
      //集合数据
      for (String room:roomGroups) {
        // Room strings are kept as given; their order sets the list positions that onItemClick
        // indexes.
        mList.add(room);
      }
      if (mList!=null && mList.size()>0){
        //设置数据
        if(adpter==null){
          adpter = new ElevatorUnitAdpter(mContext,mList);
          elevator_lv.setAdapter(adpter);
        }else{
          adpter.refreshDate(mList);
        }
        // The first room is preselected. For example, "1203" parses to 1203 and is shown as floor
        // 1203/100 = 12.
        roome = mList.get(0);
        try {
          // A non-numeric room leaves roomelevator at its previous value, which is 0 on first
          // load, while roome still holds the string.
          roomelevator = Integer.parseInt(roome);
        }catch (Exception e){
        }
      }
    }
  }

  @Override
  protected void initView() {
    action_back.setVisibility(View.VISIBLE);
    action_title.setText("电梯控制");
  }

  @OnClick({R.id.action_back, R.id.elevator_up, R.id.elevator_down, R.id.all_elevator_down})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.action_back://返回
        defaultFinish();
        break;
      case R.id.elevator_up://电梯上升
        // The request is sent before the SIP check and regardless of its result; the check only
        // decides the pressed image and the floor text.
        setOpenElevatorContril(true);
        if (sipGruop!=null && sipGruop.length>0){
          elevator_up.setImageResource(R.mipmap.up_press);
          // Integer division drops the last two digits: 1203 gives 12.
          elevator_show_tv.setText(""+roomelevator/100);
        }else{
          showToast("无设备");
        }
        break;
      case R.id.elevator_down://电梯下降
        setOpenElevatorContril(false);
        if (sipGruop!=null && sipGruop.length>0){
          elevator_down.setImageResource(R.mipmap.down_press);
          elevator_show_tv.setText(""+roomelevator/100);
        }else{
          showToast("无设备");
        }
        break;
      case R.id.all_elevator_down://全部放行
        if (sipGruop!=null && sipGruop.length>0){
          //拼接数据
          String buildingName = groupUnitList.getBuildingName();
          String unitName = groupUnitList.getUnitName();
          final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
          // The title joins building, unit and floor. For example, room 1203 gives the floor part
          // 12.
          rxDialogSure.setTitle("已对您开放"+buildingName+"-"+unitName+"-"+roomelevator/100+"层楼");
          rxDialogSure.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              rxDialogSure.cancel();
            }
          });
          rxDialogSure.show();
          // The permit request carries the full room string roome, not the derived floor.
          presenter.openElevatorPermit(mContext,app_community_code,deviceNumList,householdId,roome,appUserID,authorization);
        }else{
          showToast("无设备");
        }
        break;
    }
  }

  /**
   * 设置电梯开关
   * @param isOpen
   */
  private void setOpenElevatorContril(boolean isOpen){
    // true sends "1" and false sends "2" as the direction argument. The other arguments are the
    // stored credentials, device list and selected room.
    if (isOpen){
      presenter.setElevatorControl(mContext,app_community_code,deviceNumList,householdId,roome,"1",appUserID,authorization);
    }else{
      presenter.setElevatorControl(mContext,app_community_code,deviceNumList,householdId,roome,"2",appUserID,authorization);
    }
  }

  @Override
  public Loader<MyKeyPresenter> onCreateLoader(int i, Bundle bundle) {
    // The loader builds the presenter through this factory with a new IUserAllMode model.
    return new PresenterLoder<MyKeyPresenter>(this, new PresenterFactory<MyKeyPresenter>() {
      @Override
      public MyKeyPresenter crate() {
        return new MyKeyPresenter(new IUserAllMode());
      }
    });
  }

  @Override
  public void showResult(Map<String, Object> result) {

  }

  @Override
  public void showCallOpen(Map<String, Object> result) {

  }

  @Override
  public void showUnlock(Map<String, Object> result) {

  }

  @Override
  public void showElevatorControl(Map<String, Object> result) {
    // Nothing happens for a null result, an empty or non-success tag, or a null CommonBean.
    // Success toasts and finishes the screen; a failure toasts its message only if it is
    // non-empty.
    if (result != null) {
      String tag = (String) result.get("ixdavo_resultTag");
      if (!TextUtils.isEmpty(tag)) {
        if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
          CommonBean commonBean = (CommonBean) result.get("ixdavo_result_data");
          if (commonBean!=null){
            //解析数据
            boolean isSuccess = commonBean.getIsSuccess();
            if (isSuccess){
              showToast("发送成功");
              defaultFinish();
            }else{
              String msg = commonBean.getMsg();
              if (!TextUtils.isEmpty(msg)){
                showToast(msg);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void showUserHousehold(Map<String, Object> result) {

  }

  @Override
  public void showRefreshDevices(Map<String, Object> result) {

  }

  @OnItemClick(R.id.elevator_lv)
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // Clicks that BtnClickUtils.isAllowClick rejects are ignored, which limits rapid room
    // switching.
    if (BtnClickUtils.isAllowClick()){
      // roome changes before the parse. If the parse fails, roomelevator and the highlighted item
      // stay on the previous room.
      roome = mList.get(i);
      //设置显示
      try {
        roomelevator = Integer.parseInt(roome);
        adpter.setIndex(i);
        adpter.notifyDataSetChanged();
      }catch (Exception e){

      }
    }
  }

  private void sendImsg(String sip_str) {
      //内网发送
      dxml info = new dxml();
      info.setText("/params/event_url", "/elev/join");
      talk.sendImsg(sip_str, info.toString());
  }


  /**
   * 发送数据
   * @param sip_str
   */
  private void sendImsgElevator2(String sip_str){
    dxml info = new dxml();
    info.setText("/params/event_url","/elev/permit");
    info.setText("/params/elev","0");
    info.setText("/params/floor",""+roomelevator/100);
    info.setText("/params/family",""+roomelevator%100);
    info.setText("/params/app","elev");
    info.setText("/params/event","permit");
    talk.sendImsg(sip_str, info.toString());
    Log.e("开放权限",info.toString());
  }

  /**
   * 发送数据
   * @param sip_str
   * @param elev 电梯号
   * @param direct  方向，上还是下，1：上  2：下
   */
  private void sendImsgElevator(String sip_str,String elev,String direct){
    dxml info = new dxml();
    info.setText("/params/event_url","/elev/appoint");
    info.setText("/params/elev",elev);
    info.setText("/params/direct",direct);
    info.setText("/params/floor",""+roomelevator/100);
    info.setText("/params/family",""+roomelevator%100);
    info.setText("/params/app","elev");
    info.setText("/params/event","permit");
    talk.sendImsg(sip_str, info.toString());
    Log.e("电梯控制",info.toString());
  }

  /**
   * 发送数据
   * @param sip_str
   * @param elev 电梯号
   * @param direct  方向，上还是下，1：上  2：下
   */
  private void sendImsgElevatorDown(String sip_str,String elev,String direct){
    dxml info = new dxml();
    info.setText("/params/event_url","/elev/appoint");
    info.setText("/params/elev",elev);
    info.setText("/params/direct",direct);
    info.setText("/params/floor","1");
    info.setText("/params/family",""+roomelevator%100);
    info.setText("/params/app","elev");
    info.setText("/params/event","permit");
    talk.sendImsg(sip_str, info.toString());
    Log.e("电梯控制",info.toString());
  }

  /**
   * On each tick it messages every SIP account in sipGruop; with no accounts, a tick does nothing.
   */
  CountTimeEleva countTimeMachines  = new CountTimeEleva(){
    @Override
    public void onTick() {
      if (sipGruop!=null && sipGruop.length>0){
        for (String sipStr:sipGruop){
          sendImsg(sipStr);
        }
      }
    }
  };

  @Override
  protected void onPause() {
    super.onPause();
    // Stops the countdown whenever the screen leaves the foreground, so ticks do not keep
    // messaging the SIP accounts.
    pauseCountDown();
  }

  public void pauseCountDown(){
    if (countTimeMachines!=null){
      countTimeMachines.stopTime();
    }
  }

  private void startTimer() {
    if (countTimeMachines!=null){
      countTimeMachines.starTime();
    }
  }
}
