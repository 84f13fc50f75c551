package com.ixdavo.yunduijiang.base;

/**
 * Presenter base: keeps the view attached by BaseActivity/BaseFragment in onStart until
 * detachView in onDestroy.
 */
public abstract class BaseMvpPresenter<V extends BaseMvpView> implements Presenter<V> {

    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
