/*
 * Callback for deleting a circle post, given its id and list position.
 */
package com.ixdavo.yunduijiang.views;

public interface OnDelCircleClickListener {
    void onDelCircleClick(long circleId, int position);
}
