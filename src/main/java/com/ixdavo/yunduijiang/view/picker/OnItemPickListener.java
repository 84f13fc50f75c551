/*
 * Callback receiving the chosen item together with its index.
 */
package com.ixdavo.yunduijiang.view.picker;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
