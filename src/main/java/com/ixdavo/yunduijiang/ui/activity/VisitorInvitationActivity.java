/*
 * Lets a signed-in resident create visitor invitation codes or hand off to a door QR code screen.
 * initParams loads session values from shared preferences and revalidates the session. If that
 * succeeds, it asks VisitorPresenter for device groups, which come back in showDeviceGroupsResult
 * and feed the group dialog. The user picks a group, days and either simple or advanced time rows;
 * the confirm button revalidates, then updataGroup sends the request. The invite code returned to
 * showResult or showDeviceGroupsHighResult is shown in a share popup, whose callbacks send it by
 * QQ, WeChat, clipboard or SMS. Worker callbacks reach the UI through mHandler message codes.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.VisitorInvitationAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DeviceGroupsBean;
import com.ixdavo.yunduijiang.bean.DeviceGroupsHighBean;
import com.ixdavo.yunduijiang.bean.DeviceGroupsListBean;
import com.ixdavo.yunduijiang.bean.InviteCodeBean;
import com.ixdavo.yunduijiang.bean.ValidateBean;
import com.ixdavo.yunduijiang.bean.VisitorInvitationCheckBean;
import com.ixdavo.yunduijiang.bean.VistorHighModeBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.VisitorPresenter;
import com.ixdavo.yunduijiang.qqapi.QQShareTo;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.utils.CommonToolUtils;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.ixdavo.yunduijiang.utils.net.HttpResultBack;
import com.ixdavo.yunduijiang.utils.net.HttpTaskValidateListener;
import com.ixdavo.yunduijiang.view.CameraListent;
import com.ixdavo.yunduijiang.view.DeviceVisitorDialog;
import com.ixdavo.yunduijiang.view.MyListView;
import com.ixdavo.yunduijiang.view.OpenModePoPwind;
import com.ixdavo.yunduijiang.view.VisitorPoPwind;
import com.ixdavo.yunduijiang.view.calendarview.widget.CalendarView;
import com.ixdavo.yunduijiang.view.checkbox.SmoothCheckBox;
import com.ixdavo.yunduijiang.view.picker.LinkagePicker;
import com.ixdavo.yunduijiang.view.picker.OnMoreItemPickListener;
import com.ixdavo.yunduijiang.views.VisitorView;
import com.ixdavo.yunduijiang.wxapi.WXShareTo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 功能详细描述:访客邀请
 */
public class VisitorInvitationActivity extends BaseActivity<VisitorPresenter, VisitorView>
        implements VisitorView, DeviceVisitorDialog.OnSpinnerOkListener, VisitorPoPwind.ShapePopwindListent,
        VisitorInvitationAdpter.VisitorInvitationListent,CameraListent {
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_right)
    TextView action_right;
    /**
     * Simple-mode and advanced-mode panels; only one is visible at a time, switched by the mode
     * toggle in onClick.
     */
    @BindView(R.id.visitor_invitation_easy_mode_llay)
    LinearLayout visitor_invitation_easy_mode_llay;
    @BindView(R.id.visitor_invitation_high_mode_llay)
    LinearLayout visitor_invitation_high_mode_llay;
    @BindView(R.id.visitor_invitation_date_title_tv)
    TextView visitor_invitation_date_title_tv;
    @BindView(R.id.visitor_invitation_once_checkbox)
    SmoothCheckBox visitor_invitation_once_checkbox;
    @BindView(R.id.visitor_invitation_once_tv)
    TextView visitor_invitation_once_tv;
    @BindView(R.id.visitor_invitation_infinite_checkbox)
    SmoothCheckBox visitor_invitation_infinite_checkbox;
    @BindView(R.id.visitor_invitation_infinite_click)
    LinearLayout visitor_invitation_infinite_click;
    @BindView(R.id.visitor_invitation_tomorrow_checkbox)
    SmoothCheckBox visitor_invitation_tomorrow_checkbox;
    @BindView(R.id.visitor_invitation_today_checkbox)
    SmoothCheckBox visitor_invitation_today_checkbox;
    @BindView(R.id.visitor_invitation_calendar_view)
    CalendarView calendarView;
    @BindView(R.id.item_visitor_invitetion_lv)
    MyListView item_visitor_invitetion_lv;
    @BindView(R.id.visitor_invitation_group_name_tv)
    TextView visitor_invitation_group_name_tv;
    @BindView(R.id.visitor_invitation_hihg_group_name_tv)
    TextView visitor_invitation_hihg_group_name_tv;
    @BindView(R.id.visitor_invitation_sure_btn)
    Button visitor_invitation_sure_btn;
    /**
     * Anchor view for both popups: the open-mode chooser and the invite share popup.
     */
    @BindView(R.id.visitor_invitation_pllay)
    View visitor_invitation_pllay;
    @BindView(R.id.visitor_invitation_mode_click)
    TextView visitor_invitation_mode_click;
    /**
     * Session token read from shared preferences; it is passed to every presenter request and must
     * be non-empty before updataGroup sends anything.
     */
    private String authorization = "";
    private LinkagePicker picker;
    private DeviceVisitorDialog deviceVisitorDialog;
    /**
     * Name and id of the currently chosen device group; set from the group list result or from the
     * dialog's OK callback, and sent with each invitation request.
     */
    private String deviceGroupName;
    private int deviceGroupId;
    private String houseID;
    private String appuserid;
    private String communityCode;
    /**
     * Last invite code received from the server, reused by every share callback.
     */
    private String inviteCode = "";
    /**
     * Selected calendar days in advanced mode, keyed and valued by the same "year-month-day-"
     * string so a day can be removed by key when deselected.
     */
    private Map<String, String> dateMap = new HashMap<>();
    /**
     * Request rows built by updataGroup, one per selected day and time row, then serialised to
     * JSON.
     */
    private List<VistorHighModeBean> mVistorHighModeBeanList = new ArrayList<>();
    /**
     * Groups offered in the selection dialog; the group buttons open the dialog only when this
     * list is non-empty.
     */
    private List<DeviceGroupsListBean> mDeviceGroups = new ArrayList<>();
    //剪切板
    private ClipboardManager mClipboardManager;
    //数据
    private ClipData mClipData;
    /**
     * Set by updataGroup when any time row still lacks an end (isEnd) or start (isStart) time,
     * blocking the request.
     */
    private boolean isEnd;
    private boolean isStart;
    /**
     * True while advanced mode is shown; updataGroup uses it to choose between the advanced and
     * simple requests.
     */
    private boolean isMode;
    private VisitorInvitationAdpter adpter;
    private String roomNum;
    /**
     * Time rows shown by adpter in advanced mode; each holds a start and end time edited through
     * the picker.
     */
    private List<VisitorInvitationCheckBean> checTimekList = new ArrayList<>();
    /**
     * Row being edited by the picker, set by clickLeft or clickRight before the picker is shown.
     */
    private int indexCheck = 0;
    /**
     * True when the picker edits the start of row indexCheck, false when it edits the end.
     */
    private boolean isDirection;

    /**
     * True after the photo option in the open-mode popup; the confirm button then opens the QR
     * code screen instead of requesting an invite code.
     */
    private boolean isOpenMode;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitorinvitation;
    }

    @Override
    protected void initParams() {
        // Shared-preference values read here are used by later requests, so they must be loaded
        // before initValidate fires the group request.
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        houseID = getStringShareValue("ixdavo_share_app_house_id");
        appuserid = getStringShareValue("ixdavo_share_app_user_id");
        communityCode = getStringShareValue("ixdavo_share_app_community_code");
        roomNum = getStringShareValue("ixdavo_share_app_room_key");
        initValidate();
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        initViews();
    }

    /**
     * Checks the stored session before loading device groups. If the SIP account, push token,
     * phone or user id is missing, it sends message 2, which ends every activity and opens login.
     * Otherwise it validates with the server. An isReceived of "3" also forces login, and any
     * other non-empty value loads device groups when houseID is set. A network failure shows a
     * toast through message 1, and an empty isReceived does nothing.
     */
    private void initValidate() {
        String registrationId = getStringShareValue("ixdavo_app_push_toke");
        String loginName = getStringShareValue("ixdavo_share_app_user_tel");
        String userID = getStringShareValue("ixdavo_share_app_user_id");
        String sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
        String uuid = getStringShareValue("ixdavo_share_app_uuid");
        if (TextUtils.isEmpty(sipAccount) || TextUtils.isEmpty(registrationId) || TextUtils.isEmpty(loginName)
                || TextUtils.isEmpty(appuserid)) {
            mHandler.sendEmptyMessage(2);
        } else {
            HttpResultBack.validate(VisitorInvitationActivity.this, sipAccount, userID, registrationId, loginName, uuid,
                    new HttpTaskValidateListener() {
                        @Override
                        public void onSuccess(ValidateBean content) {
                            String isReceived = content.getIsReceived();
                            if (!TextUtils.isEmpty(isReceived)) {
                                if (!"3".equals(isReceived)) {
                                    if(!TextUtils.isEmpty(houseID)){
                                        presenter.getDeviceGroup(mContext,houseID,appuserid,"1",communityCode,authorization);
                                    }
                                } else {
                                    mHandler.sendEmptyMessage(2);
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
        }
    }

    /**
     * Handler built on the activity's thread so validation callbacks can touch the UI: 1 shows a
     * validation-failure toast, 2 clears all activities and goes to login, 3 sends the invitation
     * via updataGroup.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    showToast("当前无网络!");
                    break;
                case 1:
                    showToast("验证失败，请稍后重试");
                    break;
                case 2:
                    AppManagerUtil.getAppManager().finishAllActivity();
                    startActivityAndFinish(LoginActivity.class);
                    break;
                case 3:
                    updataGroup();
                    break;
            }
        }

    };
    /**
     * Sets up the calendar with today preselected, wires day selection into dateMap and builds the
     * time picker. The title text set first is replaced by setCurDate with the year and month the
     * calendar shows.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        String nowTime = CommonToolUtils.getNowTime();
        visitor_invitation_date_title_tv.setText(nowTime);
        calendarView.setSelectDate(initData());
        final Calendar calendar = calendarView.getCalendar();
        calendar.add(Calendar.MONTH, 0);
        calendarView.setCalendar(calendar);
        //默认选中一个日期
        checkDay = CommonToolUtils.getNowTodayPut()+"-";
        dateMap.put(checkDay, checkDay);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, boolean isSelect, int year, int month, int dayOfMonth) {
                // Month is zero-based in the callback, so one is added; for month index 2 and day
                // 5 the key ends "-3-5-". The trailing dash lets updataGroup append a time such as
                // "9-15" directly.
                checkDay = year + "-" + (month + 1) + "-" + dayOfMonth + "-";
                if (isSelect) {
                    dateMap.put(checkDay, checkDay);
                } else {
                    dateMap.remove(checkDay);
                }

            }

            @Override
            public void onClickFail(int errCode){
                // Error codes from the calendar: 0 means a day before now was tapped, 1 means a
                // day beyond the 15-day limit.
                switch (errCode) {
                    case 0:
                        showToast("选择时间小于当前时间");
                        break;
                    case 1:
                        showToast("选择超过15天");
                        break;
                }
            }
        });
        calendarView.setChangeDateStatus(true);
        setCurDate();
        onLinkagePicker();
    }
    String checkDay;
    /**
     * Shows the calendar's current year and month in the title, with month shifted from
     * zero-based; called after every month change.
     */
    private void setCurDate() {
        visitor_invitation_date_title_tv.setText(calendarView.getYear() + "年" + (calendarView.getMonth() + 1) + "月");
    }

    /**
     * 初始化数据
     */
    private List<String> initData() {
        // Returns a one-item list holding today's date formatted with the calendar's own pattern,
        // so setSelectDate can match it.
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat(calendarView.getDateFormatPattern(), Locale.CHINA);
        dates.add(sdf.format(calendar.getTime()));
        return dates;
    }

    /**
     * Builds the three-column time picker used by advanced-mode rows. Column one is all day,
     * morning or afternoon. Column two gives hour 00 for all day, 0 to 12 for morning and 13 to 23
     * for afternoon. Column three gives minute 00 for all day and 00, 15, 30 or 45 otherwise. The
     * pick listener writes into checTimekList at indexCheck, so clickLeft or clickRight must set
     * indexCheck and isDirection first.
     */
    public void onLinkagePicker() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                firstList.add("全天");
                firstList.add("上午");
                firstList.add("下午");
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                if (firstIndex == 0) {
                    secondList.add("00");
                } else if (firstIndex == 1) {
                    for (int i = 0; i <= 12; i++) {
                        secondList.add("" + i);
                    }
                } else {
                    for (int i = 13; i <= 23; i++) {
                        secondList.add("" + i);
                    }
                }
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> thiredList = new ArrayList<>();
                if (firstIndex == 0) {
                    thiredList.add("00");
                } else {
                    thiredList.add("00");
                    thiredList.add("15");
                    thiredList.add("30");
                    thiredList.add("45");
                }
                return thiredList;
            }
        };
        picker = new LinkagePicker(this, provider);
        picker.setCanLoop(true);//不禁用循环
        picker.setSelectedIndex(0, 0, 0);
        picker.setSelectedItem("全天", "0", "0");
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // The row is read from checTimekList by indexCheck, so removing rows while the
                // picker is open changes which row this index names.
                VisitorInvitationCheckBean visitorInvitationCheckBean = checTimekList.get(indexCheck);
                // All day sets the row to 00:00 through 23:59 in both display (colon) and request
                // (dash) forms; it writes only strings, not the numeric bounds checked below.
                if ("全天".equals(first)) {
                    visitorInvitationCheckBean.setLeftStr("00:00");
                    visitorInvitationCheckBean.setStartTime("00-00");
                    visitorInvitationCheckBean.setRightStr("23:59");
                    visitorInvitationCheckBean.setEndTime("23-59");

                    checTimekList.set(indexCheck, visitorInvitationCheckBean);


                    adpter.notifyDataSetChanged();
                } else {
                    if (isDirection) {
                        // A scratch bean converts the picked hour and minute into the numeric form
                        // used for comparison without touching the row until the check passes.
                        VisitorInvitationCheckBean pickedStart = new VisitorInvitationCheckBean();
                        pickedStart.setLeftNum(second, third);
                        int leftNum = pickedStart.getLeftNum();
                        int rightNum = visitorInvitationCheckBean.getRightNum();
                        // An end of 0 is treated as not yet chosen, so any start is accepted then;
                        // otherwise the start must be strictly before the current end.
                        if (rightNum != 0 && leftNum >= rightNum) {
                            showToast("时间选择错误！");
                        } else {
                            visitorInvitationCheckBean.setLeftNum(second, third);
                            visitorInvitationCheckBean.setLeftStr(second + ":" + third);
                            visitorInvitationCheckBean.setStartTime(second + "-" + third);
                            checTimekList.set(indexCheck, visitorInvitationCheckBean);


                            adpter.notifyDataSetChanged();
                        }
                    } else {
                        VisitorInvitationCheckBean pickedEnd = new VisitorInvitationCheckBean();
                        pickedEnd.setRightNum(second, third);
                        int leftNum = visitorInvitationCheckBean.getLeftNum();
                        int rightNum = pickedEnd.getRightNum();
                        // Mirror check for the end: a start of 0 counts as unset, otherwise the
                        // new end must be strictly after the start.
                        if (leftNum != 0 && leftNum >= rightNum) {
                            showToast("时间选择错误！");
                        } else {
                            visitorInvitationCheckBean.setRightNum(second, third);
                            visitorInvitationCheckBean.setRightStr(second + ":" + third);
                            visitorInvitationCheckBean.setEndTime(second + "-" + third);
                            checTimekList.set(indexCheck, visitorInvitationCheckBean);


                            adpter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
    }

    /**
     * 上一个月
     *
     * @param view
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
        setCurDate();
    }

    /**
     * 下一个月
     *
     * @param view
     */
    public void nextMonth(View view) {
        calendarView.nextMonth();
        setCurDate();
    }

    /**
     * Sets the title bar and the defaults: today and unlimited uses are checked, then the checkbox
     * exclusion listeners are attached.
     */
    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("访客邀请");
        action_right.setVisibility(View.VISIBLE);
        action_right.setText("记录");
        visitor_invitation_today_checkbox.setChecked(true);
        visitor_invitation_infinite_checkbox.setChecked(true);
        deviceVisitorDialog = new DeviceVisitorDialog(mContext, this);
        addCheckBoxListent();
    }

    /**
     * Attaches listeners that uncheck sibling boxes when one becomes checked, choosing the set by
     * isOpenMode at call time. In open mode today, tomorrow and once exclude one another.
     * Otherwise today and tomorrow exclude each other, and once and infinite exclude each other.
     * It is called only from initView.
     */
    private void addCheckBoxListent() {
        if(isOpenMode){
            visitor_invitation_today_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_tomorrow_checkbox.setChecked(false, false);
                        visitor_invitation_once_checkbox.setChecked(false, false);
                    }
                }
            });
            visitor_invitation_tomorrow_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_today_checkbox.setChecked(false, false);
                        visitor_invitation_once_checkbox.setChecked(false, false);
                    }
                }
            });
            visitor_invitation_once_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_today_checkbox.setChecked(false, false);
                        visitor_invitation_tomorrow_checkbox.setChecked(false, false);
                    }
                }
            });
        }else {
            visitor_invitation_today_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_tomorrow_checkbox.setChecked(false, false);
                    }
                }
            });
            visitor_invitation_tomorrow_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_today_checkbox.setChecked(false, false);
                    }
                }
            });
            visitor_invitation_once_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_infinite_checkbox.setChecked(false, false);
                    }
                }
            });
            visitor_invitation_infinite_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean checkState) {
                    if (checkState) {
                        visitor_invitation_once_checkbox.setChecked(false, false);
                    }
                }
            });
        }

    }





    @OnClick({R.id.action_back, R.id.action_right,R.id.visitor_invitation_today_click,R.id.visitor_invitation_tomorrow_click,R.id.add_visitor_invitation_time_btn,R.id.visitor_invitation_sure_btn,R.id.visitor_invitation_open_mode_click,
            R.id.visitor_invitation_once_click, R.id.visitor_invitation_infinite_click, R.id.visitor_invitation_check_group_click,R.id.visitor_invitation_mode_click,
            R.id.visitor_invitation_hihg_check_group_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_back:
                defaultFinish();
                break;
            case R.id.action_right:
                // The record screen opens only when isAllowClick returns true.
                if (BtnClickUtils.isAllowClick()) {
                    startActivity(RecordActivity.class);
                }
                break;
            case R.id.visitor_invitation_mode_click:
                // Toggles between simple and advanced mode. The adapter is created with one empty
                // time row the first time advanced mode opens, and later toggles keep the existing
                // rows.
                isMode = isMode ? false : true;
                if (isMode) {
                    visitor_invitation_mode_click.setText("简单模式");
                    visitor_invitation_easy_mode_llay.setVisibility(View.GONE);
                    visitor_invitation_high_mode_llay.setVisibility(View.VISIBLE);
                    if (adpter == null) {
                        VisitorInvitationCheckBean bean = new VisitorInvitationCheckBean();
                        checTimekList.add(bean);
                        adpter = new VisitorInvitationAdpter(mContext, checTimekList, this);
                        item_visitor_invitetion_lv.setAdapter(adpter);
                    }

                } else {
                    visitor_invitation_mode_click.setText("高级模式");
                    visitor_invitation_easy_mode_llay.setVisibility(View.VISIBLE);
                    visitor_invitation_high_mode_llay.setVisibility(View.GONE);
                }

                break;
            case R.id.visitor_invitation_open_mode_click:
                OpenModePoPwind openModePoPwind = new OpenModePoPwind(this,mContext,this);
                openModePoPwind.show(visitor_invitation_pllay);
                break;
            case R.id.visitor_invitation_today_click:
                // In open mode the once box is a third day-like choice that excludes today and
                // tomorrow; in normal mode only today and tomorrow are swapped.
                if(isOpenMode){
                    visitor_invitation_today_checkbox.setChecked(true, true);
                    visitor_invitation_tomorrow_checkbox.setChecked(false, false);
                    visitor_invitation_once_checkbox.setChecked(false, false);
                }else {
                    visitor_invitation_today_checkbox.setChecked(true, true);
                    visitor_invitation_tomorrow_checkbox.setChecked(false, false);
                }

                break;
            case R.id.visitor_invitation_tomorrow_click:
                if(isOpenMode){
                    visitor_invitation_today_checkbox.setChecked(false, false);
                    visitor_invitation_tomorrow_checkbox.setChecked(true, true);
                    visitor_invitation_once_checkbox.setChecked(false, false);
                }else {
                    visitor_invitation_today_checkbox.setChecked(false, false);
                    visitor_invitation_tomorrow_checkbox.setChecked(true, true);
                }
                break;
            case R.id.visitor_invitation_once_click:
                if(isOpenMode){
                    visitor_invitation_today_checkbox.setChecked(false, false);
                    visitor_invitation_tomorrow_checkbox.setChecked(false, false);
                    visitor_invitation_once_checkbox.setChecked(true, true);
                }else {
                    visitor_invitation_once_checkbox.setChecked(true, true);
                    visitor_invitation_infinite_checkbox.setChecked(false, false);
                }
                break;
            case R.id.visitor_invitation_infinite_click:
                // The infinite option applies only outside open mode; in open mode its row is
                // hidden by photoClickListener.
                if(!isOpenMode){
                    visitor_invitation_once_checkbox.setChecked(false, false);
                    visitor_invitation_infinite_checkbox.setChecked(true, true);
                }
                break;
            case R.id.visitor_invitation_check_group_click:
                if (mDeviceGroups != null && mDeviceGroups.size() > 0) {
                    deviceVisitorDialog.show();
                }
                break;
            case R.id.add_visitor_invitation_time_btn:
                // Rows can be added only after advanced mode has created the adapter; each new row
                // starts empty and must have times picked before sending.
                if (adpter != null) {
                    VisitorInvitationCheckBean bean = new VisitorInvitationCheckBean();
                    checTimekList.add(bean);
                    adpter.refreshDate(checTimekList);
                }
                break;
            case R.id.visitor_invitation_hihg_check_group_click:
                if (mDeviceGroups != null && mDeviceGroups.size() > 0) {
                    deviceVisitorDialog.show();
                }
                break;

            case R.id.visitor_invitation_sure_btn:
                // Open mode skips the server request and passes session values, group id and a day
                // choice (0 today, 1 otherwise) to LockQrCodeActivity; normal mode revalidates
                // first.
                if(isOpenMode){
                    if(visitor_invitation_today_checkbox.isChecked()){
                        mSelType = mToday;
                    }else {
                        mSelType = mTom;
                    }
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("ixdavo_share_app_room_key",roomNum);
                        bundle.putString("ixdavo_share_app_uuid",authorization);
                        bundle.putString("ixdavo_share_app_community_code",communityCode);
                        bundle.putString("ixdavo_share_app_user_id",appuserid);
                        bundle.putInt("ixdavo_share_group_id",deviceGroupId);
                        bundle.putInt("ixdavo_share_qrcode_time",mSelType);
                        startActivity(LockQrCodeActivity.class,bundle);
                    }catch (Exception e){
                        Log.e("VisitorInvitation","异常"+e);
                    }
                }else {
                    checkInitValidate();
                }

                break;
        }
    }
    /**
     * Day choice sent to the QR code screen: mToday (0) when today is checked, otherwise mTom (1).
     */
    private int mSelType;
    private int mToday = 0;
    private int mTom = 1;
    /**
     * Same session check as initValidate, but used by the confirm button: a valid session posts
     * message 3 so updataGroup sends the invitation. An isReceived of "3" or missing stored values
     * send message 2 for login, a failure posts message 1, and an empty isReceived does nothing.
     */
    private void checkInitValidate() {
        String registrationId = getStringShareValue("ixdavo_app_push_toke");
        String loginName = getStringShareValue("ixdavo_share_app_user_tel");
        String userID = getStringShareValue("ixdavo_share_app_user_id");
        String sipAccount = getStringShareValue("ixdavo_share_app_sip_account");
        String uuid = getStringShareValue("ixdavo_share_app_uuid");
        if (TextUtils.isEmpty(sipAccount) || TextUtils.isEmpty(registrationId) || TextUtils.isEmpty(loginName)
                || TextUtils.isEmpty(appuserid)) {
            mHandler.sendEmptyMessage(2);
        } else {
            HttpResultBack.validate(VisitorInvitationActivity.this, sipAccount, userID, registrationId, loginName, uuid,
                    new HttpTaskValidateListener() {
                        @Override
                        public void onSuccess(ValidateBean content) {
                            String isReceived = content.getIsReceived();
                            if (!TextUtils.isEmpty(isReceived)) {
                                if ("3".equals(isReceived)) {
                                    mHandler.sendEmptyMessage(2);
                                } else {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            mHandler.sendEmptyMessage(1);
                        }
                    });
        }
    }

    /**
     * Sends the invitation request when the device is connected and communityCode is set. Advanced
     * mode makes one row per selected day for each time row, so two days and three rows give six
     * entries. It rejects the set if any row lacks a start or end or if no entries exist.
     * Otherwise it sorts the entries and sends them as JSON, with the first entry's start and the
     * last entry's end as the overall range. Simple mode sends only the today/tomorrow and
     * unlimited/once flags.
     */
    private void updataGroup() {
        if (CommonUtils.isConnected(mContext)) {
            if (TextUtils.isEmpty(communityCode)) {
                return;
            }
            if (isMode) {
                // The list is cleared so entries from a previous press are not sent again; the two
                // flags are reset for the same reason.
                if (mVistorHighModeBeanList != null) {
                    mVistorHighModeBeanList.clear();
                }
                isStart = false;
                isEnd = false;
                List<VisitorInvitationCheckBean> visitorInvitationCheckBeen = adpter.getmDatas();
                Map.Entry<String, String> kv;
                Iterator<Map.Entry<String, String>> iterator = dateMap.entrySet().iterator();
                // Walks dateMap through its entry iterator, taking one entry per pass for as many
                // passes as the map holds.
                for (int i = 0; i < dateMap.size(); i++) {
                    kv = iterator.next();
                    String value = kv.getValue();
                    for (VisitorInvitationCheckBean bean : visitorInvitationCheckBeen) {
                        VistorHighModeBean beans = new VistorHighModeBean();
                        String startTime = bean.getStartTime();
                        String endTime = bean.getEndTime();
                        if (TextUtils.isEmpty(startTime)) {
                            isStart = true;
                        }
                        if (TextUtils.isEmpty(endTime)) {
                            isEnd = true;
                        }
                        // The day key and the row's "HH-mm" time are joined and passed to
                        // CommonUtils.dataOne; invertOrderList later parses the results with
                        // Long.parseLong, so a non-numeric result makes the sort return null.
                        String starttime = value + startTime;
                        String endtime = value + endTime;
                        String startT = CommonUtils.dataOne(starttime);
                        String endT = CommonUtils.dataOne(endtime);
                        beans.setStartTime(startT);
                        beans.setEndTime(endT);
                        beans.setRoom(roomNum);
                        // Every advanced entry is sent with once set to "0"; the usage limit goes
                        // separately as the infinite flag in the request.
                        beans.setOnce("0");
                        mVistorHighModeBeanList.add(beans);

                    }
                }
                if (mVistorHighModeBeanList != null && mVistorHighModeBeanList.size() > 0) {
                    if (isStart) {
                        showToast("请选择开始时间");
                    } else if (isEnd) {
                        showToast("请选择结束时间");

                    } else {
                        // Sorting is in place, so after success mVistorHighModeBeanList and
                        // vistorHighModeBeen are the same list and index 0 is the earliest start.
                        List<VistorHighModeBean> vistorHighModeBeen = invertOrderList(mVistorHighModeBeanList);
                        if (vistorHighModeBeen != null) {
                            String o = JSON.toJSONString(vistorHighModeBeen);
                            String startTime = "";
                            String endTime = "";
                            VistorHighModeBean vistorHighModeBean = mVistorHighModeBeanList.get(0);
                            startTime = vistorHighModeBean.getStartTime();
                            if (vistorHighModeBeen.size() == 1) {
                                endTime = vistorHighModeBean.getEndTime();
                            } else {
                                VistorHighModeBean vistorHighModeBean1 = vistorHighModeBeen.get(vistorHighModeBeen.size() - 1);
                                endTime = vistorHighModeBean1.getEndTime();
                            }

                            if (mContext != null && !TextUtils.isEmpty(appuserid) && !TextUtils.isEmpty(houseID) && !TextUtils.isEmpty(communityCode) && !TextUtils.isEmpty(authorization)) {
                                // The infinite checkbox maps to "0" and its absence to "1"; the
                                // group id is sent as a string.
                                presenter.getVisitorInvitationHighInfo(mContext, o
                                        , appuserid, visitor_invitation_infinite_checkbox.isChecked() ? "0" : "1", deviceGroupId + "", communityCode, houseID,
                                        authorization, startTime, endTime);
                            }
                        } else {
                            showToast("数据加载错误！");
                        }
                    }
                } else {
                    showToast("请正确选择时间");
                }
            } else {
                if (mContext != null && !TextUtils.isEmpty(appuserid) && !TextUtils.isEmpty(houseID) && !TextUtils.isEmpty(communityCode) && !TextUtils.isEmpty(authorization)) {
                    // Simple request flags are integers: day 0 for today and 1 for tomorrow, limit
                    // 0 for unlimited and 1 for once.
                    presenter.getVisitorInvitationInfo(mContext, visitor_invitation_today_checkbox.isChecked() ? 0 : 1,
                            appuserid, houseID, visitor_invitation_infinite_checkbox.isChecked() ? 0 : 1, deviceGroupId,
                            communityCode, authorization);
                }
            }
        } else {
            showToast("当前无网络");
        }
    }

    /**
     * Sorts the list ascending by start time, parsed as a long, using a pairwise exchange over all
     * index pairs, so the cost grows with the square of the size. It changes and returns the same
     * list. Any exception, such as a non-numeric or missing start time, makes it return null.
     */
    @SuppressLint("SimpleDateFormat")
    private List<VistorHighModeBean> invertOrderList(List<VistorHighModeBean> L) {
        try {
            VistorHighModeBean temp_r;
            for (int i = 0; i < L.size() - 1; i++) {
                for (int j = i + 1; j < L.size(); j++) {
                    long l1 = Long.parseLong(L.get(i).getStartTime());
                    long l2 = Long.parseLong(L.get(j).getStartTime());
                    if (l1 > l2) {
                        temp_r = L.get(i);
                        L.set(i, L.get(j));
                        L.set(j, temp_r);
                    }
                }
            }
        } catch (Exception e) {
            L = null;
        }
        return L;
    }

    /**
     * Opens the share popup showing group name, code and time; its share buttons call back into
     * qqListent, weixinListent, copyListent and smsListent.
     */
    private void showBoomPop(View v, String adress, String numberTv, String time) {
        VisitorPoPwind popWind = new VisitorPoPwind(this, mContext, adress, numberTv, time, this);
        popWind.show(v);
    }

    /**
     * Copies text through the older ClipboardManager.setText call and confirms with a toast.
     */
    private void copyText(String content) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        showToast("复制成功");
    }

    /**
     * The presenter is supplied through a support Loader whose factory builds a VisitorPresenter
     * backed by a new IUserAllMode.
     */
    @Override
    public Loader<VisitorPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<VisitorPresenter>() {
            @Override
            public VisitorPresenter crate() {
                return new VisitorPresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    InviteCodeBean inviteCodeBean = (InviteCodeBean) result.get("ixdavo_result_data");
                    if (inviteCodeBean.getIsSuccess()) {
                        inviteCode = inviteCodeBean.getInviteCode();
                        String time = inviteCodeBean.getEndDate();
                        showBoomPop(visitor_invitation_pllay, deviceGroupName, inviteCode, time);
                    } else {
                        String msg = inviteCodeBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showDeviceGroupsResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    DeviceGroupsBean deviceGroupsBean = (DeviceGroupsBean) result.get("ixdavo_result_data");
                    if (deviceGroupsBean.getIsSuccess()) {
                        List<DeviceGroupsListBean> deviceGroups = deviceGroupsBean.getDeviceGroups();
                        if (deviceGroups != null && deviceGroups.size() > 0) {
                            boolean isDeviceGroups = true;
                            if (isVisbleGroup(deviceGroups)) {

                                for (DeviceGroupsListBean bean : deviceGroups) {
                                    String deviceGroupType = bean.getDeviceGroupType();
                                    if ("2".equals(deviceGroupType)) {
                                        // isDeviceGroups stays true only until the first type "2"
                                        // group, so later type "2" groups add nothing.
                                        if (isDeviceGroups) {
                                            DeviceGroupsListBean deviceGroupsListBean = new DeviceGroupsListBean();
                                            deviceGroupsListBean.setDeviceGroupName("公共钥匙");
                                            deviceGroupsListBean.setDeviceGroupId(0);
                                            mDeviceGroups.add(deviceGroupsListBean);
                                            deviceGroupId = 0;
                                            deviceGroupName = "公共钥匙";
                                            visitor_invitation_group_name_tv.setText("公共钥匙");
                                            visitor_invitation_hihg_group_name_tv.setText("公共钥匙");
                                        }
                                        isDeviceGroups = false;
                                        continue;
                                    }
                                    // Non-public groups are copied with only id and name, so their
                                    // type is not carried into the dialog list.
                                    DeviceGroupsListBean deviceGroupsListBean = new DeviceGroupsListBean();
                                    deviceGroupsListBean.setDeviceGroupId(bean.getDeviceGroupId());
                                    deviceGroupsListBean.setDeviceGroupName(bean.getDeviceGroupName());
                                    mDeviceGroups.add(deviceGroupsListBean);
                                }
                            } else {
                                mDeviceGroups = deviceGroups;
                                DeviceGroupsListBean bean = mDeviceGroups.get(0);
                                deviceGroupId = bean.getDeviceGroupId();
                                deviceGroupName = bean.getDeviceGroupName();
                                visitor_invitation_group_name_tv.setText(bean.getDeviceGroupName());
                                visitor_invitation_hihg_group_name_tv.setText(bean.getDeviceGroupName());
                            }

                            // The dialog is refilled with the final list and its initial position
                            // 0.
                            deviceVisitorDialog.setDate("访客邀请", mDeviceGroups, 0);
                        } else {
                            visitor_invitation_group_name_tv.setText("暂无权限");
                            visitor_invitation_hihg_group_name_tv.setText("暂无权限");
                        }
                    } else {
                        String msg = deviceGroupsBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                } else {
                    if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any group has type "2", false for an empty list or when none has it.
     */
    private boolean isVisbleGroup(List<DeviceGroupsListBean> mList) {
        boolean isVis = false;
        for (DeviceGroupsListBean bean : mList) {
            String deviceGroupType = bean.getDeviceGroupType();
            if ("2".equals(deviceGroupType)) {
                isVis = true;
                break;
            }
        }
        return isVis;
    }

    @Override
    public void showDeviceGroupsHighResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    DeviceGroupsHighBean deviceGroupsBean = (DeviceGroupsHighBean) result.get("ixdavo_result_data");
                    if (deviceGroupsBean.getIsSuccess()) {
                        inviteCode = deviceGroupsBean.getInviteCode();
                        showBoomPop(visitor_invitation_pllay, deviceGroupName, inviteCode, "高级选择");
                    } else {
                        String msg = deviceGroupsBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                } else {
                    if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    }
                }
            }
        }
    }

    @Override
    public void showDeviceQrCode(Map<String, Object> result) {

    }

    @Override
    public void onSpinnerOkClick(String title, DeviceGroupsListBean oppBean) {
        deviceVisitorDialog.dismiss();
        deviceGroupName = oppBean.getDeviceGroupName();
        deviceGroupId = oppBean.getDeviceGroupId();
        if (!TextUtils.isEmpty(deviceGroupName)) {
            visitor_invitation_group_name_tv.setText(deviceGroupName);
            visitor_invitation_hihg_group_name_tv.setText(deviceGroupName);
        }
    }

    @Override
    public void onSpinnerCancle() {
        deviceVisitorDialog.dismiss();
    }

    @Override
    public void qqListent() {
        QQShareTo mQqShare = new QQShareTo(this, mContext);
        mQqShare.shareInviCodeToQQ(inviteCode);
    }

    @Override
    public void weixinListent() {
        WXShareTo mWxShare = new WXShareTo(mContext);
        mWxShare.shareInviCodeToWX(0, inviteCode);
    }

    @Override
    public void copyListent() {
        // The clipboard text prefixes the code with "访客邀请码:", matching the SMS body.
        mClipData = ClipData.newPlainText("inviteCode", "访客邀请码:" + inviteCode);
        mClipboardManager.setPrimaryClip(mClipData);
        showToast("已复制");
    }

    @Override
    public void smsListent() {
        sendSMS(inviteCode);
    }

    /**
     * Opens the system SMS composer with a body of the code prefixed by "访客邀请码:" and no preset
     * recipient, using request code 1002.
     */
    private void sendSMS(String inviteCode) {
        String smsBody = "访客邀请码:" + inviteCode;
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivityForResult(sendIntent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
    }

    @Override
    public void removeItem(int postion) {
        checTimekList.remove(postion);
        adpter.notifyDataSetChanged();
    }

    @Override
    public void clickLeft(int postion) {
        indexCheck = postion;
        isDirection = true;
        picker.show();
    }

    @Override
    public void clickRight(int postion) {
        indexCheck = postion;
        isDirection = false;
        picker.show();
    }

    @Override
    public void photoClickListener() {
        visitor_invitation_sure_btn.setText("生成二维码");
        isOpenMode = true;
        visitor_invitation_once_tv.setText("不限次");
        visitor_invitation_infinite_click.setVisibility(View.INVISIBLE);
    }

    @Override
    public void cameraClickListener() {
        visitor_invitation_sure_btn.setText("确认申请");
        isOpenMode = false;
        visitor_invitation_once_tv.setText("仅一次");
        visitor_invitation_infinite_click.setVisibility(View.VISIBLE);
    }

    @Override
    public void bigPictureClickListener() {

    }

    /**
     * Reports the QQ share outcome as a toast: success, error or cancel, each using a string
     * resource.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            showToast(getResources().getString(R.string.errcode_success));
        }

        @Override
        public void onError(UiError uiError) {
            showToast(getResources().getString(R.string.errcode_deny));
        }

        @Override
        public void onCancel() {
            showToast(getResources().getString(R.string.errcode_cancel));
        }
    }


}
