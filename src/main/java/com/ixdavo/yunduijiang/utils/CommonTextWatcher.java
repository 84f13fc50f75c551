/*
 * Adapts TextWatcher into a single callback that reports, after each edit, whether the field is
 * non-empty; subclasses implement only onMyTextChanged.
 */
package com.ixdavo.yunduijiang.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框内容变化后回调，isChange为true表示当前有内容
 */
public abstract class CommonTextWatcher implements TextWatcher {

    public CommonTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every edit, not only when emptiness flips.
        onMyTextChanged(s != null && s.length() > 0);
    }

    public abstract void onMyTextChanged(boolean isChange);
}
