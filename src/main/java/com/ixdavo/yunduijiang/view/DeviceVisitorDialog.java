/*
 * Adapts SpinnerDialog to DeviceGroupsListBean items. Each item is labelled by its group name, and
 * the ok and cancel hooks are forwarded to the listener supplied in the constructor.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;

import com.ixdavo.yunduijiang.bean.DeviceGroupsListBean;

/**
 * 访客邀请的开门权限选择对话框：列表显示 getDeviceGroupName。
 */
public class DeviceVisitorDialog extends SpinnerDialog<DeviceGroupsListBean> {

    private OnSpinnerOkListener listener;

    public interface OnSpinnerOkListener {
        void onSpinnerOkClick(String title, DeviceGroupsListBean bean);

        void onSpinnerCancle();
    }

    public DeviceVisitorDialog(Context mContext, OnSpinnerOkListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    String nameOf(DeviceGroupsListBean bean) {
        return bean.getDeviceGroupName();
    }

    @Override
    void onOk(String title, DeviceGroupsListBean bean) {
        // The listener is used without a null check, so constructing with null makes these hooks
        // throw NullPointerException.
        listener.onSpinnerOkClick(title, bean);
    }

    @Override
    void onCancel() {
        listener.onSpinnerCancle();
    }
}
