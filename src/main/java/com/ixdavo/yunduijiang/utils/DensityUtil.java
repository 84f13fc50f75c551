/*
 * Converts between dp and pixels and derives screen sizes and scale ratios from the display
 * metrics of the given Context's resources. getScreenDimension supplies the [width, height] pixel
 * pair that getScreenPixelRate and getScaleNormalSize build on. Each call re-reads the metrics, so
 * results follow the current orientation. getScaleNormalSize fills one static map that every call
 * reuses.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public class DensityUtil {

	private static MyLogger log = new MyLogger("gui-dut");
	private static Map<String, Integer> vScaleBig = null;
    private static Map<String, Integer> vScaleSmall = null;
	
	/** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // Adding 0.5 before the int cast rounds half up for positive values: 7 dp at density 1.5
        // gives 10.5 + 0.5 = 11 px.
        return (int) (dpValue * scale + 0.5f);  
    }  
 
    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */  
    public static int px2dip(Context context, float pxValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        // The same rounding runs the other way: 11 px at density 1.5 gives 7.33 + 0.5, truncated
        // to 7 dp.
        return (int) (pxValue / scale + 0.5f);  
    }  
    
	public static double getScreenPixelRate(Context context){
		float density = context.getResources().getDisplayMetrics().density;
		int[] dem = getScreenDimension(context);
		double wRate = dem[0] / 854.0;
		double hRate = dem[1] / 480.0;
		log.info("------> Screen width = " + dem[0]);
		log.info("------> Screen height = " + dem[1]);
		log.info("------> Screen Density = " + density);
		log.info("------> Screen distance wRate = " + wRate);
		log.info("------> Screen distance hRate = " + hRate);
		
		// The smaller ratio is returned so that both dimensions fit: 1080x1920 gives wRate
		// 1080/854 ≈ 1.265 and hRate 4.0, so 1.265 comes back.
		return (wRate <= hRate) ? wRate : hRate;
	}	
	
	public static Map<String, Integer> getScaleNormalSize(Context context , boolean isLand ,double scale){

        // The same map instance is returned on every call, so a caller holding an earlier result
        // sees it overwritten by the next call.
        if (vScaleBig == null){
        	vScaleBig = new HashMap<String, Integer>();
        }
        int[] dem = getScreenDimension(context);
        int nvWidth = dem[0];
        int nvHeight = dem[1];
        // In landscape the full screen size is returned. In portrait the height is width × scale,
        // clamped to the screen: at 1080x1920, scale 0.75 gives 1080x810, and scale 2.0 gives
        // 2160, clamped to height 1920 with width 960.
        if(!isLand){
        	if(scale!=0){
        		nvHeight = (int) (dem[0]*scale);
        	}
        	if(nvHeight>dem[1]){
        		log.info("nvHeight "+nvHeight);
        		nvHeight = dem[1];
        		nvWidth = (int) (nvHeight/scale);
        	}


        }
        log.info("getScaleNormalSize W:" + nvWidth + "H:" + nvHeight);
        vScaleBig.put("width", nvWidth);
        vScaleBig.put("height", nvHeight);
        return vScaleBig;
    }

	public static int[] getScreenDimension(Context context) {
		int vctWidth = context.getResources().getDisplayMetrics().widthPixels;
		int vctHeight = context.getResources().getDisplayMetrics().heightPixels;
        int[] dem = {vctWidth,vctHeight};
        log.info("Screen W:" + vctWidth + "H:" + vctHeight);

		return dem;
	}
	
	public static int getScreenDPI(Context mContext){
		DisplayMetrics dm;
		dm = mContext.getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		int h_screen = dm.heightPixels;
		int dpi = dm.densityDpi;
		log.info("screen size：width = " + w_screen + "height = " + h_screen + "density = " + dpi);
		return dpi;
	}	
}
