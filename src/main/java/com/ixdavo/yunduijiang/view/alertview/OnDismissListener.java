/*
 * Receives the dismissed alert, typed as a plain Object.
 */
package com.ixdavo.yunduijiang.view.alertview;

public interface OnDismissListener {
    /**
     * 消失
     * @param alert
     */
    void onDismiss(Object alert);
}
