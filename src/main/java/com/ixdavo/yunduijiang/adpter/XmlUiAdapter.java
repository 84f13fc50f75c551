/*
 * Drives an expandable list of device configuration labels: each XmlUiBean is a group showing its
 * title, and getChildView draws each XmlLabelBean child according to its type. Seek labels are
 * edited in place and report the final value with the label's uri when dragging stops. Spinner and
 * radio labels have their stored value turned into option text by setSpinnerKey and setRadioKey,
 * which also record the chosen index in mapKey. Every non-seek row reports its group and child
 * position when tapped. buildingId, unitId, sys and deviceType are only stored by the constructor.
 */
package com.ixdavo.yunduijiang.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.XmlLabelBean;
import com.ixdavo.yunduijiang.bean.XmlUiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备配置：分组为XmlUiBean的标题，子项为各配置标签。
 * SPINNER/RADIO标签把配置里的原始值换成选项文字显示，并把选中项的序号写入mapKey（DeviceSettingDialog据此预选）；
 * SEEKBAR标签直接拖动修改，松手后回调OnSeekChanged(uri, 值)；其余标签点击回调OnXmlCallBacl打开修改对话框。
 */
public class XmlUiAdapter extends BaseExpandableListAdapter {

    /**
     * Label types are compared against getType(). Any other type, including null, gets the
     * plain-text row.
     */
    private static final String SPINNER = "SPINNER";
    private static final String RADIO = "RADIO";
    private static final String SEEKBAR = "SEEKBAR";
    /**
     * Placeholder option that setSpinnerKey drops before matching and counting positions.
     */
    private static final String PLEASE_SELECT = "请选择";

    private Context mContext;
    private LayoutInflater mInflater;
    private List<XmlUiBean> xmlUiList;
    private String buildingId;
    private String unitId;
    private String sys;
    private String deviceType;
    private OnXmlCallListener onXmlCallListener;
    private OnSeekChangedListener onSeekChangedListener;

    public XmlUiAdapter(Context context, List<XmlUiBean> xmlUiList, String buildingId, String unitId, String sys,
                        OnXmlCallListener onXmlCallListener, OnSeekChangedListener onSeekChangedListener, String deviceType) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.xmlUiList = xmlUiList;
        this.buildingId = buildingId;
        this.unitId = unitId;
        this.sys = sys;
        this.onXmlCallListener = onXmlCallListener;
        this.onSeekChangedListener = onSeekChangedListener;
        this.deviceType = deviceType;
    }

    public List<XmlUiBean> getXmlUiList() {
        return xmlUiList;
    }

    /**
     * Swaps in a new list without redrawing. The list shows it only after the next refresh.
     */
    public void setXmlConfigList(List<XmlUiBean> xmlUiList) {
        this.xmlUiList = xmlUiList;
    }

    @Override
    public int getGroupCount() {
        return xmlUiList != null ? xmlUiList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose label list is null counts as having no children.
        List<XmlLabelBean> children = xmlUiList.get(groupPosition).getXmlLabelBeenList();
        return children != null ? children.size() : 0;
    }

    @Override
    public XmlUiBean getGroup(int groupPosition) {
        return xmlUiList.get(groupPosition);
    }

    @Override
    public XmlLabelBean getChild(int groupPosition, int childPosition) {
        return xmlUiList.get(groupPosition).getXmlLabelBeenList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_xml_ui_group, parent, false);
        }
        TextView titleTv = (TextView) convertView.findViewById(R.id.item_xml_ui_group_tv);
        titleTv.setText(xmlUiList.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_xml_ui_child, parent, false);
        }
        TextView tagTv = (TextView) convertView.findViewById(R.id.item_xml_ui_tag_tv);
        TextView valTv = (TextView) convertView.findViewById(R.id.item_xml_ui_val_tv);
        SeekBar seekBar = (SeekBar) convertView.findViewById(R.id.item_xml_ui_seek);

        final XmlLabelBean bean = getChild(groupPosition, childPosition);
        tagTv.setText(bean.getTag());
        String type = bean.getType();

        // Rows are recycled between seek and non-seek labels, so each branch resets the seek bar's
        // listener and visibility and the row's click handling.
        if (SEEKBAR.equals(type)) {
            seekBar.setVisibility(View.VISIBLE);
            // The old listener is removed first, so a listener bound to the label this row showed
            // before does not see the setMax and setProgress calls here.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setMax(getSeekMax(bean));
            // A value that is not a number starts the bar at 0, while the text still shows the raw
            // value. For example, attrs ending in "255" and value "128" give max 255 and progress
            // 128.
            seekBar.setProgress(parseInt(bean.getMapVal(), 0));
            valTv.setText(bean.getMapVal());
            final TextView finalValTv = valTv;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Shows the live value while dragging. Nothing is saved until the touch ends.
                    finalValTv.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Written back into the bean before the callback, so a rebind of this row
                    // shows the dragged value.
                    bean.setMapVal(String.valueOf(seekBar.getProgress()));
                    if (onSeekChangedListener != null) {
                        onSeekChangedListener.OnSeekChanged(bean.getUri(), seekBar.getProgress());
                    }
                }
            });
            convertView.setOnClickListener(null);
            // setOnClickListener marks the view clickable even with a null listener, so clickable
            // is cleared afterwards and the row no longer takes taps.
            convertView.setClickable(false);
        } else {
            // Cleared so the hidden seek bar no longer refers to a label from an earlier bind.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setVisibility(View.GONE);
            if (SPINNER.equals(type)) {
                valTv.setText(setSpinnerKey(bean));
            } else if (RADIO.equals(type)) {
                valTv.setText(setRadioKey(bean));
            } else {
                valTv.setText(bean.getMapVal());
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onXmlCallListener != null) {
                        onXmlCallListener.OnXmlCallBacl(groupPosition, childPosition);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 下拉选项（去掉"请选择"）中当前值的序号写入mapKey，返回显示的文字。
     * 当前值依次按选项文字、function-map的值、完整选项列表的序号、options-value的值匹配；
     * 都不匹配时mapKey为原值（如人脸识别阈值60/75/80，由对话框换算）。
     */
    private String setSpinnerKey(XmlLabelBean bean) {
        // Without options or a value there is nothing to match, so the raw value, possibly null,
        // becomes both the mapKey and the display text.
        String val = bean.getMapVal();
        List<String> options = bean.getOptions();
        if (options == null || val == null) {
            bean.setMapKey(val);
            return val;
        }
        // kept holds the options without "请选择". fullIndex holds each kept option's position in the
        // full list, so both kept positions and full-list numbers can be turned into a kept index.
        List<String> kept = new ArrayList<>();
        List<Integer> fullIndex = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (!PLEASE_SELECT.equals(options.get(i))) {
                kept.add(options.get(i));
                fullIndex.add(i);
            }
        }
        // For example, options ["请选择","低","高"] give kept ["低","高"] and fullIndex [1,2]. Value "高"
        // matches text and yields mapKey "1" and text "高". Value "2" reaches the numeric step,
        // where fullIndex.indexOf(2) gives 1 and the same result.
        int key = kept.indexOf(val);
        if (key < 0 && bean.getFunctionMap() != null) {
            // Function-map entries are matched by position, and only the first kept.size() of them
            // are checked, so any match is a valid index into kept.
            key = indexIn(bean.getFunctionMap(), val, kept.size());
        }
        if (key < 0) {
            int i = parseInt(val, -1);
            // Negative or non-numeric values skip this step. A number naming the removed "请选择"
            // slot, such as "0" in the example above, is not in fullIndex and stays unmatched.
            if (i >= 0) {
                key = fullIndex.indexOf(i);
            }
        }
        if (key < 0 && bean.getOptionsValue() != null) {
            key = indexIn(bean.getOptionsValue(), val, kept.size());
        }
        if (key < 0) {
            bean.setMapKey(val);
            return val;
        }
        // The stored key counts positions in kept, not in the full options list.
        bean.setMapKey(String.valueOf(key));
        return kept.get(key);
    }

    /**
     * 单选：当前值为选项文字或序号，mapKey为序号（"1"表示第二项），返回显示的文字
     */
    private String setRadioKey(XmlLabelBean bean) {
        // Same null rule as setSpinnerKey: with no options or no value, mapKey and the display
        // text are the raw value.
        String val = bean.getMapVal();
        List<String> options = bean.getOptions();
        if (options == null || val == null) {
            bean.setMapKey(val);
            return val;
        }
        // Radio options are matched as given, with no "请选择" filtering, so the key is a position in
        // the full list. For example, options ["关","开"] with value "开" or "1" give mapKey "1" and
        // text "开".
        int key = options.indexOf(val);
        if (key < 0) {
            int i = parseInt(val, -1);
            // A number outside the option range, such as "5" with two options, stays unmatched and
            // is shown raw.
            if (i >= 0 && i < options.size()) {
                key = i;
            }
        }
        if (key < 0) {
            bean.setMapKey(val);
            return val;
        }
        bean.setMapKey(String.valueOf(key));
        return options.get(key);
    }

    /**
     * Returns the position of the first exact match among the first limit entries, or -1. A limit
     * of 0 or an empty list always returns -1.
     */
    private int indexIn(List<String> values, String val, int limit) {
        for (int j = 0; j < values.size() && j < limit; j++) {
            if (val.equals(values.get(j))) {
                return j;
            }
        }
        return -1;
    }

    /**
     * 拖动条最大值取attrs的最后一项，不是数字时为100
     */
    private int getSeekMax(XmlLabelBean bean) {
        // Only the last entry is read, so attrs ["0","255"] give a max of 255. Having no attrs at
        // all also gives 100.
        List<String> attrs = bean.getAttrs();
        if (attrs != null && attrs.size() > 0) {
            return parseInt(attrs.get(attrs.size() - 1), 100);
        }
        return 100;
    }

    /**
     * Surrounding spaces are ignored. Null, empty, non-numeric or out-of-int-range text returns
     * def instead of throwing.
     */
    private int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Called when a non-seek row is tapped, with that row's group and child position.
     */
    public interface OnXmlCallListener {
        void OnXmlCallBacl(int groupPosition, int childPosition);
    }

    /**
     * Called once per drag, when the touch ends, with the label's uri and the final progress.
     */
    public interface OnSeekChangedListener {
        void OnSeekChanged(String uri, int value);
    }
}
