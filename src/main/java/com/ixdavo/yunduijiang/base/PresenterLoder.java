package com.ixdavo.yunduijiang.base;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * Loader that keeps a screen's presenter: it is created once through the factory and delivered
 * each time the loader starts, so it outlives configuration changes.
 */
public class PresenterLoder<P extends Presenter> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private P presenter;

    public PresenterLoder(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            presenter = factory.crate();
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        presenter = null;
    }
}
