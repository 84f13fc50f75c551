package com.ixdavo.yunduijiang.view.pulltorefreshlayout;

/**
 * 下拉刷新接口
 */
public interface Pullable {

    /**
     * 判断是否还可以下拉
     *
     * @return true or false
     */
    boolean canPullDown();

    /**
     * 判断是否还可以上拉
     *
     * @return true or false
     */
    boolean canPullUp();
}
