/*
 * Callback for item clicks, passing the source object and clicked position.
 */
package com.ixdavo.yunduijiang.view.alertview;

/**
 * item点击事件
 */
public interface OnItemClickListener {

    void onItemClick(Object object, int position);
}
