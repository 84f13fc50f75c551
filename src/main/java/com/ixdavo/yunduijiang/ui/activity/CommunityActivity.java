/*
 * Shows and edits the placement of one intercom device (community, zone, building, unit, panel
 * number, name, GPS and entry or exit direction) and uploads the edited configuration. Loading is
 * a fixed chain: initParams requests device info, showDeviceInfoResult posts message 1 to fetch
 * the community tree, the first showComminityResult posts message 2 to fetch the device
 * configuration, and showConfigResult patches and parses that XML and then sets isOk. Every later
 * edit rewrites the shared xmlStr and records the touched XML section in changeStrList. The
 * community_submit click checks the form and hands both to the presenter's uploadConfig call.
 * Presenter callbacks come back through the DeviceView methods, and several of them switch to the
 * UI thread before showing toasts.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.BuildingListBean;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.bean.CommunityBean;
import com.ixdavo.yunduijiang.bean.CommunityListBean;
import com.ixdavo.yunduijiang.bean.DeviceConfig;
import com.ixdavo.yunduijiang.bean.DeviceInfo;
import com.ixdavo.yunduijiang.bean.LoginInfoBean;
import com.ixdavo.yunduijiang.bean.OpptionBean;
import com.ixdavo.yunduijiang.bean.UnitListBean;
import com.ixdavo.yunduijiang.bean.ZoneListBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.DevicePresenter;
import com.ixdavo.yunduijiang.utils.XmlUtils;
import com.ixdavo.yunduijiang.utils.photo.StringUtils;
import com.ixdavo.yunduijiang.view.DeviceComeDialog;
import com.ixdavo.yunduijiang.view.DeviceEditDialog;
import com.ixdavo.yunduijiang.view.DeviceEditDialog2;
import com.ixdavo.yunduijiang.view.DeviceNotifyDialog;
import com.ixdavo.yunduijiang.view.DeviceSpinnerDialog;
import com.ixdavo.yunduijiang.view.dialog.RxDialogSureCancel;
import com.ixdavo.yunduijiang.views.DeviceView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity is its own DeviceView and the listener for all five device dialogs, so every dialog
 * result and presenter response lands back in one of the methods below.
 */
public class CommunityActivity extends BaseActivity<DevicePresenter, DeviceView>
        implements DeviceEditDialog.OnEditOkListener
        , DeviceSpinnerDialog.OnSpinnerOkListener
        , DeviceView
        , DeviceComeDialog.OnComeOkListener
        , DeviceNotifyDialog.OnNotifyOkListener
        , DeviceEditDialog2.OnEditOkListener2 {

    /**
     * Community code reported with the submit and device settings; set in showConfigResult or
     * onSpinnerOkClick and null before that.
     */
    private String communityCode;
    private String deviceNum;
    private String communityDeviceCode;
    private long timeStamp;
    /**
     * Direction flags sent on upload; they are always opposite ("1"/"0" or "0"/"1") and are
     * flipped only by onComeOkClick.
     */
    private String enterFlag = "1";
    private String outFlag = "0";
    private DeviceSpinnerDialog deviceSpinnerDialog;
    private DeviceEditDialog deviceEditDialog;
    private DeviceEditDialog2 deviceEditDialog2;
    private DeviceComeDialog deviceComeDialog;
    private DeviceNotifyDialog deviceNotifyDialog;
    private String address;
    private String lat;
    /**
     * The device's configuration XML as text; empty or null until showConfigResult succeeds, and
     * every XML edit below is refused or skipped while it is empty.
     */
    private String xmlStr;

    private String sipAccount;
    private DeviceInfo deviceInfo;
    private String deviceName;
    private String sipPassword;
    @BindView(R.id.action_right)
    TextView action_right;
    @BindView(R.id.card_head_tv)
    TextView card_head_tv;
    @BindView(R.id.community_tv)
    TextView community_tv;
    @BindView(R.id.community_area_tv)
    TextView community_area_tv;
    @BindView(R.id.community_building_tv)
    TextView community_building_tv;
    @BindView(R.id.community_unit_tv)
    TextView community_unit_tv;
    @BindView(R.id.community_number_tv)
    TextView community_number_tv;
    @BindView(R.id.community_name_tv)
    TextView community_name_tv;
    @BindView(R.id.community_gps_tv)
    TextView community_gps_tv;
    @BindView(R.id.soft_version1_tv)
    TextView soft_version1_tv;
    @BindView(R.id.soft_version2_tv)
    TextView soft_version2_tv;
    @BindView(R.id.device_uid_tv)
    TextView device_guid_tv;
    @BindView(R.id.device_gid_tv)
    TextView device_gid_tv;
    @BindView(R.id.action_back)
    ImageButton action_back;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.community_building_rl)
    View community_building_rl;
    @BindView(R.id.community_unit_rl)
    View community_unit_rl;
    @BindView(R.id.project_config_group_rl)
    RelativeLayout project_config_group_rl;
    @BindView(R.id.project_config_syn_data_rl)
    RelativeLayout project_config_syn_data_rl;
    @BindView(R.id.project_config_backups_data_rl)
    RelativeLayout project_config_backups_data_rl;
    @BindView(R.id.project_config_del_data_rl)
    RelativeLayout project_config_del_data_rl;


    /**
     * True while a picker row's community request is pending, so showComminityResult opens the
     * picker for swicthClick; cleared once a choice is made.
     */
    private boolean isClick;
    private String swicthClick;
    /**
     * Set from the DeviceSettingActivity result; when true, building and unit rows are hidden and
     * skipped in validation, and the upload sends "0" for their ids and codes plus "W" instead of
     * "M".
     */
    private boolean isvisbleregion;
    /**
     * Value of //sys/panel/mode read from the XML; "1" hides the building and unit rows and skips
     * their checks on submit.
     */
    private String mode;
    private String communityId;
    /**
     * Gates the device settings screen; becomes true only at the end of a successful
     * showConfigResult.
     */
    private boolean isOk = false;
    /**
     * Ensures the configuration fetch (message 2) is posted only after the first community
     * response, not after later picker refreshes.
     */
    private boolean isFirse = true;
    private CommunityBean communityBean;
    /**
     * Decides how showComminityResult merges a response: 3 replaces communityBean whole, 2
     * replaces only its building list, and 1 keeps both; the unit list is replaced in every case.
     */
    private int communityType = 3;
    /**
     * Names of the XML sections edited so far (for example "sip", "gid", "panel", "talk", "gps");
     * being a Set, repeated edits of one section are stored once.
     */
    private Set<String> changeStrList = new HashSet<>();
    private String finalMsg;
    private String authorization;
    private String userId;
    private List<CommunityListBean> communityList;
    /**
     * These titles double as dialog titles and as switch labels in showSpinner and the dialog
     * callbacks; they must stay final with constant initializers, or the case labels would no
     * longer compile.
     */
    private final String COMMUNITY = "小区";//选择框
    private final String AREA = "区域";
    private final String BUILDING = "楼栋";
    private final String UNIT = "单元";
    private final String CODE = "编号";
    private final String NAME = "名称";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    /**
     * Reads the launch extras and the stored login data, builds the dialogs, and starts the load
     * chain with the device-info request.
     */
    @Override
    protected void initParams() {
        Intent intent = getIntent();
        deviceNum = intent.getStringExtra("uid");
        device_guid_tv.setText(deviceNum);
        communityDeviceCode = intent.getStringExtra("communityCode");
        device_gid_tv.setText(communityDeviceCode);
        // The "timeStamp" extra must be a decimal number; a missing or non-numeric value makes
        // Long.parseLong throw before anything else loads.
        timeStamp = Long.parseLong(intent.getStringExtra("timeStamp"));
        // The same fixed 32-character code is checked again in showDeviceInfoResult,
        // showConfigResult and the four project_config rows; for that code the test button is
        // hidden and those rows are greyed.
        if ("A1234567891011121314151617181920".equals(communityDeviceCode)) {
            action_right.setVisibility(View.GONE);
            project_config_group_rl.setBackgroundColor(Color.parseColor("#f5f5f5"));
            project_config_syn_data_rl.setBackgroundColor(Color.parseColor("#f5f5f5"));
            project_config_backups_data_rl.setBackgroundColor(Color.parseColor("#f5f5f5"));
            project_config_del_data_rl.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            action_right.setVisibility(View.VISIBLE);
        }
        // The login JSON supplies the community list that showComminityResult later puts into
        // communityBean for the community picker.
        String json = getStringShareValue("ixdavo_share_result_data_str");
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        userId = getStringShareValue("ixdavo_share_app_user_id");
        LoginInfoBean loginInfoBean = JSON.parseObject(json, LoginInfoBean.class);
        communityList = loginInfoBean.getCommunityList();
        deviceComeDialog = new DeviceComeDialog(mContext, this);
        deviceEditDialog = new DeviceEditDialog(mContext, this);
        deviceEditDialog2 = new DeviceEditDialog2(mContext, this);
        deviceSpinnerDialog = new DeviceSpinnerDialog(mContext, this);
        deviceNotifyDialog = new DeviceNotifyDialog(mContext, this);
        // Shows the progress indicator before the async request; hideLoding is only reached at the
        // end of a successful showConfigResult.
        showLoding("");
        presenter.getDeviceInfo(mContext, deviceNum, communityDeviceCode, timeStamp + "", userId, authorization);
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setVisibility(View.VISIBLE);
        action_right.setText("测试");
    }

    /**
     * Handles the device-info response: any non-success tag or null info closes the screen with a
     * toast, otherwise it fills the labels and posts message 1 to continue the chain.
     */
    @Override
    public void showDeviceInfoResult(Map<String, Object> result) {
        if (result != null) {
            String msg = (String) result.get("ixdavo_result_data_str");
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.RESULT_SUCCESS)) {
                    deviceInfo = (DeviceInfo) result.get("ixdavo_result_data");
                    if (deviceInfo == null) {
                        finishHandler(tag, "暂无小区信息");
                    } else {
                        showLoding("");
                        // For the fixed code, or when the server has no community id, the
                        // community id and name come from shared preferences and are written back
                        // into deviceInfo so later requests use them.
                        if (!"A1234567891011121314151617181920".equals(communityDeviceCode) && !TextUtils.isEmpty(deviceInfo.getCommunityId())) {
                            communityId = deviceInfo.getCommunityId();
                            action_title.setText(deviceInfo.getCommunityName());
                            community_tv.setText(deviceInfo.getCommunityName());
                        } else {
                            communityId = getStringShareValue("ixdavo_share_app_user_community");
                            deviceInfo.setCommunityId(communityId);
                            deviceInfo.setCommunityName(getStringShareValue("ixdavo_share_app_user_community_name"));
                            action_title.setText(deviceInfo.getCommunityName());
                            community_tv.setText(deviceInfo.getCommunityName());
                        }

                        community_area_tv.setText(deviceInfo.getZoneName());
                        // Labels show "code(name)", e.g. unit code 01 with name East gives
                        // "01(East)"; an exactly empty name shows just the code.
                        if (!"".equals(deviceInfo.getUnitName()))
                            community_unit_tv.setText(deviceInfo.getUnitCode() + "(" + deviceInfo.getUnitName() + ")");
                        else community_unit_tv.setText(deviceInfo.getUnitCode());
                        if (!"".equals(deviceInfo.getBuildingName()))
                            community_building_tv.setText(deviceInfo.getBuildingCode() + "(" + deviceInfo.getBuildingName() + ")");
                        else community_building_tv.setText(deviceInfo.getBuildingCode());
                        community_name_tv.setText(deviceInfo.getDeviceName());
                        sipAccount = deviceInfo.getSipAccount();
                        sipPassword = deviceInfo.getSipPassword();
                        deviceName = deviceInfo.getDeviceName();
                        showLoding("");
                        // Continuing through the handler lets mHandler's case 1 issue the
                        // community request instead of calling the presenter from this callback
                        // directly.
                        mHandler.sendEmptyMessage(1);

                    }
                } else {
                    finishHandler(tag, msg);
                }
            }
        } else {
            finishHandler("", "连接失败");
        }
    }

    /**
     * Message codes: 1 fetches the community tree, 2 fetches the device config, 3 toasts msg.obj,
     * 4 toasts it and closes, 8 is the sync timeout and 9 reports no network.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    presenter.getCommunity(mContext, communityId, "", "", "", userId, authorization);
                    break;
                case 2:
                    presenter.getDeviceConfig(mContext, deviceNum, communityDeviceCode, userId, authorization);
                    break;
                case 3:
                case 4:
                    showToast((String) msg.obj);
                    if (msg.what == 4) {
                        finish();
                    }
                    break;
                // Fires only if showSyncResult did not remove it within 120 seconds of starting a
                // sync, and then closes the progress dialog and toasts the failure.
                case 8:
                    disDialog();
                    showToast("同步失败！");
                    break;
                case 9:
                    showToast("当前无网络!");
                    break;
            }
        }
    };

    /**
     * Uses msg when it is non-empty, otherwise the tag, e.g. ("E01", "") toasts "E01"; the text
     * goes through the finalMsg field and is toasted on the UI thread, since these callbacks may
     * run elsewhere.
     */
    private void toastHandler(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            finalMsg = tag;
        } else {
            finalMsg = msg;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(finalMsg);
            }
        });
    }

    /**
     * Same message choice as toastHandler, but also closes the activity after the toast; used when
     * the screen cannot continue or the upload is done.
     */
    private void finishHandler(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            finalMsg = tag;
        } else {
            finalMsg = msg;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(finalMsg);
                finish();
            }
        });
    }

    /**
     * Merges a community-tree response into communityBean according to communityType, then either
     * continues the first load or opens the pending picker.
     */
    @Override
    public void showComminityResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag) && tag.equals(HttpResultCodeConstants.RESULT_SUCCESS)) {
                CommunityBean queryBean = (CommunityBean) result.get("ixdavo_result_data");
                if (communityType == 3) communityBean = queryBean;
                // With type 2 the current communityBean must already exist from an earlier type-3
                // response, as only its building list is replaced.
                if (communityType == 2) communityBean.setBuildingList(queryBean.getBuildingList());
                communityBean.setUnitList(queryBean.getUnitList());
                String json = getStringShareValue("ixdavo_share_result_data_str");
                // The community list always comes from the login data kept in communityList, not
                // from this response.
                if (!TextUtils.isEmpty(json)) {
                    communityBean.setCommunityList(communityList);
                }
                // First response only: posts message 2 to load the device configuration; later
                // responses come from picker use and skip it.
                if (isFirse) {
                    showLoding("");
                    mHandler.sendEmptyMessage(2);
                    isFirse = false;
                }
                // Only responses requested from a picker row reopen the picker; onSpinnerOkClick
                // clears isClick first, so its own refresh requests do not.
                if (isClick && !TextUtils.isEmpty(swicthClick)) {
                    showSpinner(swicthClick);
                }
            }
        }
    }

    /**
     * Patches the downloaded XML with the SIP account, password and, when needed, the community
     * gid, then reads versions, panel index, GPS and mode from it to fill the screen; success here
     * is tested against SUCCESS, not RESULT_SUCCESS.
     */
    @Override
    public void showConfigResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.SUCCESS)) {
                    DeviceConfig deviceConfig = (DeviceConfig) result.get("ixdavo_result_data");
                    xmlStr = deviceConfig.getSys();

                    if (StringUtils.isEmpty(xmlStr)) {
                        finishHandler(tag, deviceConfig.getMsg());
                    } else {
                        showLoding("");
                        // getBytes() uses the platform default charset; the same conversion is
                        // used for every XML edit in this class.
                        InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
                        Map<String, String> changeList = new HashMap<String, String>();
                        // Characters 2 to 4 of the device number select the SIP node, e.g.
                        // "AB280XYZ" gives "280" and //sys/sip/user, "AB123XYZ" gives
                        // //sys/sip/ex_user; numbers of five or fewer characters get no SIP
                        // account written.
                        if (deviceNum.length() > 5) {
                            if ("280".equals(deviceNum.substring(2, 5))) {
                                changeList.put("//sys/sip/user", sipAccount);
                            } else {
                                changeList.put("//sys/sip/ex_user", sipAccount);
                            }
                        }
                        // "sip" is recorded even when no SIP node was changed, so the submit
                        // always treats that section as edited.
                        changeStrList.add("sip");
                        // The device keeps its own gid only when it is not the fixed code and
                        // matches the community code from the device info; otherwise the stored
                        // community code is written into //sys/gid and "gid" is recorded.
                        if (!"A1234567891011121314151617181920".equals(communityDeviceCode) && communityDeviceCode.equals(deviceInfo.getCommunityCode())) {
                            communityCode = communityDeviceCode;
                        } else {
                            communityCode = getStringShareValue("ixdavo_share_app_community_code");
                            changeList.put("//sys/gid", communityCode);
                            changeStrList.add("gid");
                        }
                        if (sipPassword != null)
                            changeList.put("//sys/sip/passwd", sipPassword);

                        // The patched XML replaces xmlStr, so every later read and edit starts
                        // from the version that already holds the SIP and gid changes.
                        xmlStr = XmlUtils.changeXmlVal(is, changeList);
                        InputStream iss = new ByteArrayInputStream(xmlStr.getBytes());
                        // The order of these paths fixes the indexes used below: 0 firmware, 1 UI
                        // version, 2 panel index, 3 GPS, 4 panel mode.
                        List<String> uris = new ArrayList<String>();
                        uris.add("//sys/version/fw");
                        uris.add("//sys/version/ui");
                        uris.add("//sys/panel/index");
                        uris.add("//sys/gps");
                        uris.add("//sys/panel/mode");
                        List<String> resultList = XmlUtils.getSipAccount(iss, uris);
                        soft_version1_tv.setText("FW:" + resultList.get(0));
                        soft_version2_tv.setText("UI:" + resultList.get(1));
                        community_number_tv.setText(resultList.get(2));
                        address = deviceInfo.getGpsAddress() == null ? "" : deviceInfo.getGpsAddress();
                        String gps = "";
                        // A GPS value of "0" is not shown; otherwise it is shown alone or in
                        // brackets after the address, e.g. "Main St" and "30,120" give "Main
                        // St(30,120)".
                        if (!"0".equals(resultList.get(3))) {
                            if (TextUtils.isEmpty(address)) {
                                gps = resultList.get(3);
                            } else {
                                gps = "(" + resultList.get(3) + ")";
                            }
                        }
                        if (!TextUtils.isEmpty(address))
                            community_gps_tv.setText(address + gps);
                        else community_gps_tv.setText(gps);


                        mode = resultList.get(4);
                        if ("1".equals(mode)) {
                            community_building_rl.setVisibility(View.GONE);
                            community_unit_rl.setVisibility(View.GONE);
                        } else {
                            community_building_rl.setVisibility(View.VISIBLE);
                            community_unit_rl.setVisibility(View.VISIBLE);
                        }
                        hideLoding();
                        // Only after this point may the device settings screen open and the XML
                        // edits take effect.
                        isOk = true;
                    }
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                }
            }
        }
    }

    /**
     * A successful upload closes the screen; a network error also posts message 9, so the user
     * sees both the no-network toast and the message or tag.
     */
    @Override
    public void showuploadConfigResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            String msg = (String) result.get("ixdavo_result_data_str");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.RESULT_SUCCESS)) {
                    finishHandler("", "修改成功");
                } else if (tag.equals(HttpResultCodeConstants.NET_ERR)) {
                    mHandler.sendEmptyMessage(9);
                    toastHandler(tag, msg);
                } else {
                    toastHandler(tag, msg);
                }
            } else {
                toastHandler("", "连接失败");
            }
        } else {
            toastHandler("", "连接失败");
        }
    }

    /**
     * Reports the reboot result; on failure the server message is shown, and an empty message
     * falls back to the tag, which is empty here.
     */
    @Override
    public void showResetDeviceResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            String msg = (String) result.get("ixdavo_result_data_str");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.RESULT_SUCCESS)) {
                    toastHandler("", "重启成功");
                } else {
                    toastHandler("", msg);
                }
            } else {
                toastHandler("", "连接失败");
            }
        } else {
            toastHandler("", "连接失败");
        }
    }

    /**
     * Backup result: a toast only when the tag is SUCCESS and a CommonBean is present; other
     * responses are ignored silently.
     */
    @Override
    public void showResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag) && tag.equals(HttpResultCodeConstants.SUCCESS)) {
                CommonBean commonBean = (CommonBean) result.get("ixdavo_result_data");
                if (commonBean != null) {
                    boolean isSuccess = commonBean.getIsSuccess();
                    if (isSuccess) {
                        showToast("备份成功");
                    } else {
                        String msg = commonBean.getMsg();
                        showToast(msg);
                    }
                }
            }
        }
    }

    /**
     * Delete result: on success the activity closes, since the device no longer belongs to this
     * screen.
     */
    @Override
    public void showDelResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag) && tag.equals(HttpResultCodeConstants.SUCCESS)) {
                CommonBean commonBean = (CommonBean) result.get("ixdavo_result_data");
                if (commonBean != null) {
                    boolean isSuccess = commonBean.getIsSuccess();
                    if (isSuccess) {
                        showToast("发送成功");
                        defaultFinish();
                    } else {
                        String msg = commonBean.getMsg();
                        showToast(msg);
                    }
                }
            }
        }
    }

    /**
     * On success the pending message 8 is removed, so the 120-second failure toast does not follow
     * the success toast.
     */
    @Override
    public void showSyncResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag) && tag.equals(HttpResultCodeConstants.SUCCESS)) {
                CommonBean commonBean = (CommonBean) result.get("ixdavo_result_data");
                if (commonBean != null) {
                    boolean isSuccess = commonBean.getIsSuccess();
                    if (isSuccess) {
                        mHandler.removeMessages(8);
                        showToast("同步成功");
                    } else {
                        String msg = commonBean.getMsg();
                        showToast(msg);
                    }
                }
            }
        }
    }

    @Override
    public void showUiResult(Map<String, Object> result) {

    }

    /**
     * One handler for all clickable rows; the panel number is read into code first because the
     * settings and submit branches both use it.
     */
    @OnClick({R.id.action_back
            , R.id.community_area_rl
            , R.id.community_building_rl
            , R.id.community_unit_rl
            , R.id.community_number_rl
            , R.id.community_name_rl
            , R.id.card_head_rl
            , R.id.community_submit
            , R.id.community_gps_rl
            , R.id.device_setting_rl
            , R.id.reboot_deiver_rl
            , R.id.project_config_group_rl
            , R.id.project_config_syn_data_rl
            , R.id.project_config_backups_data_rl
            , R.id.project_config_del_data_rl
            , R.id.action_right
    })
    public void onClick(View v) {
        String code = community_number_tv.getText().toString();
        switch (v.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.action_right:
                Intent intentText = new Intent(this, DeviceTextActivity.class);
                intentText.putExtra("communityCode", communityDeviceCode);
                intentText.putExtra("sipAccount", sipAccount);
                intentText.putExtra("deviceName", deviceName);
                intentText.putExtra("deviceID", deviceNum);
                startActivity(intentText);
                break;
            // Area, building and unit rows each request the community tree narrowed by the current
            // zone and building ids, and record which picker to open when showComminityResult
            // arrives.
            case R.id.community_area_rl:
                isClick = true;
                presenter.getCommunity(mContext, communityId, "", "", "", userId, authorization);
                swicthClick = AREA;
                break;
            case R.id.community_building_rl:
                isClick = true;
                presenter.getCommunity(mContext, communityId, deviceInfo.getZoneId(), "", "", userId, authorization);
                swicthClick = BUILDING;
                break;
            case R.id.community_unit_rl:
                isClick = true;
                presenter.getCommunity(mContext, communityId, deviceInfo.getZoneId(), "", deviceInfo.getBuildingId(), userId, authorization);
                swicthClick = UNIT;
                break;
            // Edits to number and name come back through onEditOkClick and onEditOkClick2.
            case R.id.community_number_rl:
                deviceEditDialog.setDate(CODE, community_number_tv.getText().toString());
                deviceEditDialog.setInputState(true);
                deviceEditDialog.show();
                break;
            case R.id.community_name_rl:
                deviceEditDialog2.setDate(NAME, community_name_tv.getText().toString());
                deviceEditDialog2.setHint();
                deviceEditDialog2.show();
                break;
            case R.id.card_head_rl:
                deviceComeDialog.setDate(card_head_tv.getText().toString());
                deviceComeDialog.show();
                break;
            // The map screen returns with request code 0, handled in onActivityResult.
            case R.id.community_gps_rl:
                Intent intentGps = new Intent(this, DeviceMapDialog.class);
                startActivityForResult(intentGps, 0);
                break;
            // The settings screen gets the current XML and changeStrList and returns both with
            // request code 1; it is blocked until showConfigResult has completed.
            case R.id.device_setting_rl:
                if (isOk) {
                    Intent intent = new Intent(mContext, DeviceSettingActivity.class);
                    intent.putExtra("uid", deviceNum);
                    intent.putExtra("communityCode", communityCode);
                    intent.putExtra("zoneId", deviceInfo.getZoneId());
                    intent.putExtra("buildingId", deviceInfo.getBuildingId());
                    intent.putExtra("unitId", deviceInfo.getUnitId());
                    intent.putExtra("deviceNum", code);
                    intent.putExtra("enterFlag", enterFlag);
                    intent.putExtra("outFlag", outFlag);
                    intent.putExtra("sipAccount", sipAccount);
                    intent.putExtra("sys", xmlStr);
                    intent.putExtra("changeStrList", (Serializable) changeStrList);
                    intent.putExtra("buildingCode", deviceInfo.getBuildingCode());
                    intent.putExtra("unitCode", deviceInfo.getUnitCode());
                    intent.putExtra("address", address);
                    intent.putExtra("communityDeviceCode", communityDeviceCode);
                    intent.putExtra("deviceName", community_name_tv.getText().toString());
                    startActivityForResult(intent, 1);
                } else {
                    showToast("正在获取设备信息，请稍后再试");
                }
                break;
            case R.id.reboot_deiver_rl:
                showLoding("");
                presenter.resetDevice(mContext, deviceNum, communityDeviceCode, userId, authorization);
                break;

            // The four project_config rows are refused for the fixed code checked in initParams;
            // sync, backup and delete go through a confirmation dialog keyed 0, 1 and 2.
            case R.id.project_config_group_rl:
                if (!"A1234567891011121314151617181920".equals(communityDeviceCode)) {
                    if (deviceInfo != null) {
                        String deviceId = deviceInfo.getDeviceId();
                        Bundle bundle = new Bundle();
                        bundle.putString("share_community_device_code", communityDeviceCode);
                        bundle.putString("share_device_id_code", deviceId);
                        bundle.putString("share_authority_config_deviceNum_code", deviceNum);
                        startActivity(AuthorityConfigActivity.class, bundle);
                    } else {
                        showToast("未获取设备信息");
                    }
                } else {
                    showToast("首次配置不可使用！");
                }
                break;
            case R.id.project_config_syn_data_rl:
                if (!"A1234567891011121314151617181920".equals(communityDeviceCode)) {
                    showDelDialog("是否确定同步数据", 0);
                } else {
                    showToast("首次配置不可使用！");
                }
                break;
            case R.id.project_config_backups_data_rl:
                if (!"A1234567891011121314151617181920".equals(communityDeviceCode)) {
                    showDelDialog("是否备份数据", 1);
                } else {
                    showToast("首次配置不可使用！");
                }
                break;
            case R.id.project_config_del_data_rl:
                if (!"A1234567891011121314151617181920".equals(communityDeviceCode)) {
                    showDelDialog("是否确定删除设备", 2);
                } else {
                    showToast("首次配置不可使用！");
                }
                break;
            // Checks run in order area, building, unit, number, name, SIP account, and the first
            // missing field is toasted; mode "1" or isvisbleregion skips the building and unit
            // checks.
            case R.id.community_submit:
                if (!TextUtils.isEmpty(community_area_tv.getText().toString())) {
                    if ("1".equals(mode) || isvisbleregion || !TextUtils.isEmpty(community_building_tv.getText().toString())) {
                        if ("1".equals(mode) || isvisbleregion || !TextUtils.isEmpty(community_unit_tv.getText().toString())) {
                            if (!TextUtils.isEmpty(code)) {
                                if (!TextUtils.isEmpty(community_name_tv.getText().toString())) {
                                    if (!TextUtils.isEmpty(sipAccount)) {
                                        showLoding("");
                                        // A 13-digit millisecond value is cut to seconds, e.g.
                                        // 1234567890123 becomes 1234567890; the field keeps the
                                        // new value, so a second submit does not divide again.
                                        if (("" + timeStamp).length() == 13)
                                            timeStamp = timeStamp / 1000;

                                        // beforeSubmit reduces the XML using the recorded section
                                        // names, and that result is what gets uploaded.
                                        InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
                                        String submitStr = XmlUtils.beforeSubmit(is, changeStrList);

                                        presenter.uploadConfig(mContext, submitStr
                                                , deviceNum, communityCode
                                                , timeStamp + ""
                                                , deviceInfo.getZoneId()
                                                , isvisbleregion ? "0" : deviceInfo.getBuildingId()
                                                , isvisbleregion ? "0" : deviceInfo.getUnitId(), sipAccount
                                                , code, enterFlag
                                                , outFlag
                                                , community_name_tv.getText().toString()
                                                , isvisbleregion ? "0" : deviceInfo.getBuildingCode()
                                                , isvisbleregion ? "0" : deviceInfo.getUnitCode()
                                                , address
                                                , communityDeviceCode
                                                , isvisbleregion ? "W" : "M"
                                                , userId
                                                , authorization);
                                    } else {
                                        showToast("请进入设备配置设置sip帐号");
                                    }

                                } else showToast("请输入设备名称");
                            } else showToast("请输入设备编号");
                        } else showToast("请选择单元");
                    } else showToast("请选择楼栋");
                } else showToast("请选择区域");
                break;
        }
    }

    /**
     * Builds a confirmation dialog whose action depends on index: 0 sync, 1 backup, 2 delete.
     */
    private void showDelDialog(String content, int index) {
        final int type = index;
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setContent(content);
        rxDialogSureCancel.setTitle("提示");
        // The labels are crossed: the view from getTvSure carries the cancel text and only closes,
        // and the view from getTvCancel carries the confirm text and runs the action.
        rxDialogSureCancel.getTvSure().setText("取消");
        rxDialogSureCancel.getTvCancel().setText("确定");

        rxDialogSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });

        rxDialogSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                switch (type) {
                    case 0:
                        presenter.synDeviceDataInfo(mContext, deviceNum, communityDeviceCode, userId, authorization);
                        // Starts a 120000 ms timeout; unless showSyncResult removes message 8
                        // first, mHandler reports the sync as failed.
                        mHandler.sendEmptyMessageDelayed(8, 1000 * 120);
                        break;
                    case 1:
                        presenter.backupDeviceDataInfo(mContext, deviceNum, communityDeviceCode, userId, authorization);
                        break;
                    case 2:
                        presenter.delDeviceDataInfo(mContext, deviceNum, communityDeviceCode, userId, authorization);
                        break;
                }
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Builds picker options from communityBean for the given title and preselects the entry whose
     * name equals the label's current text.
     */
    private void showSpinner(String title) {
        if (communityBean == null) {
            showToast("数据列表为空");
        } else {
            List<OpptionBean> opptionList = new ArrayList<>();
            String name;
            // The loops keep overwriting position, so the last matching name wins; with no match
            // the first entry is preselected.
            int position = 0;
            switch (title) {
                case COMMUNITY:
                    List<CommunityListBean> communityList = communityBean.getCommunityList();
                    name = community_tv.getText().toString();
                    for (int i = 0; i < communityList.size(); i++) {
                        if (name.equals(communityList.get(i).getCommunityName()))
                            position = i;
                        opptionList.add(new OpptionBean(communityList.get(i).getCommunityId(), communityList.get(i).getCommunityName(), communityList.get(i).getCommunityCode()));
                    }

                    break;
                case AREA:
                    List<ZoneListBean> zoneList = communityBean.getZoneList();
                    name = community_area_tv.getText().toString();
                    for (int i = 0; i < zoneList.size(); i++) {
                        if (name.equals(zoneList.get(i).getZoneName()))
                            position = i;
                        opptionList.add(new OpptionBean(zoneList.get(i).getZoneId(), zoneList.get(i).getZoneName(), "0"));
                    }
                    break;
                case BUILDING:
                    List<BuildingListBean> buildingList = communityBean.getBuildingList();
                    name = community_building_tv.getText().toString();
                    for (int i = 0; i < buildingList.size(); i++) {
                        if (name.equals(buildingList.get(i).getBuildingName()))
                            position = i;
                        opptionList.add(new OpptionBean(buildingList.get(i).getBuildingId(), buildingList.get(i).getBuildingName(), buildingList.get(i).getBuildingCode()));
                    }
                    break;
                case UNIT:
                    List<UnitListBean> unitList = communityBean.getUnitList();
                    name = community_unit_tv.getText().toString();
                    for (int i = 0; i < unitList.size(); i++) {
                        if (name.equals(unitList.get(i).getUnitName()))
                            position = i;
                        opptionList.add(new OpptionBean(unitList.get(i).getUnitId(), unitList.get(i).getUnitName(), unitList.get(i).getUnitCode()));
                    }
                    break;
            }
            // Also reached when the title matches no case, since the option list then stays empty.
            if (opptionList.size() == 0) {
                showToast("列表无数据");
            } else {
                deviceSpinnerDialog.setDate(title, opptionList, position);
                deviceSpinnerDialog.show();
            }
        }
    }

    /**
     * Handles the number dialog: a new panel number is written to //sys/panel/index and "panel" is
     * recorded; the NAME case only updates the label.
     */
    @Override
    public void onEditOkClick(String title, String value) {
        deviceEditDialog.dismiss();
        InputStream is;
        switch (title) {

            case CODE:
                if (!TextUtils.isEmpty(xmlStr)) {
                    community_number_tv.setText(value);
                    is = new ByteArrayInputStream(xmlStr.getBytes());
                    xmlStr = XmlUtils.changeXmlVal("//sys/panel/index", is, value);
                    changeStrList.add("panel");
                } else showToast("设备信息错误！");

                break;
            case NAME:
                community_name_tv.setText(value);
                break;
        }
    }

    @Override
    public void onEditCancle() {
        deviceEditDialog.dismiss();
    }

    /**
     * Applies a picker choice to deviceInfo, the labels and the XML, and clears the labels below
     * it; with no XML loaded the dialog just closes and nothing changes.
     */
    @Override
    public void onSpinnerOkClick(String title, OpptionBean oppBean) {
        isClick = false;
        deviceSpinnerDialog.dismiss();
        if (!TextUtils.isEmpty(xmlStr)) {
            InputStream is = new ByteArrayInputStream(xmlStr.getBytes());

            switch (title) {
                case COMMUNITY:
                    // A new community changes the gid in the XML, resets communityType to 3 so the
                    // next response replaces the whole tree, and clears zone, building and unit
                    // labels.
                    communityId = oppBean.getOpptionsKey();
                    communityCode = oppBean.getOpptionCode();
                    xmlStr = XmlUtils.changeXmlVal("//sys/gid", is, communityCode);
                    changeStrList.add("gid");
                    communityType = 3;
                    presenter.getCommunity(mContext, communityId, deviceInfo.getZoneId(), "", "", userId, authorization);
                    community_tv.setText(oppBean.getOpptionVal());
                    community_area_tv.setText("");
                    community_building_tv.setText("");
                    community_unit_tv.setText("");
                    break;
                // A new zone changes no XML node; communityType 2 makes the refreshed response
                // replace the building list, and the building and unit labels are cleared.
                case AREA:
                    deviceInfo.setZoneId(oppBean.getOpptionsKey());
                    communityType = 2;
                    presenter.getCommunity(mContext, communityId, deviceInfo.getZoneId(), deviceInfo.getUnitId(), "", userId, authorization);
                    community_area_tv.setText(oppBean.getOpptionVal());
                    community_building_tv.setText("");
                    community_unit_tv.setText("");
                    break;
                // A new building writes its code to //sys/talk/building; communityType 1 makes the
                // refreshed response replace only the unit list.
                case BUILDING:
                    deviceInfo.setBuildingId(oppBean.getOpptionsKey());
                    deviceInfo.setBuildingCode(oppBean.getOpptionCode());
                    xmlStr = XmlUtils.changeXmlVal("//sys/talk/building", is, oppBean.getOpptionCode());
                    changeStrList.add("talk");
                    communityType = 1;
                    presenter.getCommunity(mContext, communityId, deviceInfo.getZoneId(), deviceInfo.getUnitId(), deviceInfo.getBuildingId(), userId, authorization);
                    community_building_tv.setText(oppBean.getOpptionVal());
                    community_unit_tv.setText("");
                    break;
                // The unit choice writes its code to //sys/talk/unit and ends the chain, so no
                // further request is made.
                case UNIT:
                    deviceInfo.setUnitId(oppBean.getOpptionsKey());
                    deviceInfo.setUnitCode(oppBean.getOpptionCode());
                    xmlStr = XmlUtils.changeXmlVal("//sys/talk/unit", is, oppBean.getOpptionCode());
                    changeStrList.add("talk");
                    community_unit_tv.setText(oppBean.getOpptionVal());
                    break;
            }
        }
    }

    @Override
    public void onSpinnerCancle() {
        deviceSpinnerDialog.dismiss();
    }

    /**
     * The direction is taken from the text before the first "/", e.g. "入口/A" contains 入 and gives
     * enterFlag "1" and outFlag "0"; anything else gives the reverse.
     */
    @Override
    public void onComeOkClick(String value) {
        deviceComeDialog.dismiss();
        card_head_tv.setText(value);
        if (card_head_tv.getText().toString().split("/")[0].contains("入")) {
            enterFlag = "1";
            outFlag = "0";
        } else {
            enterFlag = "0";
            outFlag = "1";
        }
    }

    @Override
    public void onComeCancle() {
        deviceComeDialog.dismiss();
    }


    @Override
    public void onNotifyOkClick() {
        finish();
    }


    /**
     * Results with null data, such as leaving a screen without setting a result, are ignored for
     * both request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            InputStream is;
            switch (requestCode) {
                // Map result: the chosen coordinates are written to //sys/gps and "gps" is
                // recorded; the label shows "address(lat)".
                case 0:
                    if (!TextUtils.isEmpty(xmlStr)) {
                        lat = data.getStringExtra("lat");
                        address = data.getStringExtra("address");
                        community_gps_tv.setText(address + "(" + lat + ")");
                        is = new ByteArrayInputStream(xmlStr.getBytes());
                        xmlStr = XmlUtils.changeXmlVal("//sys/gps", is, lat);
                        changeStrList.add("gps");
                    } else showToast("设备信息错误！");
                    break;
                // Settings result: the returned XML and changeStrList replace the local ones
                // whole, so edits made in the settings screen are carried into the submit.
                case 1:
                    xmlStr = data.getStringExtra("sys");
                    isvisbleregion = data.getBooleanExtra("isvisbleregion", false);
                    if (isvisbleregion) {
                        community_building_rl.setVisibility(View.GONE);
                        community_unit_rl.setVisibility(View.GONE);
                    } else {
                        community_building_rl.setVisibility(View.VISIBLE);
                        community_unit_rl.setVisibility(View.VISIBLE);
                    }
                    changeStrList = (Set<String>) data.getSerializableExtra("changeStrList");
                    break;
            }
        }
    }

    /**
     * Supplies the presenter through a Loader, which keeps a presenter built on IUserAllMode for
     * the activity.
     */
    @Override
    public Loader<DevicePresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<DevicePresenter>(this, new PresenterFactory<DevicePresenter>() {

            @Override
            public DevicePresenter crate() {
                return new DevicePresenter(new IUserAllMode());
            }
        });
    }

    /**
     * Only the label changes here; the name is read from community_name_tv when uploading or
     * opening settings.
     */
    @Override
    public void onEditOkClick2(String title, String value) {
        deviceEditDialog2.dismiss();
        community_name_tv.setText(value);
    }

    @Override
    public void onEditCancle2() {
        deviceEditDialog2.dismiss();
    }

    /**
     * Removes a pending sync timeout so mHandler does not toast or touch the dialog after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeMessages(8);
        super.onDestroy();
    }
}
