/*
 * Callbacks that deliver string-keyed result maps for a general result, a device QR code, and
 * device groups in two separate forms.
 */
package com.ixdavo.yunduijiang.views;

import com.ixdavo.yunduijiang.base.BaseMvpView;

import java.util.Map;

public interface VisitorView extends BaseMvpView {
    void showResult(Map<String, Object> result);

    void showDeviceQrCode(Map<String, Object> result);

    void showDeviceGroupsResult(Map<String, Object> result);
    void showDeviceGroupsHighResult(Map<String, Object> result);

}
