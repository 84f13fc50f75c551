/*
 * Reads today's day, month and year from a fresh default-zone Calendar on each call.
 */
package com.ixdavo.yunduijiang.view.calendarview.widget;

import java.util.Calendar;

public class CommonToolUtils {

    public static int getNowNum(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    public static int getNowMouth(){
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added: March yields 3.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getNowYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

}
