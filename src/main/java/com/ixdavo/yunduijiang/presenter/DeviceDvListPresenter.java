/*
 * Presenter that binds a DeviceDvListView and keeps the IUserAllMode passed to its constructor;
 * getDeviceDvList has an empty body, so neither the model nor the view is touched.
 */
package com.ixdavo.yunduijiang.presenter;

import com.ixdavo.yunduijiang.base.BaseMvpPresenter;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.views.DeviceDvListView;

public class DeviceDvListPresenter extends BaseMvpPresenter<DeviceDvListView> {

    private IUserAllMode usermodel;

    public DeviceDvListPresenter(IUserAllMode userallmodel) {
        this.usermodel = userallmodel;
    }

    public void getDeviceDvList( ){
    }
}
