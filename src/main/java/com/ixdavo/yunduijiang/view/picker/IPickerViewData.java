/*
 * Supplies the text a picker wheel shows for a data item.
 */
package com.ixdavo.yunduijiang.view.picker;

public interface IPickerViewData {
    String getPickerViewText();
}
