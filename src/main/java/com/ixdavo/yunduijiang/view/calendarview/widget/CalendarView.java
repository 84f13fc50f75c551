/*
 * A custom-drawn month grid: a row of weekday names, then the days of the month held in calendar.
 * calendar is kept on day 1 so that DAY_OF_WEEK gives the month's leading offset. Selected days
 * are stored as yyyy-MM-dd strings in selectDates, and drawing, hit-testing and toggling all build
 * day keys through key, so strings passed to setSelectDate must use the same pattern. A tap is
 * mapped to a day, checked against today and the 15-day window, then toggled, and the listener is
 * told.
 */
package com.ixdavo.yunduijiang.view.calendarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月历，可多选日期。点一天切换其选中状态并回报；早于今天的回报 onClickFail(0)，
 * 晚于今天 15 天以上的回报 onClickFail(1)。setChangeDateStatus(false) 时点击不起作用。
 */
public class CalendarView extends View {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final int MAX_DAYS_AHEAD = 15;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public interface OnDateChangeListener {
        void onSelectedDayChange(CalendarView view, boolean isSelect, int year, int month, int dayOfMonth);

        void onClickFail(int errCode);
    }

    /**
     * This always points at day 1 of the shown month; adding or removing months keeps day 1.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private final List<String> selectDates = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.CHINA);
    private OnDateChangeListener listener;
    /**
     * False by default, so taps do nothing until setChangeDateStatus(true) is called.
     */
    private boolean changeDateStatus;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        // Day 1 is set so firstWeekday reads the weekday of the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
    }

    public String getDateFormatPattern() {
        return DATE_FORMAT_PATTERN;
    }

    public void setSelectDate(List<String> dates) {
        selectDates.clear();
        if (dates != null) {
            selectDates.addAll(dates);
        }
        invalidate();
    }

    public Calendar getCalendar() {
        // A clone is returned, so callers cannot move the shown month without going through
        // setCalendar.
        return (Calendar) calendar.clone();
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        // The clone is reset to day 1 so firstWeekday stays correct whatever day the caller's
        // Calendar held.
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    public void setChangeDateStatus(boolean changeDateStatus) {
        this.changeDateStatus = changeDateStatus;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 从 0 起算的月份。
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public void lastMonth() {
        calendar.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void nextMonth() {
        calendar.add(Calendar.MONTH, 1);
        invalidate();
    }

    private int firstWeekday() {
        // Calendar numbers Sunday as 1, so this gives 0 for Sunday through 6 for Saturday, which
        // matches the column order of WEEK.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        // This is the header row plus the week rows needed. A 31-day month starting on Friday
        // (offset 5) needs (5 + 31 + 6) / 7 = 6 week rows, 7 in all.
        return (firstWeekday() + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 + 1;
    }

    private String key(int day) {
        Calendar c = (Calendar) calendar.clone();
        // The day is set on a clone so that calendar stays on day 1.
        c.set(Calendar.DAY_OF_MONTH, day);
        return format.format(c.getTime());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height asked for is the width rounded down to a multiple of 7, which gives roughly
        // square cells across 7 rows. resolveSize lets a fixed height win.
        setMeasuredDimension(width, resolveSize(width / 7 * 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid is always 7 rows high: row 0 holds the weekday names and rows 1 to 6 hold the
        // days, so a month spanning six weeks fills it.
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so each piece of text is centred vertically on its cell's centre
        // line.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 + textOffset, paint);
        }
        // Today is read from the device clock here and only decides which day is drawn blue when
        // it is not selected.
        String today = format.format(Calendar.getInstance(Locale.CHINA).getTime());
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstWeekday() + day - 1;
            // Cells count from the first slot after the header. If the 1st falls on a Wednesday
            // (offset 3), day 10 is cell 12, so column 5 and week row 1, drawn at 2.5 cell heights
            // including the header.
            float cx = cellW * (cell % 7 + 0.5f), cy = cellH * (cell / 7 + 1.5f);
            String key = key(day);
            // Selected days get a filled circle with white text; otherwise today is blue and other
            // days are dark grey.
            if (selectDates.contains(key)) {
                paint.setColor(Color.parseColor("#1E88E5"));
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(key.equals(today) ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up event acts, and only while changes are enabled, but every event is
        // still consumed.
        if (event.getAction() == MotionEvent.ACTION_UP && changeDateStatus) {
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
            // This reverses the drawing formula. In a month starting on Wednesday, a tap in column
            // 5 of week row 1 gives 7 + 5 - 3 + 1 = 10.
            int day = row * 7 + col - firstWeekday() + 1;
            // Header taps give row -1, and blank cells before the 1st or after the last day give
            // days outside 1 to the month's length, so all of these are ignored.
            if (row >= 0 && col < 7 && day >= 1 && day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                onDayClick(day);
            }
        }
        return true;
    }

    private void onDayClick(int day) {
        String key = key(day);
        try {
            Calendar today = Calendar.getInstance(Locale.CHINA);
            // Today's date comes from CommonToolUtils here, not from the device clock as in
            // onDraw. The month is shifted down by one to match Calendar's zero-based months.
            today.set(CommonToolUtils.getNowYear(), CommonToolUtils.getNowMouth() - 1, CommonToolUtils.getNowNum());
            // Formatting and then parsing drops the time of day, so both millisecond values fall
            // at midnight of their dates.
            long todayMs = format.parse(format.format(today.getTime())).getTime();
            long dayMs = format.parse(key).getTime();
            // Rounding absorbs an hour gained or lost to a clock change, so the difference stays a
            // whole number of days. Tomorrow is 1 and 15 days on is still allowed, while 16 is
            // refused with code 1.
            long diffDays = Math.round((dayMs - todayMs) / 86400000d);
            if (diffDays < 0) {
                if (listener != null) listener.onClickFail(0);
                return;
            }
            if (diffDays > MAX_DAYS_AHEAD) {
                if (listener != null) listener.onClickFail(1);
                return;
            }
        } catch (ParseException e) {
            // If either date cannot be parsed, the click ends with no callback.
            return;
        }
        // Toggle: a day already in selectDates is removed, otherwise it is added, so clicks never
        // add a duplicate.
        boolean isSelect = !selectDates.contains(key);
        if (isSelect) {
            selectDates.add(key);
        } else {
            selectDates.remove(key);
        }
        invalidate();
        if (listener != null) {
            // The month passed on is zero-based, as getMonth returns it, and day is the day of the
            // month.
            listener.onSelectedDayChange(this, isSelect, getYear(), getMonth(), day);
        }
    }
}
