/*
 * Attaches itself to one EditText and reports two length states to a callback, along with the
 * field's view id. IS_MIN is reported when the text becomes empty, and IS_MAX when it reaches
 * exactly three characters. Other lengths and the before/during hooks report nothing.
 */
package com.ixdavo.yunduijiang.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class IpTextWatcherUtil implements TextWatcher {
    public static final int IS_MIN = 0;
    public static final int IS_MAX = 1;
    private EditText mEditText;

    public IpTextWatcherUtil(EditText et, OnTextChanged onTextChanged) {
        mEditText = et;
        this.onTextChanged = onTextChanged;
        et.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            onTextChanged.changeText(IS_MIN, mEditText.getId());
        } else if (s.length() == 3) {
            onTextChanged.changeText(IS_MAX, mEditText.getId());
        }
    }

    /**
     * Set in the constructor before addTextChangedListener, so afterTextChanged always finds it
     * assigned.
     */
    private OnTextChanged onTextChanged;

    public interface OnTextChanged {
        void changeText(int flag, int id);
    }
}
