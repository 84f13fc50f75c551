/*
 * Builds a screen-wide drop-down filter with an "all" text button and two grids, one of complaint
 * statuses and one of complaint types, each with its own adapter. Every click goes straight to a
 * listener the caller passes in. The popup keeps no selection of its own, so the caller reports
 * the current choice back through Refresh.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.PopupMyComplaintRecordAdapter;
import com.ixdavo.yunduijiang.adpter.PopupMyComplaintTypeAdapter;
import com.ixdavo.yunduijiang.bean.CommunityComplaintTypeBean;

import java.util.List;

/**
 * 投诉记录筛选弹窗：“全部”、状态列表、类型列表。Refresh 的位置为 -1 表示不选。
 */
public class MyComplaintPopup {

    private PopupWindow popupWindow;
    private TextView pop_complaint_all_tv;
    private PopupMyComplaintRecordAdapter statusAdapter;
    private PopupMyComplaintTypeAdapter typeAdapter;

    public MyComplaintPopup(Context context, int screenW, int screenH,
                            AdapterView.OnItemClickListener statusClick,
                            AdapterView.OnItemClickListener typeClick,
                            View.OnClickListener allClick,
                            List<CommunityComplaintTypeBean.ComplainStatusListBean> statusList,
                            List<CommunityComplaintTypeBean.ComplainTypeListBean> typeList) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_my_complaint, null);
        pop_complaint_all_tv = (TextView) view.findViewById(R.id.pop_complaint_all_tv);
        pop_complaint_all_tv.setOnClickListener(allClick);
        GridView statusGv = (GridView) view.findViewById(R.id.pop_complaint_status_gv);
        statusAdapter = new PopupMyComplaintRecordAdapter(context, statusList);
        statusGv.setAdapter(statusAdapter);
        statusGv.setOnItemClickListener(statusClick);
        GridView typeGv = (GridView) view.findViewById(R.id.pop_complaint_type_gv);
        typeAdapter = new PopupMyComplaintTypeAdapter(context, typeList);
        typeGv.setAdapter(typeAdapter);
        typeGv.setOnItemClickListener(typeClick);
        // The popup is focusable, as wide as screenW and only as tall as its content, so it takes
        // key input and the back key closes it.
        popupWindow = new PopupWindow(view, screenW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 0x50000000 is translucent black behind the grids. A background drawable is needed for
        // setOutsideTouchable to close the popup when the user taps outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    public TextView getPop_complaint_all_tv() {
        return pop_complaint_all_tv;
    }

    public void show(View anchor, Context context) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * Both grids are refreshed on every call. To change one filter, the caller must still pass the
     * other grid's current position, or -1 to clear it.
     */
    public void Refresh(int statusPosition, int typePosition) {
        statusAdapter.refreshState(statusPosition);
        typeAdapter.refreshState(typePosition);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
