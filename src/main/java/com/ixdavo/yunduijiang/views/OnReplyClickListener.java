/*
 * Reply click callback passing circle position, replyBuBuyerId and comment position.
 */
package com.ixdavo.yunduijiang.views;

public interface OnReplyClickListener {
    void onReplyClick(int circlePosition, String replyBuBuyerId, int commentPosition);
}
