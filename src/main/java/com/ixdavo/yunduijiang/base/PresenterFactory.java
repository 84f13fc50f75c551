/*
 * Creates presenters of type P through crate.
 */
package com.ixdavo.yunduijiang.base;

public interface PresenterFactory<P extends Presenter> {
    /**
     * 创建P层接口
     * @return 需要的presenter
     */
    P crate();

}
