/*
 * Edits one setting of a device configuration in a centered dialog. setDate picks the XmlLabelBean
 * at a group/child position, and setUi shows one input form for it and records that form in
 * uitype: read-only text, a text or number field, a four-box IP editor, a spinner or a radio pair.
 * On confirm, setResultList reads the form and stores the shown value on the bean. It then
 * converts spinner and radio picks to the key the XML needs, rewrites the sys XML string through
 * XmlUtils and adds a URI segment to the caller's change set. All three go back through
 * OnKeyEntrustListener; cancel only notifies the listener.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DeviceSpannerAdapter;
import com.ixdavo.yunduijiang.bean.OpptionBean;
import com.ixdavo.yunduijiang.bean.XmlLabelBean;
import com.ixdavo.yunduijiang.bean.XmlUiBean;
import com.ixdavo.yunduijiang.utils.IpTextWatcherUtil;
import com.ixdavo.yunduijiang.utils.XmlUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DeviceSettingDialog implements View.OnClickListener, IpTextWatcherUtil.OnTextChanged {
    private View layout;
    private LayoutInflater inflater;
    public Dialog build;
    private RadioGroup device_radio1_gp;
    private RadioButton device_radio1_cb;
    private RadioButton device_radio2_cb;
    private RadioButton device_radio3_cb;
    private Spinner device_sp;
    private EditText device_et;
    private LinearLayout device_ip_ll;
    private EditText device_ip1_et;
    private EditText device_ip2_et;
    private EditText device_ip3_et;
    private EditText device_ip4_et;
    private TextView device_tv;
    /**
     * The label being edited; setDate replaces it, and confirm overwrites its mapVal.
     */
    private XmlLabelBean xmlLabelBeen;

    private List<OpptionBean> opptionList;
    private DeviceSpannerAdapter deviceSpannerAdapter;
    /**
     * Owned by the caller and passed in through setDate; confirm adds to this same set.
     */
    private Set<String> changeStrList;
    private OnKeyEntrustListener listener;
    /**
     * The whole configuration XML as text. It must be set by setDate before confirm, and each
     * confirm replaces it with the rewritten XML.
     */
    private String sys;
    private List<XmlUiBean> xuilist;
    private TextView mCancleTv;
    private TextView mYesTv;
    private Context mContext;
    private IpTextWatcherUtil[] mTextWatcher;
    /**
     * Records which form setUi showed; setResultList switches on it to know which view to read.
     */
    private String uitype;
    /**
     * Keywords matched against the label's type and attributes; TEXTVIEW_READ holds the same text
     * as TEXTVIEW. Being final fields set from literals, they are constants and can serve as
     * switch case labels.
     */
    private final String TEXTVIEW = "TEXTVIEW";
    private final String TEXTVIEW_READ = "TEXTVIEW";
    private final String TEXTVIEW_EDIT = "TEXTVIEW_EDIT";
    private final String TEXTVIEW_IP = "TEXTVIEW_IP";
    private final String SPINNER = "SPINNER";
    private final String RADIO = "RADIO";
    private final String NUMBER = "number";
    private final String TRUE = "true";
    private final String STRING = "string";
    private final String UI = "UI";
    private final String FW = "FW";
    private String titles;
    private TextView device_title;

    /**
     * Views and dialog are built at once, but the content stays blank until setDate is called.
     */
    public DeviceSettingDialog(Context mContext, OnKeyEntrustListener listener) {
        this.xmlLabelBeen = new XmlLabelBean();
        this.xuilist = new ArrayList<>();
        this.mContext = mContext;
        this.listener = listener;
        initView();
        initDialog();
    }

    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_device, null);
        device_title = layout.findViewById(R.id.device_title);
        device_radio1_gp = layout.findViewById(R.id.device_radio1_gp);
        device_radio1_cb = layout.findViewById(R.id.device_radio1_cb);
        device_radio2_cb = layout.findViewById(R.id.device_radio2_cb);
        device_radio3_cb = layout.findViewById(R.id.device_radio3_cb);
        device_sp = layout.findViewById(R.id.device_sp);
        device_et = layout.findViewById(R.id.device_et);
        device_ip_ll = layout.findViewById(R.id.device_ip_ll);
        device_ip1_et = layout.findViewById(R.id.device_ip1_et);
        device_ip2_et = layout.findViewById(R.id.device_ip2_et);
        device_ip3_et = layout.findViewById(R.id.device_ip3_et);
        device_ip4_et = layout.findViewById(R.id.device_ip4_et);
        device_tv = layout.findViewById(R.id.device_tv);
        mYesTv = layout.findViewById(R.id.dialog_changepwd_sure);
        mCancleTv = layout.findViewById(R.id.dialog_changepwd_cancle);

        mYesTv.setOnClickListener(this);
        mCancleTv.setOnClickListener(this);

    }

    /**
     * The dialog is centered and as wide as the display. Its transparent background leaves only
     * the inflated layout visible, and touching outside cancels it.
     */
    private void initDialog() {
        build = new Dialog(mContext, R.style.room_dialog);
        build.setContentView(layout);
        Window window = build.getWindow();
        window.setGravity(Gravity.CENTER);
        //得到屏幕的宽
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = display.getWidth();
        params.width = width;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        build.setCanceledOnTouchOutside(true);
    }

    /**
     * Precondition: groupPosition and childPosition must index an existing label. The title also
     * drives the per-title conversions in setUi and setResultList.
     */
    public void setDate(String title, List<XmlUiBean> xuilist, int groupPosition, int childPosition, String sys, Set<String> changeStrList) {
        this.xuilist = xuilist;
        this.sys = sys;
        titles = title;
        this.changeStrList = changeStrList;
        xmlLabelBeen = xuilist.get(groupPosition).getXmlLabelBeenList().get(childPosition);
        device_title.setText(title);
        setUi();
    }

    /**
     * Each of the four visibility helpers shows one input container, hides the others and sets
     * uitype to match; setUi may adjust visibility afterwards, as in the IP case.
     */
    private void setTextVisitor() {
        device_radio1_gp.setVisibility(View.GONE);
        device_sp.setVisibility(View.GONE);
        device_et.setVisibility(View.GONE);
        device_ip_ll.setVisibility(View.GONE);
        device_tv.setVisibility(View.VISIBLE);
        uitype = TEXTVIEW;
    }

    private void setEditVisitor() {
        device_radio1_gp.setVisibility(View.GONE);
        device_sp.setVisibility(View.GONE);
        device_et.setVisibility(View.VISIBLE);
        device_ip_ll.setVisibility(View.GONE);
        device_tv.setVisibility(View.GONE);
        uitype = TEXTVIEW_EDIT;
    }

    private void setSpinnerVisitor() {
        device_radio1_gp.setVisibility(View.GONE);
        device_sp.setVisibility(View.VISIBLE);
        device_et.setVisibility(View.GONE);
        device_tv.setVisibility(View.GONE);
        device_ip_ll.setVisibility(View.GONE);
        uitype = SPINNER;
    }

    private void setRadioVisitor() {
        device_radio1_gp.setVisibility(View.VISIBLE);
        device_sp.setVisibility(View.GONE);
        device_et.setVisibility(View.GONE);
        device_tv.setVisibility(View.GONE);
        device_ip_ll.setVisibility(View.GONE);
        uitype = RADIO;
    }

    /**
     * For TEXTVIEW labels with one attribute, "true" means read-only and "string" means free text.
     * With more attributes, the second-to-last picks the kind and the last gives the maximum
     * length. For example, ["number","5"] gives a numeric field limited to 5 characters.
     */
    private void setUi() {
        switch (xmlLabelBeen.getType()) {
            case TEXTVIEW:
                int n = xmlLabelBeen.getAttrs().size();
                if (n == 1) {
                    if (TRUE.equals(xmlLabelBeen.getAttrs().get(0))) {
                        setTextVisitor();
                        device_tv.setText(xmlLabelBeen.getMapVal());
                    } else if (STRING.equals(xmlLabelBeen.getAttrs().get(0))) {
                        setEditVisitor();
                        device_et.setInputType(InputType.TYPE_CLASS_TEXT);
                        // Free text from a single "string" attribute is capped at 32 characters.
                        device_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        device_et.setText(xmlLabelBeen.getMapVal());
                        // Puts the cursor after the prefilled text.
                        device_et.setSelection(xmlLabelBeen.getMapVal().length());

                    }

                } else {
                    setEditVisitor();
                    if (NUMBER.equals(xmlLabelBeen.getAttrs().get(n - 2))) {//数字
                        device_et.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // The last attribute is parsed as the length limit; for example "15"
                        // allows 15 characters.
                        device_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(xmlLabelBeen.getAttrs().get(n - 1)))});
                        device_et.setText(xmlLabelBeen.getMapVal());
                        device_et.setSelection(xmlLabelBeen.getMapVal().length());
                    } else if (STRING.equals(xmlLabelBeen.getAttrs().get(n - 2))) {
                        //设备设置中sys/gid选择不可编辑
                        String uri = xmlLabelBeen.getUri();
                        // This URI is shown read-only even though its attribute says string.
                        if ("/sys/gid".equals(uri)) {
                            setTextVisitor();
                            device_tv.setText(xmlLabelBeen.getMapVal());
                        } else {
                            device_et.setInputType(InputType.TYPE_CLASS_TEXT);
                            device_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(xmlLabelBeen.getAttrs().get(n - 1)))});
                            device_et.setText(xmlLabelBeen.getMapVal());
                            device_et.setSelection(xmlLabelBeen.getMapVal().length());
                        }

                    } else if (TRUE.equals(xmlLabelBeen.getAttrs().get(n - 2))) {//ip
                        // "true" in the second-to-last slot means an IP address. setEditVisitor
                        // already ran, so the single edit box is hidden again, the IP row is
                        // shown, and uitype is overridden afterwards.
                        device_et.setVisibility(View.GONE);
                        device_ip_ll.setVisibility(View.VISIBLE);
                        initIpTextWatcherUtil();
                        setIPData();
                        uitype = TEXTVIEW_IP;

                    } else if (UI.equals(xmlLabelBeen.getAttrs().get(n - 2)) || FW.equals(xmlLabelBeen.getAttrs().get(n - 2))) {//UI、FW按TEXTVIEW逻辑
                        // UI and FW values are shown read-only.
                        setTextVisitor();
                        device_tv.setText(xmlLabelBeen.getMapVal());
                    }
                }
                break;
            case SPINNER:
                setSpinnerVisitor();
                opptionList = new ArrayList<>();
                int j = 0;
                // The "请选择" entry is skipped. j counts only kept entries, so the value lists are
                // indexed without it: with options ["请选择","A","B"], A takes value index 0 and B
                // takes index 1.
                for (int i = 0; i < xmlLabelBeen.getOptions().size(); i++) {
                    if (!"请选择".equals(xmlLabelBeen.getOptions().get(i))) {
                        String opptionVal;
                        // The value comes from functionMap if present, otherwise from
                        // optionsValue, otherwise "0".
                        if (xmlLabelBeen.getFunctionMap() == null) {
                            if(xmlLabelBeen.getOptionsValue()==null)
                                opptionVal="0";
                            else
                                opptionVal=xmlLabelBeen.getOptionsValue().get(j);
                        } else
                            opptionVal = xmlLabelBeen.getFunctionMap().get(j);

                        opptionList.add(new OpptionBean(xmlLabelBeen.getOptions().get(i),opptionVal , "0"));
                        j++;
                    }
                }
                deviceSpannerAdapter = new DeviceSpannerAdapter(mContext, opptionList);
                device_sp.setAdapter(deviceSpannerAdapter);
                try {
                    // mapKey is used as the spinner position. For the "人脸识别" title, a stored
                    // threshold larger than the option count is mapped to a band: up to 60 gives
                    // 0, 61–75 gives 1 and 76–80 gives 2. For example, 70 with three options
                    // becomes position 1; values above 80 are kept as they are.
                    int k = Integer.parseInt(xmlLabelBeen.getMapKey());
                    if ("人脸识别".equals(titles)){
                        if (k>opptionList.size()){
                            if (k<=60)
                                k=0;
                            else if (k<=75 && k>60)
                                k=1;
                            else if (k<=80 && k>75)
                                k=2;
                        }
                    }
                    device_sp.setSelection(k, true);
                } catch (Exception e) {
                }
                break;
            case RADIO:
                setRadioVisitor();
                // A key of "1" checks the second button; any other value, including null, checks
                // the first.
                if ("1".equals(xmlLabelBeen.getMapKey()))
                    device_radio2_cb.setChecked(true);
                else
                    device_radio1_cb.setChecked(true);
                // Needs at least two options, and only the first two are used.
                device_radio1_cb.setText(xmlLabelBeen.getOptions().get(0));
                device_radio2_cb.setText(xmlLabelBeen.getOptions().get(1));
                break;
        }
    }

    private void initIpTextWatcherUtil() {
        // Created once per dialog, so repeated setDate calls for IP labels reuse the same four
        // watchers.
        if (mTextWatcher == null) {
            mTextWatcher = new IpTextWatcherUtil[4];
            mTextWatcher[0] = new IpTextWatcherUtil(device_ip1_et, this);
            mTextWatcher[1] = new IpTextWatcherUtil(device_ip2_et, this);
            mTextWatcher[2] = new IpTextWatcherUtil(device_ip3_et, this);
            mTextWatcher[3] = new IpTextWatcherUtil(device_ip4_et, this);
        }
    }

    private void setIPData() {
        String newIp = xmlLabelBeen.getMapVal();
        if (!TextUtils.isEmpty(newIp)) {
            String[] strs = newIp.split("\\.");
            if (strs.length > 3) {
                device_ip1_et.setText(strs[0]);
                device_ip2_et.setText(strs[1]);
                device_ip3_et.setText(strs[2]);
                device_ip4_et.setText(strs[3]);

                device_ip4_et.setFocusable(true);
                device_ip4_et.requestFocus();
                device_ip4_et.setSelection(strs[3].length());
            }
        } else {
            // An empty or null value clears all boxes and focuses the first.
            device_ip1_et.setText("");
            device_ip2_et.setText("");
            device_ip3_et.setText("");
            device_ip4_et.setText("");
            device_ip1_et.requestFocus();
        }
    }

    /**
     * Called by the IP watchers, where id is the box that triggered the call. Type 0 moves focus
     * to the previous box and type 1 to the next, with the cursor at the end of its text. There is
     * no wrapping: the first box has no previous and the fourth has no next, so those ids do
     * nothing.
     */
    @Override
    public void changeText(int type, int id) {
        switch (type) {
            case 0://焦点移到前一个输入框
                if (device_ip4_et.getId() == id) {
                    device_ip3_et.requestFocus();
                    device_ip3_et.setSelection(device_ip3_et.getText().toString().length());
                } else if (device_ip3_et.getId() == id) {
                    device_ip2_et.requestFocus();
                    device_ip2_et.setSelection(device_ip2_et.getText().toString().length());
                } else if (device_ip2_et.getId() == id) {
                    device_ip1_et.requestFocus();
                    device_ip1_et.setSelection(device_ip1_et.getText().toString().length());
                }
                break;

            case 1://焦点移到后一个输入框
                if (device_ip1_et.getId() == id) {
                    device_ip2_et.requestFocus();
                    device_ip2_et.setSelection(device_ip2_et.getText().toString().length());
                } else if (device_ip2_et.getId() == id) {
                    device_ip3_et.requestFocus();
                    device_ip3_et.setSelection(device_ip3_et.getText().toString().length());
                } else if (device_ip3_et.getId() == id) {
                    device_ip4_et.requestFocus();
                    device_ip4_et.setSelection(device_ip4_et.getText().toString().length());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog here; the listener decides that. Confirm writes the
        // result first, so the listener receives the updated sys.
        switch (v.getId()) {
            case R.id.dialog_changepwd_cancle:
                listener.onKeyEntrustCancle();
                break;

            case R.id.dialog_changepwd_sure:
                setResultList();
                listener.onKeyClick(sys, xuilist, changeStrList);
                break;

        }
    }

    private String isZero(String ip) {
        return TextUtils.isEmpty(ip) ? "0" : ip;
    }

    /**
     * 设置返回数据
     */
    private void setResultList() {
        String str = "";
        switch (uitype) {
            case TEXTVIEW:
                // A read-only form returns here, so neither the bean, the XML nor the change set
                // is updated.
                return;
            case TEXTVIEW_EDIT:
                str = device_et.getText().toString();
                break;
            case TEXTVIEW_IP:
                str = isZero(device_ip1_et.getText().toString()) + "." + isZero(device_ip2_et.getText().toString()) + "." + isZero(device_ip3_et.getText().toString()) + "." + isZero(device_ip4_et.getText().toString());
                break;
            case SPINNER:
                OpptionBean selectedItem = (OpptionBean) device_sp.getSelectedItem();
                if (selectedItem == null) {
                    str = "";
                } else if ("人脸识别".equals(titles)) {
                    str = selectedItem.getOpptionsKey();
                    if ("低".equals(str))
                        str = "60";
                    else if ("中".equals(str))
                        str = "75";
                    else if ("高".equals(str))
                        str = "80";
                } else {
                    str = selectedItem.getOpptionsKey();
                }
                break;
            case RADIO:
                if (device_radio1_cb.isChecked()) {
                    str = device_radio1_cb.getText().toString();
                } else if (device_radio2_cb.isChecked())
                    str = device_radio2_cb.getText().toString();
                break;
        }
        // mapVal keeps the displayed value, such as the radio text, while the XML below may
        // receive a converted key.
        xmlLabelBeen.setMapVal(str);
        // A second pass turns spinner and radio picks into the key stored in the XML, starting
        // from "0" if no match is found.
        if (SPINNER.equals(xmlLabelBeen.getType()) || RADIO.equals(xmlLabelBeen.getType())) {
            String key = "0";
            if (SPINNER.equals(uitype)) {
                OpptionBean selectedItem = (OpptionBean) device_sp.getSelectedItem();
                if (selectedItem != null) {
                    str = selectedItem.getOpptionsKey();
                    if ("人脸识别".equals(titles)) {
                        if ("低".equals(str))
                            str = "60";
                        else if ("中".equals(str))
                            str = "75";
                        else if ("高".equals(str))
                            str = "80";
                    } else if ("设备模式".equals(titles)) {
                        // For these titles, a key that is already "0" or "1" is kept, and the
                        // known labels are turned into "0" or "1"; any other label passes through
                        // unchanged.
                        if (!"0".equals(str) && !"1".equals(str)) {
                            if ("单元门口机".equals(str))
                                str = "0";
                            else if ("围墙机".equals(str))
                                str = "1";
                        }
                    } else if ("通讯模式".equals(titles)) {
                        if (!"0".equals(str) && !"1".equals(str)) {
                            if ("顺序模式".equals(str))
                                str = "0";
                            else if ("并行模式".equals(str))
                                str = "1";
                        }
                    } else if ("DHCP".equals(titles)) {
                        if (!"0".equals(str) && !"1".equals(str)) {
                            if ("禁用".equals(str))
                                str = "0";
                            else if ("启用".equals(str))
                                str = "1";
                        }
                    } else if ("功能开关".equals(titles)) {
                        if (!"0".equals(str) && !"1".equals(str)) {
                            if ("禁用".equals(str))
                                str = "0";
                            else if ("启用".equals(str))
                                str = "1";
                        }
                    } else if ("活体检测".equals(titles)) {
                        if (!"0".equals(str) && !"1".equals(str)) {
                            if ("禁用".equals(str))
                                str = "0";
                            else if ("启用".equals(str))
                                str = "1";
                        }
                    } else {
                        // For other titles, the key becomes the index of the matching entry in the
                        // full options list, which still includes "请选择" if present. The last match
                        // wins and no match gives "0"; for example, options ["请选择","A","B"] with
                        // "B" selected give "2".
                        for (int i = 0; i < xmlLabelBeen.getOptions().size(); i++) {
                            if (str.equals(xmlLabelBeen.getOptions().get(i))) {
                                key = i + "";
                            }
                        }
                        str = key;
                    }
                } else {
                    // With nothing selected, str is still the empty string from the first switch,
                    // so it becomes "0" unless an option is empty.
                    for (int i = 0; i < xmlLabelBeen.getOptions().size(); i++) {
                        if (str.equals(xmlLabelBeen.getOptions().get(i))) {
                            key = i + "";
                        }
                    }
                    str = key;
                }
            } else {
                // Radio labels map the checked button's text to its option index; for example,
                // options ["off","on"] with the second button checked give "1".
                for (int i = 0; i < xmlLabelBeen.getOptions().size(); i++) {
                    if (str.equals(xmlLabelBeen.getOptions().get(i))) {
                        key = i + "";
                    }
                }
                str = key;
            }
        }

        // sys must be non-null here; the XML is re-read from its bytes in the platform default
        // charset and replaced by the rewritten document.
        InputStream is = new ByteArrayInputStream(sys.getBytes());
        sys = XmlUtils.changeXmlVal(xmlLabelBeen, is, str);
        // Records the third element of the URI split on "/", e.g. "/sys/gid" gives "gid"; a
        // setting edited twice appears once in the set.
        changeStrList.add(xmlLabelBeen.getUri().split("/")[2]);
    }

    /**
     * Only dismisses a dialog that is showing.
     */
    public void dismiss() {
        if (build != null && build.isShowing()) {
            build.dismiss();
        }
    }

    public void show() {
        // Does nothing if the dialog is already showing; setDate should come first so the form has
        // content.
        if (build != null && !build.isShowing()) {
            build.show();
        }
    }

    /**
     * 对外的监听接口
     */
    public interface OnKeyEntrustListener {
        /**
         * Receives the rewritten XML, the same list passed to setDate (whose label bean has been
         * changed), and the change set.
         */
        void onKeyClick(String sys, List<XmlUiBean> xuilist, Set<String> changeStrList);

        void onKeyEntrustCancle();
    }
}
