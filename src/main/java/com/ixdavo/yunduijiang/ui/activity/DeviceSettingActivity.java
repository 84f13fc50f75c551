/*
 * Shows a device's settings as an expandable list, lets the user edit them, and returns the edited
 * configuration to the calling screen. The launching intent supplies the device fields and may
 * carry a configuration XML (sys). initParams asks the presenter for the device's UI description,
 * and setXuilist parses its XML sections into titled groups of labels. If no sys was passed, the
 * presenter fetches it and showConfigResult fills in the values; otherwise the passed sys is
 * applied at once. Edits from the dialog or seek bars rewrite sys and record changed keys in
 * changeStrList, and the confirm button hands sys, isVisbleRegion and changeStrList back through
 * setResult.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.XmlUiAdapter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DeviceConfig;
import com.ixdavo.yunduijiang.bean.DeviceUi;
import com.ixdavo.yunduijiang.bean.XmlLabelBean;
import com.ixdavo.yunduijiang.bean.XmlUiBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.DevicePresenter;
import com.ixdavo.yunduijiang.utils.AppManagerUtil;
import com.ixdavo.yunduijiang.view.DeviceSettingDialog;
import com.ixdavo.yunduijiang.views.DeviceView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

/**
 * 设备配置
 */
public class DeviceSettingActivity extends BaseActivity<DevicePresenter, DeviceView> implements DeviceView,
        DeviceSettingDialog.OnKeyEntrustListener, XmlUiAdapter.OnXmlCallListener, XmlUiAdapter.OnSeekChangedListener {

    /**
     * Filled in by DeviceSettingActivity_ViewBinding when the layout is bound; action_back and
     * action_right also get click listeners that forward to onClick.
     */
    @BindView(R.id.action_back)
    ImageButton action_back;

    @BindView(R.id.action_title)
    TextView action_title;

    @BindView(R.id.action_right)
    TextView action_right;

    /**
     * One group per settings section in xuilist; every group is expanded after loading and
     * initGroupListener swallows group clicks.
     */
    @BindView(R.id.xml_elv)
    ExpandableListView xlv;

    /**
     * Device context copied from the launching intent in initParams; buildingId and unitId are
     * passed to XmlUiAdapter, and an empty sipAccount blocks the confirm button.
     */
    private String uid, communityCode, zoneId, buildingId, unitId, deviceNum, enterFlag, outFlag, deviceName, sipAccount;

    private String buildingCode, unitCode, address, communityDeviceCode;

    /**
     * Configuration XML for the device: it starts as the intent extra, may be replaced by the
     * server copy in showConfigResult, is rewritten by each dialog confirm or seek change, and is
     * returned on confirm.
     */
    private String sys;

    /**
     * authorization and appUserID come from shared preferences and are sent with each presenter
     * request; deviceType is taken from uid.
     */
    private String authorization, appUserID, deviceType;

    private XmlUiAdapter xuiAdapter;

    private DeviceSettingDialog deviceSettingDialog;

    /**
     * Returned as the isvisbleregion extra; stays false until onKeyClick sets it from the dialog's
     * groups.
     */
    private boolean isVisbleRegion;

    /**
     * Groups shown by the list, each a section title with its parsed labels; setXuilist clears and
     * rebuilds it, and XmlUtils.getXmlVal or the adapter's own list may replace the reference.
     */
    private List<XmlUiBean> xuilist = new ArrayList<>();

    private String QRCODE_SETTING = "扫描配置";

    private String LEFT_BAR = "菜单";

    private String INFO_SETTING = "系统信息";

    private String NETWORK_SETTING = "网络配置";

    /**
     * Titles given to the groups that setXuilist builds, one for each non-empty section of the
     * DeviceUi.
     */
    private String DEVCIE_SETTING = "设备设置";

    private String OTHER_SETTING = "其他设置";

    private String ACCESS_SETTING = "门禁设置";

    private String SETTING_SIP = "Sip设置";

    private String FACE_SETTING="人脸识别";

    /**
     * Keys of settings the user changed; taken from the intent, replaced by the dialog, extended
     * by OnSeekChanged, and returned on confirm.
     */
    private Set<String> changeStrList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_setting;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            uid = intent.getStringExtra("uid");
            communityCode = intent.getStringExtra("communityCode");
            zoneId = intent.getStringExtra("zoneId");
            buildingId = intent.getStringExtra("buildingId");
            unitId = intent.getStringExtra("unitId");
            deviceNum = intent.getStringExtra("deviceNum");
            enterFlag = intent.getStringExtra("enterFlag");
            outFlag = intent.getStringExtra("outFlag");
            deviceName = intent.getStringExtra("deviceName");
            sipAccount = intent.getStringExtra("sipAccount");
            sys = intent.getStringExtra("sys");
            changeStrList = (Set<String>) intent.getSerializableExtra("changeStrList");
            buildingCode = intent.getStringExtra("buildingCode");
            unitCode = intent.getStringExtra("unitCode");
            address = intent.getStringExtra("address");
            communityDeviceCode = intent.getStringExtra("communityDeviceCode");

        }
        // Credentials stored under these preference keys accompany every request made to the
        // presenter.
        authorization = getStringShareValue("ixdavo_share_app_uuid");
        appUserID = getStringShareValue("ixdavo_share_app_user_id");
        // Characters at index 2 to 4 of uid; for example, uid "AB123XYZ" gives "123".
        deviceType = uid.substring(2, 5);
        // The UI description arrives asynchronously through showUiResult.
        presenter.getDeviceUi(mContext, uid, appUserID, authorization);
        // The dialog reports back through onKeyClick and onKeyEntrustCancle, so this activity is
        // passed as its listener.
        deviceSettingDialog = new DeviceSettingDialog(mContext, this);
    }

    @Override
    protected void initView() {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("设备配置");
        action_right.setVisibility(View.VISIBLE);
        action_right.setText("确定");

    }

    @Override
    public void showUiResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag) && tag.equals(HttpResultCodeConstants.SUCCESS)) {
                DeviceUi deviceUi = (DeviceUi) result.get("ixdavo_result_data");
                if (deviceUi != null)
                    setXuilist(deviceUi);
            }
        }
    }

    /**
     * Rebuilds xuilist in a fixed order (device, network, access, face, other) and skips sections
     * whose XML is empty. It then requests the configuration from the server when no sys is known,
     * or applies sys at once, creating or refreshing the adapter and expanding every group.
     */
    private void setXuilist(DeviceUi deviceUi) {
        xuilist.clear();
        if (!TextUtils.isEmpty(deviceUi.getSetting_device())) {
            List<XmlLabelBean> xlablelist = psrseUiXml(deviceUi.getSetting_device());
            // Drops the UID label and the other listed tags from the device section. The i-- after
            // remove keeps the index on the element that shifted into the removed slot; for
            // example, removing index 2 of [a,b,UID,c] makes c the next one checked.
            for (int i = 0; i < xlablelist.size(); i++) {
                if ("UID".equals(xlablelist.get(i).getTag()) || "编号".equals(xlablelist.get(i).getTag())
                        || "栋号".equals(xlablelist.get(i).getTag()) || "单元".equals(xlablelist.get(i).getTag())
                        || "楼层".equals(xlablelist.get(i).getTag()) || "房号".equals(xlablelist.get(i).getTag())) {
                    xlablelist.remove(i);
                    i--;
                }
            }
            xuilist.add(new XmlUiBean(DEVCIE_SETTING, xlablelist));

        }
        if (!TextUtils.isEmpty(deviceUi.getSetting_network())) {
            List<XmlLabelBean> xlablelist = psrseUiXml(deviceUi.getSetting_network());
            xuilist.add(new XmlUiBean(NETWORK_SETTING, xlablelist));
        }
        if (!TextUtils.isEmpty(deviceUi.getSetting_access())) {
            List<XmlLabelBean> xlablelist = psrseUiXml(deviceUi.getSetting_access());
            xuilist.add(new XmlUiBean(ACCESS_SETTING, xlablelist));
        }


        if (!TextUtils.isEmpty(deviceUi.getSetting_face())) {
            List<XmlLabelBean> xlablelist = psrseUiXml(deviceUi.getSetting_face());
            xuilist.add(new XmlUiBean(FACE_SETTING, xlablelist));
        }


        if (!TextUtils.isEmpty(deviceUi.getSetting_other())) {
            List<XmlLabelBean> xlablelist = psrseUiXml(deviceUi.getSetting_other());
            xuilist.add(new XmlUiBean(OTHER_SETTING, xlablelist));
        }
        // Without a passed-in configuration, the values arrive later through showConfigResult;
        // otherwise they are merged into xuilist now.
        if (TextUtils.isEmpty(sys)) {
            presenter.getDeviceConfig(mContext, uid, communityCode, appUserID, authorization);
        } else {
            showLoding("");
            // Values from sys are merged into the freshly parsed groups before the adapter sees
            // them.
            psrseConfigXml(sys);
            // The adapter is created only once; later rebuilds only notify it.
            if (xuiAdapter == null) {
                xuiAdapter = new XmlUiAdapter(mContext, xuilist, buildingId, unitId, sys, this, this, deviceType);
                xlv.setAdapter(xuiAdapter);
            } else {
                xuiAdapter.notifyDataSetChanged();
            }
            // Every group is expanded here because initGroupListener stops the user from toggling
            // groups.
            for (int i = 0; i < xuilist.size(); i++) {
                xlv.expandGroup(i);
            }
            initGroupListener();
            hideLoding();

        }
    }


    /**
     * Parses one section's XML into labels. The expected shape is a sys root holding items t0, t1,
     * ... in order. Each item has text children tag, uri, type and qrcodes-split, plus list
     * children attrs, options, options-value, function-map and qrcode-uris, whose child element
     * texts form the list. Items without a uri are dropped. On a parse error the list parsed so
     * far is returned, or null if no sys tag was read.
     */
    private List<XmlLabelBean> psrseUiXml(String xmlStr) {
        List<XmlLabelBean> xlist = null;
        XmlPullParser xp = Xml.newPullParser();
        try {
            InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
            xp.setInput(is, "utf-8");
            int type = xp.getEventType();
            XmlLabelBean xBean = null;
            List<String> opptions = null;
            // Index of the next expected item: an element counts as an item only when its name is
            // "t" plus this count, so t0 comes first and t1 is recognised only after t0 closes.
            int count = 0;
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        String name = xp.getName();
                        if ("sys".equals(name)) {
                            xlist = new ArrayList<>();
                        } else if (("t" + count).equals(name)) {
                            xBean = new XmlLabelBean();
                        } else if ("tag".equals(name)) {
                            xBean.setTag(xp.nextText());
                        } else if ("uri".equals(name)) {
                            xBean.setUri(xp.nextText());
                        } else if ("type".equals(name)) {
                            xBean.setType(xp.nextText());
                        } else if ("qrcodes-split".equals(name)) {
                            xBean.setQrcodesSplit(xp.nextText());
                        } else if ("attrs".equals(name)) {
                            opptions = new ArrayList<>();
                        } else if ("options".equals(name)) {
                            opptions = new ArrayList<>();
                        } else if ("options-value".equals(name)) {
                            opptions = new ArrayList<>();
                        } else if ("function-map".equals(name)) {
                            opptions = new ArrayList<>();
                        } else if ("qrcode-uris".equals(name)) {
                            opptions = new ArrayList<>();
                        } else if (!"sys".equals(name)) {
                            opptions.add(xp.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String name1 = xp.getName();
                        // Closing a list element stores the collected entries in the matching
                        // field of the current item.
                        if ("attrs".equals(name1)) {
                            xBean.setAttrs(opptions);
                        } else if ("options".equals(name1)) {
                            xBean.setOptions(opptions);
                        } else if ("options-value".equals(name1)) {
                            xBean.setOptionsValue(opptions);
                        } else if ("function-map".equals(name1)) {
                            xBean.setFunctionMap(opptions);
                        } else if ("qrcode-uris".equals(name1)) {
                            xBean.setQrcodesUrls(opptions);
                        } else if (("t" + count).equals(name1)) {
                            if (!TextUtils.isEmpty(xBean.getUri()))
                                xlist.add(xBean);
                            count++;
                        }
                        break;
                }
                type = xp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xlist;
    }

    @Override
    public void showConfigResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(tag) && tag.equals(HttpResultCodeConstants.SUCCESS)) {
                DeviceConfig deviceConfig = (DeviceConfig) result.get("ixdavo_result_data");
                if (deviceConfig.getSys() == null) {
                    finishHandler("", deviceConfig.getMsg());
                } else {
                    sys = deviceConfig.getSys();
                    psrseConfigXml(sys);
                    if (xuiAdapter == null) {
                        xuiAdapter = new XmlUiAdapter(mContext, xuilist, buildingId, unitId, sys, this, this, deviceType);
                        xlv.setAdapter(xuiAdapter);
                    } else {
                        xuiAdapter.notifyDataSetChanged();
                    }
                    for (int i = 0; i < xuilist.size(); i++) {
                        xlv.expandGroup(i);
                    }
                    initGroupListener();
                }

            }
        }

    }

    /**
     * Message read by the runnables that toastHandler and finishHandler post to the UI thread.
     */
    private String finalMsg;

    /**
     * Shows msg as a toast on the UI thread, or tag when msg is empty.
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
     * Same message choice as toastHandler, but the activity also finishes after the toast.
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

    @Override
    public void showuploadConfigResult(Map<String, Object> result) {
        if (result != null) {
            String tag = (String) result.get("ixdavo_resultTag");
            String msg = (String) result.get("ixdavo_result_data_str");
            if (!TextUtils.isEmpty(tag)) {
                if (tag.equals(HttpResultCodeConstants.RESULT_SUCCESS)) {
                    toastHandler("", "保存成功");
                    AppManagerUtil.getAppManager().finishActivity(CommunityActivity.class);
                    finish();
                } else {
                    toastHandler(tag, msg);
                }
                return;
            }
        }
        toastHandler("", "保存失败");
    }

    /**
     * This and the following DeviceView callbacks have no work to do on this screen.
     */
    @Override
    public void showResetDeviceResult(Map<String, Object> result) {

    }

    @Override
    public void showResult(Map<String, Object> result) {

    }

    @Override
    public void showDelResult(Map<String, Object> result) {

    }

    @Override
    public void showSyncResult(Map<String, Object> result) {

    }

    @Override
    public void showComminityResult(Map<String, Object> result) {

    }

    @Override
    public void showDeviceInfoResult(Map<String, Object> result) {

    }

    /**
     * Fills the groups' label values from the configuration XML; the list returned by
     * XmlUtils.getXmlVal is used from then on. A parse error is printed and leaves xuilist
     * unchanged.
     */
    private void psrseConfigXml(String xmlStr) {
        try {
            InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
            xuilist = com.ixdavo.yunduijiang.utils.XmlUtils.getXmlVal(xuilist, is);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true consumes group clicks, so groups stay expanded as they were set after
     * loading.
     */
    private void initGroupListener() {
        //取消分组的点击响应
        xlv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

    }

    @Override
    public void OnXmlCallBacl(int groupPosition, int childPosition) {
        xuilist = xuiAdapter.getXmlUiList();
        deviceSettingDialog.setDate(xuilist.get(groupPosition).getTitle(), xuilist, groupPosition, childPosition, sys, changeStrList);
        deviceSettingDialog.show();
    }

    @Override
    public void onKeyClick(String sys, List<XmlUiBean> xuilist, Set<String> changeStrList) {
        this.sys = sys;
        this.changeStrList = changeStrList;
        if (xuilist != null && xuilist.size() > 0) {
            XmlUiBean xmlUiBean = xuilist.get(0);
            if (xmlUiBean != null) {
                List<XmlLabelBean> xmlLabelBeenList = xmlUiBean.getXmlLabelBeenList();
                if (xmlLabelBeenList != null && xmlLabelBeenList.size() > 1) {
                    if ("围墙机".equals(xmlLabelBeenList.get(1).getMapVal())) {
                        isVisbleRegion = true;
                    } else {
                        isVisbleRegion = false;
                    }
                }
            }
        }


        xuiAdapter.setXmlConfigList(xuilist);
        xuiAdapter.notifyDataSetChanged();
        deviceSettingDialog.dismiss();
    }

    @Override
    public void onKeyEntrustCancle() {
        deviceSettingDialog.dismiss();
    }

    @OnClick({R.id.action_back, R.id.action_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.action_right:
                if (TextUtils.isEmpty(sipAccount)) {
                    showToast("请设置sip帐号");
                } else {
                    Intent intent = new Intent(this, CommunityActivity.class);
                    intent.putExtra("sys", sys);
                    intent.putExtra("isvisbleregion", isVisbleRegion);
                    // Cast so the set is stored as a serializable extra, matching how initParams
                    // reads it back.
                    intent.putExtra("changeStrList", (Serializable) changeStrList);
                    setResult(1, intent);
                    finish();
                }
                break;

        }

    }

    @Override
    public Loader<DevicePresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoder<>(this, new PresenterFactory<DevicePresenter>() {
            @Override
            public DevicePresenter crate() {
                return new DevicePresenter(new IUserAllMode());
            }
        });
    }

    @Override
    public void OnSeekChanged(String uri, int value) {
        InputStream is = new ByteArrayInputStream(sys.getBytes());
        sys = com.ixdavo.yunduijiang.utils.XmlUtils.changeXmlVal(uri, is, value + "");
        changeStrList.add(uri.split("/")[2]);
    }
}
