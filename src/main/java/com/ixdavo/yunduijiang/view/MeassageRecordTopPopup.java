/*
 * Wraps a screen-wide drop-down grid of door-opening types built by TopMiddlePopup.dropDown. It
 * keeps the adapter so the caller can move the highlighted item later through Refresh.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ixdavo.yunduijiang.adpter.PopupOpenDoorAdapter;
import com.ixdavo.yunduijiang.bean.OpenDoorTypeList;

import java.util.List;

/**
 * 开门方式筛选弹窗，显示在标题栏下方。
 */
public class MeassageRecordTopPopup {

    private PopupWindow popupWindow;
    private PopupOpenDoorAdapter adapter;

    public MeassageRecordTopPopup(Context context, int screenW, int screenH, AdapterView.OnItemClickListener onItemClickListener, List<OpenDoorTypeList> list) {
        adapter = new PopupOpenDoorAdapter(context, list);
        popupWindow = TopMiddlePopup.dropDown(context, screenW, onItemClickListener, adapter);
    }

    public void show(View anchor, Context context) {
        // The guard stops a second show call from re-anchoring a popup that is already visible.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * The position goes straight to the adapter's refreshState, which marks the item; the popup
     * stays as it is.
     */
    public void Refresh(int position) {
        adapter.refreshState(position);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
