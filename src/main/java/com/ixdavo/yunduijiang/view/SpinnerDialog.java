/*
 * An abstract, generic dialog with a title and a Spinner of items. Subclasses supply each item's
 * label through nameOf and get the result through onOk or onCancel. setDate fills the spinner and
 * keeps the list, so the confirm button can map the selected position back to its item. Neither
 * button closes the dialog by itself, so subclasses call dismiss when they need it closed.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择对话框：列表显示每项的名称，确定时原样返回标题和选中的项。
 */
abstract class SpinnerDialog<T> implements View.OnClickListener {

    private String title;
    /**
     * The list starts empty, so a confirm before setDate finds no item and calls nothing.
     */
    private List<T> list = new ArrayList<>();
    private TextView device_title;
    private Spinner device_sp;
    private View layout;
    public Dialog build;
    private Context mContext;

    SpinnerDialog(Context mContext) {
        this.mContext = mContext;
        layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_spinner, null);
        device_title = (TextView) layout.findViewById(R.id.device_title);
        device_sp = (Spinner) layout.findViewById(R.id.device_sp);
        layout.findViewById(R.id.dialog_changepwd_sure).setOnClickListener(this);
        layout.findViewById(R.id.dialog_changepwd_cancle).setOnClickListener(this);
        build = new Dialog(mContext, R.style.room_dialog);
        build.setContentView(layout);
        Window window = build.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog window to the full width of the default display.
        params.width = display.getWidth();
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        build.setCanceledOnTouchOutside(true);
    }

    public void setDate(String title, List<T> list, int selectedPos) {
        this.title = title;
        // The list is kept as given, and its order must match the names built below, because
        // onClick maps spinner positions back into it.
        this.list = list;
        device_title.setText(title);
        List<String> names = new ArrayList<>();
        for (T bean : list) {
            names.add(nameOf(bean));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        device_sp.setAdapter(adapter);
        // An out-of-range selectedPos, such as -1, leaves the spinner on its default first row.
        if (selectedPos >= 0 && selectedPos < names.size()) {
            device_sp.setSelection(selectedPos);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_changepwd_sure:
                int pos = device_sp.getSelectedItemPosition();
                // getSelectedItemPosition returns -1 when the spinner is empty, so an empty list
                // reports nothing on confirm.
                if (pos >= 0 && pos < list.size()) {
                    onOk(title, list.get(pos));
                }
                break;
            case R.id.dialog_changepwd_cancle:
                onCancel();
                break;
        }
    }

    abstract String nameOf(T bean);

    abstract void onOk(String title, T bean);

    abstract void onCancel();

    public void dismiss() {
        // The isShowing checks make repeated show or dismiss calls do nothing when the dialog is
        // already in that state.
        if (build != null && build.isShowing()) {
            build.dismiss();
        }
    }

    public void show() {
        if (build != null && !build.isShowing()) {
            build.show();
        }
    }
}
