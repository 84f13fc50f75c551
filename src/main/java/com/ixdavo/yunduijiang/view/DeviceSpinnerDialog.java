/*
 * Adapts the generic SpinnerDialog to OpptionBean items. The nameOf, onOk and onCancel hooks are
 * implemented here, and the ok and cancel hooks forward to the listener given at construction.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;

import com.ixdavo.yunduijiang.bean.OpptionBean;

/**
 * 设备参数的下拉选择对话框：列表显示 getOpptionVal。
 */
public class DeviceSpinnerDialog extends SpinnerDialog<OpptionBean> {

    private OnSpinnerOkListener listener;

    public interface OnSpinnerOkListener {
        void onSpinnerOkClick(String title, OpptionBean bean);

        void onSpinnerCancle();
    }

    public DeviceSpinnerDialog(Context mContext, OnSpinnerOkListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    String nameOf(OpptionBean bean) {
        return bean.getOpptionVal();
    }

    @Override
    void onOk(String title, OpptionBean bean) {
        // The listener must be non-null, because it is dereferenced without a check in both
        // forwarding hooks.
        listener.onSpinnerOkClick(title, bean);
    }

    @Override
    void onCancel() {
        listener.onSpinnerCancle();
    }
}
