/*
 * Lets a view bind to a presenter and later unbind from it.
 */
package com.ixdavo.yunduijiang.base;

public interface Presenter<V extends BaseMvpView> {
    /**
     * 绑定View
     *
     * @param mvpView
     */
    void attachView(V mvpView);


    /**
     * 取消绑定
     */
    void detachView();

}
