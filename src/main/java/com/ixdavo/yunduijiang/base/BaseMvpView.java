/*
 * View callbacks a presenter uses for loading state and error messages.
 */
package com.ixdavo.yunduijiang.base;

public interface BaseMvpView {
    /**
     * 显示加载
     */
    void showLoding(String msg);

    /**
     * 隐藏加载
     */
    void hideLoding();

    /**
     * 显示错误
     */
    void showErr(String err);
}
