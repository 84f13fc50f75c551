/*
 * Praise, comment and retract click callbacks for a list position.
 */
package com.ixdavo.yunduijiang.view.popupwindow;

public interface OnPraiseOrCommentClickListener {
    void onPraiseClick(int position, int type);

    void onCommentClick(int position, int type);

    void onRetractingClick(int position);
}
