/*
 * Static helpers used across the app's screens: storage and process state checks, a numeric ID
 * built from the device's Android ID, version text, IPv4 and identifier input checks, input width
 * sizing, date reformatting, call duration text and toasts. Server IP reads and writes pass
 * straight through to SystemCurrConfig. Both toast methods share one static Toast, so each call
 * cancels whatever either of them showed last and at most one stays on screen.
 */
package com.ixdavo.yunduijiang.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdavo.yunduijiang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Utility {
	private static MyLogger log = new MyLogger("utility");
	/**
	 * Last toast shown by StartToast or ToastWithPicture, kept so the next call can cancel it
	 * first.
	 */
	private static Toast toast;
	public static String targetIp = null;
	/**
	 * 检测SD卡是否存在
	 * @return
	 */
	public static boolean checkSD() {
		// True only when the state is exactly MEDIA_MOUNTED; a read-only mount reports a different
		// state and gives false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 保存服务端配置的ip SystemConfig
	 * @param server 服务端ip
	 */
	public static void saveServerIP(String server){
		SystemCurrConfig.setSipServer(server);
	}
	
	/**
	 * 获取服务端配置的ip SystemConfig
	 * @return 服务端ip
	 */
	public static String getServerIP(){
		return SystemCurrConfig.getSipServer();
	}
	
	/**
	 * get Android Device ID : AndroidId
	 * @param context
	 * @return
	 */
	public static String getAndroidId(Context context) {
		if (context == null) {
			return null;
		} else {
			String mAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);	
			// For an ID of seven or more characters, keeps the first seven and replaces each
			// letter by its char code minus 96, so an ID starting "a1b2c3d" gives "1122334".
			if(mAndroidId != null && !"".equals(mAndroidId) && mAndroidId.length() >= 7){
				StringBuffer strBuf = new StringBuffer();
				char[] chars = mAndroidId.substring(0, 7).toCharArray();
			    for (char ch : chars) {
			    	if(String.valueOf(ch).matches("[a-zA-Z]")){
			    		strBuf.append((ch-96));
			    	}else{
			    		strBuf.append(ch);
			    	}
			    }
			    return strBuf.toString();
			}else{
				// A null, empty or shorter ID gives seven random digits seeded by the current
				// time, each 0 to 8 because nextInt(9) excludes 9.
				String ranStr = "";
	    		Random ran = new Random(System.currentTimeMillis());  
	    		for(int i=0; i < 7; i++){
	    			ranStr += ran.nextInt(9); 
	    		}	    		
	    		return ranStr;
			}
		}
	}
	
	public static String getAppVersion(Context context){
		String version = "";
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			// Name and code joined by two spaces, e.g. "1.2  5"; stays empty if the package lookup
			// throws.
			version = packageInfo.versionName + "  " + packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	
	/**
	 * ipV4
	 * @param ipStr
	 * @return
	 */
    public static boolean checkIp(String ipStr) {
    	boolean res = false;    	
    	do {
        	if(ipStr == null || ipStr.length() < 1) {
        		return true;
        	}
        	
        	String[] arr = ipStr.replace(".", "-").split("-");
        	if (arr.length == 4) {
            	int[] val = new int[4];
            	try {
            		val[0] = Integer.parseInt(arr[0]);
            		val[1] = Integer.parseInt(arr[1]);
            		val[2] = Integer.parseInt(arr[2]);
            		val[3] = Integer.parseInt(arr[3]);
            	} catch (Exception e) {
            		// A part that does not parse leaves the one-pass loop with res still false.
            		break;
            	}
    			
        		if(val[0] > 0 && val[0] <= 255 && val[3] > 0 && val[3] <= 255) {
        			for(int i = 0; i < 4; i++) {
        				if(val[i] < 0 || val[i] > 255) {return res;}
        			}
        			res = true;
        		}
            }
		} while (false);
    	return res;
    }
    
	/**
	 * Check user input(numbers and letters and underscore)
	 * 
	 * @param str
	 *            inputed string
	 * @return
	 */
	public static boolean checkEditInput(String str) {
		boolean res = false;

		// False for null or empty input or any character outside ASCII letters, digits and
		// underscore: "user_1" passes, "user-1" fails.
		if (str != null && str.length() > 0) {
			char[] chars = str.toCharArray();
			for (char ch : chars) {
				if (!String.valueOf(ch).matches("[A-Za-z0-9_]+")) {
					return res;
				}
			}
			res = true;
		}

		return res;
	}
	
	/**
	 * Resize the input view width on screens narrower than 800px
	 * @param context
	 * @param tv_Name 
	 */	
	public static void resizeInputWidth(Context context, TextView tv_Name, View vw) {
		// Acts only below 800 pixels of screen width. The input gets half of the width left after
		// the 135dp menu and 20px, minus the label estimate and 10px.
		int[] screenSize = DensityUtil.getScreenDimension(context);
		if (screenSize[0] < 800) {
			log.info("Screen width = " + screenSize[0]);
			// LeftMenu Width
			int leftMenuWidth = DensityUtil.dip2px(context, 135);
			log.info("leftMenuWidth = " + leftMenuWidth);
			
			int contentWidth = screenSize[0] - leftMenuWidth - 20;
			log.info("contentWidth = " + contentWidth);
			
			String name = tv_Name.getText().toString();
			int length = name.length();
			// Density is truncated to int before multiplying, so 1.5 counts as 1: a four-character
			// label gives 40, or 80 at density 2.0.
			int textWidth = length * 10 * (int) context.getResources().getDisplayMetrics().density;
			log.info("textWidth = " + textWidth);
					
			// E.g. contentWidth 480 and textWidth 80 give 240 - 80 - 10 = 150.
			int inputWidth = contentWidth / 2 - textWidth - 10;
			log.info("inputWidth = " + inputWidth);
			
			ViewGroup.LayoutParams params = vw.getLayoutParams();
			params.width = inputWidth;
			vw.setLayoutParams(params);
		}
		
	}
	
	/**
	 * Format Snap_Time 
	 */
	public static String changeDate(String pathandname){
		// Twenty characters is exactly the length of the "yyyy/MM/dd  HH:mm:ss" pattern with its
		// two spaces; shorter input throws, and a parse failure returns null. The result uses
		// dashes, with time digits run together.
		String fileNameStr = pathandname.substring(0, 20);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
		String date = null;
		try {
			date = sdf2.format(sdf1.parse(fileNameStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 获取当前系统时间
	 * @param type yyyy年MM月dd日 HH:mm:ss 等等
	 * @return
	 */
	public static String getSysTime(String type) {
		SimpleDateFormat   formatter   =   new SimpleDateFormat(type);   
        Date curDate =new Date(System.currentTimeMillis());//获取当前时间       
        String   time   =   formatter.format(curDate); 		
		return time;
	}
	
	/**
	 * 获取通话时长
	 * @return 通话时长字符串，超过一天时为空
	 */
	@SuppressLint("SimpleDateFormat") 
	public static String callTime(String startTime, String finishTime, Activity activity){		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss"); 
		String length = "";
		try {
			if("".equals(startTime) || startTime == null || "".equals(finishTime) || finishTime == null){
				return length;
			}
			Date start = sdf.parse(startTime);
			Date finish = sdf.parse(finishTime);
			// Both times use the two-space "yyyy/MM/dd  HH:mm:ss" pattern. E.g. 3,725,000 ms
			// splits into 0 days, 1 hour, 2 minutes and 5 seconds and gives "1" hours "2" minutes
			// "5" seconds with the resource labels; zero leading units are dropped. A span of a
			// day or more matches no branch and returns empty, as do empty, null or unparsable
			// times.
			long len = finish.getTime() - start.getTime();
			long day = len / (24 * 60 * 60 * 1000);
			long hour = (len / (60 * 60 * 1000) - day * 24);
			long min = ((len / (60 * 1000)) - day * 24 * 60 - hour * 60);
			long seconds = (len / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
			if(day == 0 && hour == 0 && min == 0){
				length = seconds + activity.getResources().getString(R.string.tv_sec);
			}else if(day == 0 && hour == 0 && min != 0){
				length = min + activity.getResources().getString(R.string.tv_min) +
						seconds + activity.getResources().getString(R.string.tv_sec);
			}else if(day == 0 && hour != 0){
				length = hour + activity.getResources().getString(R.string.tv_hou) +
						min + activity.getResources().getString(R.string.tv_min) +
						seconds + activity.getResources().getString(R.string.tv_sec);
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return length;
	}
	
	/**
	 * The first process named like this package decides: IMPORTANCE_BACKGROUND gives true, any
	 * other importance false. With no such process the result stays false.
	 */
	public static boolean isBackground(Context context) {  
		boolean res = false;
		
        ActivityManager activityManager = (ActivityManager) context  
                .getSystemService(Context.ACTIVITY_SERVICE);  
        List<RunningAppProcessInfo> appProcesses = activityManager  
                .getRunningAppProcesses();  
        for (RunningAppProcessInfo appProcess : appProcesses) {  
            if (appProcess.processName.equals(context.getPackageName())) {  
                if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {  
                	log.info("Background" + appProcess.processName); 
                    res = true;  
                    break;
                } else {  
                	log.info("Foreground" + appProcess.processName); 
                    res = false;
                    break;
                }
            }  
        }   
        
        return res;
    }  
	
	//显示Toast
	public static void StartToast(Context context, String str){
		 if (toast != null)
			 toast.cancel();

		 toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		 toast.setGravity(Gravity.CENTER, 0, 0);
		 toast.show();
	}
	
	/**
	 * 弹出toast
	 */
	public static void ToastWithPicture(Activity context, String str, int pic) {
		if (toast != null)
			toast.cancel();
		View view = context.getLayoutInflater().inflate(R.layout.item_toast,null); 
		TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint); 
		ImageView img_hint = (ImageView) view.findViewById(R.id.img_hint);
		tv_hint.setText(str);
		img_hint.setImageResource(pic); 
		// Inflates item_toast with the text and image resource, shown at the top 120px down, with
		// half of the new toast's default x offset.
		toast = new Toast(context);
		toast.setGravity(Gravity.TOP, toast.getXOffset() / 2, 120);
	    toast.setDuration(Toast.LENGTH_SHORT);
	    toast.setView(view);
        toast.show();
	}
}
