/*
 * Shows the user's keys as a drag-reorderable list and remembers the top entry as the default.
 * initParams reads the stored default key and the user, house and token values from shared
 * preferences, then asks the presenter for the keys. The presenter answers through showResult,
 * which sorts the device list around the stored default and fills the list view. Dragging an item
 * calls onChange, which reorders the list and stores the device number of the new first entry so
 * the next load puts it first. The other view callbacks do nothing here.
 */
package com.ixdavo.yunduijiang.ui.activity;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.MyKeyAdpter;
import com.ixdavo.yunduijiang.base.BaseActivity;
import com.ixdavo.yunduijiang.base.PresenterFactory;
import com.ixdavo.yunduijiang.base.PresenterLoder;
import com.ixdavo.yunduijiang.bean.DevicesBean;
import com.ixdavo.yunduijiang.bean.MyKeyBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.model.IUserAllMode;
import com.ixdavo.yunduijiang.presenter.MyKeyPresenter;
import com.ixdavo.yunduijiang.view.CanDragListView;
import com.ixdavo.yunduijiang.views.MyKeyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MyKeyActivity extends BaseActivity<MyKeyPresenter, MyKeyView> implements MyKeyView, CanDragListView.OnChanageListener
{
    @BindView(R.id.action_back)
    ImageButton action_back;       //返回
    @BindView(R.id.action_title)
    TextView action_title;         //标题
    @BindView(R.id.my_key_lv)
    CanDragListView my_key_lv;
    /**
     * Read once in initParams. onChange writes a new preference but does not update this field, so
     * a later result on the same screen still sorts by the old value.
     */
    private String default_enter_cell_key;
    private MyKeyAdpter adpter;
    /**
     * Starts empty. Each successful result replaces it with a sorted list, and onChange reorders
     * it in place.
     */
    private List<DevicesBean> devicesList = new ArrayList<>();
    @BindView(R.id.my_key_empty_llay)
    LinearLayout my_key_empty_llay;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_my_key;   //注意这里是布局文件的资源id
    }

    @Override
    protected void initParams()
    {
        default_enter_cell_key = getStringShareValue("default_enter_cell_key");//如果有默认小区从本地取  如果没有默认取数据第一条
        String sharePrefaerance_token = getStringShareValue("ixdavo_share_app_uuid");
        String userid = getStringShareValue("ixdavo_share_app_user_id");
        String app_house_id = getStringShareValue("ixdavo_share_app_house_id");

        // The keys arrive later through showResult, whose sort uses the default key read above.
        presenter.getMyUserKey(mContext, app_house_id, userid, sharePrefaerance_token);//获取我的钥匙
    }

    @Override
    protected void initView()
    {
        action_back.setVisibility(View.VISIBLE);
        action_title.setText("\u94a5\u5319\u7ba1\u7406");
        // Registers this activity so that drag reorders reach onChange.
        my_key_lv.setOnChangeListener(this);
    }

    @Override
    public void showResult(Map<String, Object> data)
    {

        if (data != null)
        {
            // A result map carries a status tag and, on success, the payload. A missing or empty
            // tag is ignored, and a network-error tag leaves the screen unchanged.
            String ixdavo_resultTag = (String) data.get("ixdavo_resultTag");
            if (!TextUtils.isEmpty(ixdavo_resultTag))
            {
                if (ixdavo_resultTag.equals(HttpResultCodeConstants.SUCCESS))
                {
                    MyKeyBean mybean = (MyKeyBean) data.get("ixdavo_result_data");
                    // onChange later reorders this same field and then tells the adapter to
                    // redraw.
                    devicesList = mybean.getSortDevices(default_enter_cell_key);//我的钥匙排序
                    // The adapter and empty view are set up only on the first successful result;
                    // later results hand the adapter the new list.
                    if (adpter == null)
                    {
                        adpter = new MyKeyAdpter(mContext, devicesList);
                        my_key_lv.setAdapter(adpter);
                        my_key_lv.setEmptyView(my_key_empty_llay);
                    }
                    else
                    {
                        adpter.refreshDate(devicesList);
                    }
                }
                else if (ixdavo_resultTag.equals(HttpResultCodeConstants.NET_ERR))
                {
                }
            }
        }

    }

    @Override
    public void showCallOpen(Map<String, Object> data)
    {

    }

    @Override
    public void showUnlock(Map<String, Object> data)
    {

    }

    @Override
    public void showElevatorControl(Map<String, Object> data)
    {

    }

    @Override
    public void showUserHousehold(Map<String, Object> data)
    {

    }

    @Override
    public void showRefreshDevices(Map<String, Object> data)
    {

    }

    @OnClick({R.id.action_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.action_back:
                defaultFinish();
                break;
        }
    }

    /**
     * 获取自定义Presenter
     */
    @Override
    public Loader<MyKeyPresenter> onCreateLoader(int id, Bundle args)
    {
        //自定义PresenterLoder
        return new PresenterLoder<>(this, new PresenterFactory<MyKeyPresenter>()
        {
            @Override
            public MyKeyPresenter crate()
            {
                // Each loader builds its presenter around a new IUserAllMode model.
                return new MyKeyPresenter(new IUserAllMode());
            }
        });
    }

    /**
     * 重写改变的方法
     *
     * @param fromPosition 表示移动项原来的位置.
     * @param toPosition   表示移动项当前的位置.
     */
    @Override
    public void onChange(int fromPosition, int toPosition) {
        // Moving one step at a time keeps the other items in their order. For example, moving from
        // 1 to 3 swaps (1,2) and then (2,3), so the dragged item lands at 3 and the former items 2
        // and 3 move up to 1 and 2. Equal positions change nothing.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(devicesList, i, i + 1);
            }
        } else if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(devicesList, i, i - 1);
            }
        }
        adpter.notifyDataSetChanged();
        // The first device's number is saved as the default only when the list holds more than one
        // device.
        if (devicesList!=null && devicesList.size()>1){
            DevicesBean devicesBean = devicesList.get(0);
            String deviceNum = devicesBean.getDeviceNum();
            setStringShareValue("default_enter_cell_key", deviceNum);
        }
    }

}
