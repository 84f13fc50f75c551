package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixdavo.yunduijiang.R;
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
        View view = LayoutInflater.from(context).inflate(R.layout.top_popup, null);
        GridView gridView = (GridView) view.findViewById(R.id.popup_gv);
        adapter = new PopupOpenDoorAdapter(context, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(onItemClickListener);
        popupWindow = new PopupWindow(view, screenW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    public void show(View anchor, Context context) {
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
