/*
 * Shows a full-screen popup anchored to the bottom of the window, with a number picker filled from
 * a string array, and reports the chosen zero-based position through OnCheck when confirm is
 * pressed. Building the object dims the host activity at once. The dismiss listener restores full
 * opacity after any dismissal: cancel, confirm, a tap above the panel or an outside touch. Call
 * show after construction.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixdavo.yunduijiang.R;

/**
* @Description: 设备电梯Pwind
*/
public class DeviceRepairPoPwind  {

	public PopupWindow popwindow;
	private View view;
	
	/**
	 * Zero-based position in mList; it stays 0 if the picker is never moved, so confirming without
	 * scrolling reports the first entry.
	 */
	private int index=0;//记录选择下标
	private Activity  mActivity;
	private String[] mList;
	
	public DeviceRepairPoPwind(Activity mActivity,final Context context,String[] mlist,final OnCheck listent) {
		this.mActivity=mActivity;
		this.mList=mlist;
		popwindow = new PopupWindow(context);		
		view = LayoutInflater.from(context).inflate(R.layout.view_elevator_controol, null);
	
		popwindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popwindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(0x50000000);
		popwindow.setBackgroundDrawable(dw);
		popwindow.setFocusable(true);
		popwindow.setOutsideTouchable(true);
		popwindow.setContentView(view);
		popwindow.setAnimationStyle(com.ixdavo.yunduijiang.R.style.mypopwindow_anim_style);
		// The dim is applied here rather than in show; popupDismissListener sets it back to 1.
		backgroundAlpha(mActivity,0.5f);
		popwindow.setOnDismissListener(new popupDismissListener());
		view.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// Read on each touch so it uses the current layout; a touch that ends above the
				// picker panel's top edge closes the popup, and returning true consumes every
				// touch on the content view.
				int height = view.findViewById(R.id.pop_camera_layout).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dissmiss();
					}
				}				
				return true;
			}
		});

		view.findViewById(R.id.elevator_picker_cancel_btn).setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {  
            	dissmiss(); 
            }  
        });
		view.findViewById(R.id.elevator_picker_sure_btn).setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {  
            	// The popup closes before the listener receives the index.
            	dissmiss();
            	listent.back(index);
            }
             
        });
		NumberPickerView viewById = view.findViewById(R.id.elevator_picker_view);
		viewById.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
				// Subtracting the minimum turns the picker value into an array position, e.g.
				// minimum 1 and newVal 3 give index 2.
				index=newVal-picker.getMinValue();
			}
		});
		viewById.refreshByNewDisplayedValues(mList,null);
		
	}

	public void dissmiss(){
		if (popwindow != null && popwindow.isShowing()) {
			popwindow.dismiss();
		}
	}
	/**
	 * Sets the alpha of the whole activity window: 0.5 dims it and 1 restores it.
	 */
	public void backgroundAlpha(Activity context,float bgAlpha) {
		android.view.WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().setAttributes(lp);
	}
	class popupDismissListener implements PopupWindow.OnDismissListener {

		
		@Override
		public void onDismiss() {
			backgroundAlpha(mActivity,1f);

		}

	}

	/**
	 * Does nothing if already showing.
	 */
	public void show(View v){
		if (popwindow != null) {
			if (!popwindow.isShowing()) {
				popwindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	public interface  OnCheck{
		public void back(int position);
	}


	
}
