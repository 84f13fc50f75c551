/*
 * Callback receiving the selections of three linked options at once.
 */
package com.ixdavo.yunduijiang.view.picker;

public interface OnMoreItemPickListener<T> {
    void onItemPicked(T option1st, T option2st, T option3st);
}
