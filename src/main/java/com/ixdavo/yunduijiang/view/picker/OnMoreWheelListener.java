/*
 * Separate callbacks for scrolling each of three wheels, passing index and text.
 */
package com.ixdavo.yunduijiang.view.picker;

public interface OnMoreWheelListener {

    void onFirstWheeled(int index, String item);

    void onSecondWheeled(int index, String item);

    void onThirdWheeled(int index, String item);
}
