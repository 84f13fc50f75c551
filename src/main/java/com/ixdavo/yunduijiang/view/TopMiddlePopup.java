/*
 * A drop-down grid of notice types shown under an anchor view. The package-level factory dropDown
 * builds the same screen-wide grid popup for this class and for MeassageRecordTopPopup. The caller
 * handles item clicks and reports the chosen position back through Refresh, which the adapter uses
 * to mark the item.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.PopupAdapter;
import com.ixdavo.yunduijiang.bean.NoticeTypeBean;

import java.util.List;

/**
 * 公告类型选择弹窗，显示在标题栏下方。
 */
public class TopMiddlePopup {

    private PopupWindow popupWindow;
    private PopupAdapter adapter;

    public TopMiddlePopup(Context context, int screenW, int screenH, AdapterView.OnItemClickListener onItemClickListener, List<NoticeTypeBean> list) {
        adapter = new PopupAdapter(context, list);
        popupWindow = dropDown(context, screenW, onItemClickListener, adapter);
    }

    /** The popup window of a grid of choices as wide as the screen; MeassageRecordTopPopup uses it too. */
    static PopupWindow dropDown(Context context, int screenW, AdapterView.OnItemClickListener onItemClickListener, ListAdapter gridAdapter) {
        View view = LayoutInflater.from(context).inflate(R.layout.top_popup, null);
        GridView gridView = (GridView) view.findViewById(R.id.popup_gv);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(onItemClickListener);
        // The popup is focusable, so it takes key events and the back key closes it. Its height
        // wraps the grid's content.
        PopupWindow window = new PopupWindow(view, screenW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // setOutsideTouchable only closes the popup on outside taps when a background drawable is
        // set. 0x50000000 is translucent black.
        window.setBackgroundDrawable(new ColorDrawable(0x50000000));
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        return window;
    }

    public void show(View anchor, Context context) {
        // showAsDropDown is skipped while the popup is visible, so repeated taps on the anchor
        // don't show it again.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    public void Refresh(int position) {
        adapter.refreshState(position);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
