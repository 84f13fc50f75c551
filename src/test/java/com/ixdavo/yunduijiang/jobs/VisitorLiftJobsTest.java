/*
 * Drives the visitor-invitation and lift-control screens of a logged-in resident from the home
 * tiles, checking both the UI and what the test server records under "invites" and "elevatorOps".
 * Invitation tests choose a day, a use count and a key group, or build time periods with the
 * calendar and wheel pickers. They then confirm and check the share popup with its copy, SMS and
 * app-share buttons, and one test pages and invalidates the record list. The helpers at the end
 * turn screen geometry into touch events: tapDay computes a calendar cell, spinTo drags a wheel by
 * whole rows, and swipeAndTapMenu slides a row open. allowTap has to run before taps on guarded
 * tiles and buttons, because the guard's last tap time is static.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.ElevatorControlActivity;
import com.ixdavo.yunduijiang.ui.activity.ElevatorControlDetailActivity;
import com.ixdavo.yunduijiang.ui.activity.LockQrCodeActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.RecordActivity;
import com.ixdavo.yunduijiang.ui.activity.VisitorInvitationActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.view.calendarview.widget.CalendarView;
import com.ixdavo.yunduijiang.view.picker.WheelView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Visitor invitation, visitor records and lift control: from the home tiles, against the server stand-in. */
public class VisitorLiftJobsTest extends AppTest {


    @Test
    public void simpleInvitationsAreSharedByCopySmsQqAndWeChat() {
        VisitorInvitationActivity v = openVisitor();
        // openVisitor has already waited for the group name, so this is the preset group.
        assertEquals("公共钥匙", text(v, R.id.visitor_invitation_group_name_tv));

        // today + unlimited (preset), the merged public key
        PopupWindow share = confirm(v, 1);
        JSONObject first = invite(0);
        // Type 1 and group id "0" are what the preset choice of today and unlimited uses sends.
        assertEquals(1, first.getIntValue("inviteCodeType"));
        assertEquals("0", first.getString("deviceGroupId"));
        List<String> shown = texts(share.getContentView());
        assertTrue(shown.toString(), shown.contains(first.getString("inviteCode")) && shown.contains("公共钥匙")
                && shown.contains(today() + " 23:59:59"));
        click(share.getContentView().findViewById(R.id.visitor_share_copy_btn));
        assertEquals("已复制", toast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the code behind the 访客邀请码: prefix on the clipboard.
        assertEquals("访客邀请码:" + first.getString("inviteCode"), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // tomorrow + once, the unit group picked in the group dialog
        click(v, R.id.visitor_invitation_tomorrow_click);
        click(v, R.id.visitor_invitation_once_click);
        click(v, R.id.visitor_invitation_check_group_click);
        // The group dialog is the latest dialog. Its spinner lists two groups, and the loop picks
        // 1栋1单元 by its text, not by a fixed position.
        Dialog groups = ShadowDialog.getLatestDialog();
        Spinner spinner = groups.findViewById(R.id.device_sp);
        assertEquals(2, spinner.getCount());
        for (int i = 0; i < spinner.getCount(); i++) if ("1栋1单元".equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        click(groups.findViewById(R.id.dialog_changepwd_sure));
        assertEquals("1栋1单元", text(v, R.id.visitor_invitation_group_name_tv));
        share = confirm(v, 2);
        JSONObject second = invite(1);
        // Tomorrow with a single use sends type 4, and the unit group sends group id "1".
        assertEquals(4, second.getIntValue("inviteCodeType"));
        assertEquals("1", second.getString("deviceGroupId"));
        click(share.getContentView().findViewById(R.id.visitor_share_sms_btn));
        // Robolectric records the SMS intent: ACTION_VIEW with the mms-sms type and the prefixed
        // code in sms_body.
        Intent sms = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("访客邀请码:" + second.getString("inviteCode"), sms.getStringExtra("sms_body"));

        // QQ (installed) and WeChat (not installed) through their stand-ins
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.ShareActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("mqqapi");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, view);
        PopupWindow toQqShare = confirm(v, 3);
        click(toQqShare.getContentView().findViewById(R.id.visitor_share_qq_btn));
        Intent toQq = shadowOf(v).getNextStartedActivity();
        // The third invitation's code ends the description parameter of the share link.
        assertTrue(toQq.getData().toString(), toQq.getData().getQueryParameter("description").endsWith(invite(2).getString("inviteCode")));
        // A RESULT_OK from the share screen makes the activity toast 分享成功.
        shadowOf(v).receiveResult(toQq, Activity.RESULT_OK, null);
        assertEquals("分享成功", toast());
        click(confirm(v, 4).getContentView().findViewById(R.id.visitor_share_wx_btn));
        assertEquals("请先安装微信客户端", toast());
    }

    @Test
    public void advancedInvitationSendsEveryDayAndTimeRow() {
        VisitorInvitationActivity v = openVisitor();
        // After the switch to advanced mode the button reads 简单模式, the mode it would go back to.
        click(v, R.id.visitor_invitation_mode_click);
        assertEquals("简单模式", text(v, R.id.visitor_invitation_mode_click));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tapping tomorrow makes the periods cover both today and tomorrow.
        tapDay(v, tomorrow);
        pickTime(v, 0, true, 1, "8", "30");
        pickTime(v, 0, false, 1, "11", "00");
        // A start of 11:30, later than the 11:00 end, is refused with 时间选择错误！, and the start keeps
        // 8:30.
        pickTime(v, 0, true, 1, "11", "30");
        assertEquals("时间选择错误！", toast());
        assertEquals("8:30", ((TextView) row(v, 0).findViewById(R.id.item_visitor_invitetion_left)).getText().toString());
        // Resetting the toasts makes toast() return "" unless a new toast appears, so the next
        // check proves that no error was shown.
        ShadowToast.reset();
        pickTime(v, 0, false, 1, "11", "00");
        assertEquals("", toast());
        click(v, R.id.add_visitor_invitation_time_btn);
        pickTime(v, 1, true, 2, "14", "00");
        ShadowToast.reset();
        // An end of 13:45, before the 14:00 start, is refused, and the end field stays empty.
        pickTime(v, 1, false, 2, "13", "45");
        assertEquals("时间选择错误！", toast());
        assertEquals("", ((TextView) row(v, 1).findViewById(R.id.item_visitor_invitetion_right)).getText().toString());
        ShadowToast.reset();
        // Picking the same start again raises no error.
        pickTime(v, 1, true, 2, "14", "00");
        assertEquals("", toast());
        pickTime(v, 1, false, 2, "18", "15");
        assertEquals("18:15", ((TextView) row(v, 1).findViewById(R.id.item_visitor_invitetion_right)).getText().toString());

        PopupWindow share = confirm(v, 1);
        assertTrue(texts(share.getContentView()).contains("高级选择"));
        JSONObject inv = invite(0);
        // The advanced mode sends type 5, with its periods as a JSON string in "time".
        assertEquals(5, inv.getIntValue("inviteCodeType"));
        JSONArray periods = JSON.parseArray(inv.getString("time"));
        // Two rows on each of two days give four periods, today's first. Their start and end times
        // are epoch seconds.
        assertEquals(4, periods.size());
        Calendar c = Calendar.getInstance();
        assertEquals(seconds(c, 8, 30), periods.getJSONObject(0).getString("startTime"));
        assertEquals(seconds(c, 11, 0), periods.getJSONObject(0).getString("endTime"));
        assertEquals(seconds(c, 14, 0), periods.getJSONObject(1).getString("startTime"));
        assertEquals(seconds(tomorrow, 18, 15), periods.getJSONObject(3).getString("endTime"));
        // Each period carries the resident's room.
        assertEquals("1203", periods.getJSONObject(3).getString("room"));
        // The validity ends at the last period's end: tomorrow at 18:15:00.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 18:15:00", inv.getString("validityEndTime"));
    }

    @Test
    public void calendarRefusesPastAndFarDaysAndNoPeriodIsRefused() {
        VisitorInvitationActivity v = openVisitor();
        click(v, R.id.visitor_invitation_mode_click);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        tapDay(v, day);
        // Yesterday is refused as earlier than now.
        assertEquals("选择时间小于当前时间", toast());
        // -1 + 17 puts the day 16 days ahead, which the calendar refuses as more than 15 days
        // away.
        day.add(Calendar.DAY_OF_MONTH, 17);
        tapDay(v, day);
        assertEquals("选择超过15天", toast());

        // the only time row removed: no period to send
        click(row(v, 0).findViewById(R.id.item_visitor_invitetion_remove));
        click(v, R.id.visitor_invitation_sure_btn);
        waitForToast("请正确选择时间");
        // a row without its times
        click(v, R.id.add_visitor_invitation_time_btn);
        click(v, R.id.visitor_invitation_sure_btn);
        waitForToast("请选择开始时间");
        // None of the refused attempts reaches the server.
        assertEquals(0, server.records("invites").size());
    }

    @Test
    public void qrModeOpensLockQrCodeWithAQrImage() {
        VisitorInvitationActivity v = openVisitor();
        click(v, R.id.visitor_invitation_open_mode_click);
        PopupWindow modes = shadowOf(app).getLatestPopupWindow();
        // The open-mode popup's pop_camera_photo_btn switches to QR mode. The confirm button then
        // reads 生成二维码, and the count shows 不限次.
        click(modes.getContentView().findViewById(R.id.pop_camera_photo_btn));
        assertEquals("生成二维码", text(v, R.id.visitor_invitation_sure_btn));
        assertEquals("不限次", text(v, R.id.visitor_invitation_once_tv));
        click(v, R.id.visitor_invitation_tomorrow_click);
        click(v, R.id.visitor_invitation_sure_btn);
        LockQrCodeActivity qr = next(v, LockQrCodeActivity.class);
        // The chosen day reaches LockQrCodeActivity as the extra value 1.
        assertEquals(1, qr.getIntent().getIntExtra("ixdavo_share_qrcode_time", -1));
        ImageView img = qr.findViewById(R.id.lock_qr_code_img);
        // The QR bitmap is set asynchronously, so the wait is for a BitmapDrawable before its
        // width is read.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() > 0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(texts(qr.getWindow().getDecorView()).contains(
                "有效期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 全天"));
    }


    @Test
    public void recordsListNewestFirstPageAndInvalidate() {
        VisitorInvitationActivity v = openVisitor();
        // Eleven invitations are made, one per confirm. Each popup is dismissed before the next
        // tap on the screen.
        for (int i = 1; i <= 11; i++) confirm(v, i).dismiss();
        allowTap();
        click(v, R.id.action_right);
        RecordActivity records = next(v, RecordActivity.class);
        ListView list = records.findViewById(R.id.record_lv);

        // The adapter count includes the refresh header, so a count above 10 means the first page
        // of ten has arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 10);
        layout(records);
        // Position 1, the first row after the header, is the newest invitation, index 10, sent
        // with the preset today and unlimited uses.
        assertEquals(invite(10).getString("inviteCode"), rowText(list, 1, R.id.record_visitor_invitecode_tv));
        assertEquals("今天无限次", rowText(list, 1, R.id.record_visitor_is_useTimes_tv));

        // scroll down and pull up at the bottom for page 2 (the oldest code)
        for (int i = 0; i < 20 && dataCount(list) < 11; i++) {
            drag(list, 0, -300);
            layout(records);
        }
        assertEquals(11, dataCount(list));
        layout(records);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(texts(last).toString(), texts(last).contains(invite(0).getString("inviteCode")));

        // swipe the oldest row and tap 失效
        int pos = list.getLastVisiblePosition();
        // Child indexes count from the first visible position, not from the top of the adapter.
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        swipeAndTapMenu(list, row);
        waitFor(() -> "已失效".equals(rowText(list, pos, R.id.record_visitor_is_use_tv)));
        // 失效 sets the server's dataStatus of invitation 0 to 0, and the neighbouring row stays
        // 未使用.
        assertEquals(0, invite(0).getIntValue("dataStatus"));
        assertEquals("未使用", rowText(list, pos - 1, R.id.record_visitor_is_use_tv));
        // an invalid one answers 已失效 without asking the server
        swipeAndTapMenu(list, list.getChildAt(pos - list.getFirstVisiblePosition()));
        assertEquals("已失效", toast());
    }


    @Test
    public void liftUpDownAndPermitReachTheServer() {
        MainActivity main = startLoggedIn(RESIDENT);
        // a second household of the resident in the same unit: two floors to pick from
        server.user(RESIDENT).getJSONArray("households").add(new JSONObject().fluentPut("householdId", "509").fluentPut("roomId", "10004")
                .fluentPut("householdType", "业主").fluentPut("householdStatus", 1).fluentPut("dueDate", "2030-12-31 23:59:59"));
        ElevatorControlDetailActivity detail = openLift(main);
        AdapterView<?> floors = detail.findViewById(R.id.elevator_lv);
        // The resident's two households in the unit give two floors to choose from.
        assertEquals(2, floors.getAdapter().getCount());
        allowTap();
        // Item 1 chooses the second floor, and allowTap lets this tap through the guard.
        floors.performItemClick(null, 1, 1);
        click(detail, R.id.elevator_up);
        waitForToast("发送成功");
        assertTrue(detail.isFinishing());
        JSONObject op = (JSONObject) server.records("elevatorOps").get(0);
        // Up is sent as command appoint with direct "1" to the second floor, 1204, and the unit's
        // single lift device.
        assertEquals("appoint", op.getString("command"));
        assertEquals("1", op.getString("direct"));
        assertEquals("1204", op.getString("floor"));
        assertEquals("[\"IX280000004\"]", op.getJSONArray("devices").toJSONString());

        // A fresh screen uses the first floor, 1203, and down is sent as direct "2".
        detail = openLift(main);
        click(detail, R.id.elevator_down);
        waitFor(() -> server.records("elevatorOps").size() == 2);
        assertEquals("2", ((JSONObject) server.records("elevatorOps").get(1)).getString("direct"));
        assertEquals("1203", ((JSONObject) server.records("elevatorOps").get(1)).getString("floor"));
        assertEquals("12", text(detail, R.id.elevator_show_tv));

        detail = openLift(main);
        click(detail, R.id.all_elevator_down);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(texts(sure.getWindow().getDecorView()).contains("已对您开放1栋-1单元-12层楼"));
        // The lambda needs an effectively final variable, and detail is reassigned later.
        ElevatorControlDetailActivity permitted = detail;
        waitFor(permitted::isFinishing);
        // The permit dialog opens floor 12 of the unit, and the request it sends has command
        // "permit".
        assertEquals("permit", ((JSONObject) server.records("elevatorOps").get(2)).getString("command"));

        // the server refuses (lift control switched off): its message, and the screen stays
        detail = openLift(main);
        // The switch is turned off after the screen has opened, so only the up request is refused.
        server.community("C0001").put("ladderControlSwitch", 0);
        click(detail, R.id.elevator_up);
        waitForToast("无梯控使用权限！");
        assertTrue(!detail.isFinishing());
        // The refused request adds nothing to the operations list.
        assertEquals(3, server.records("elevatorOps").size());
    }

    // ------------------------------------------------------------------ helpers

    private VisitorInvitationActivity openVisitor() {
        MainActivity main = startLoggedIn(RESIDENT);
        // The home tile is guarded by BtnClickUtils, so its last tap time is cleared first.
        allowTap();
        click(main, R.id.homepage_visitor_invitation_click);
        VisitorInvitationActivity v = next(main, VisitorInvitationActivity.class);
        // The screen is ready once the group name has loaded from the server.
        waitFor(() -> !text(v, R.id.visitor_invitation_group_name_tv).isEmpty());
        return v;
    }

    private ElevatorControlDetailActivity openLift(MainActivity main) {
        allowTap();
        click(main, R.id.main_elevator_control_click);
        ElevatorControlActivity units = next(main, ElevatorControlActivity.class);
        AdapterView<?> grid = units.findViewById(R.id.elevator_gv);
        // The unit grid fills asynchronously, and this resident must see exactly one unit.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        return next(units, ElevatorControlDetailActivity.class);
    }

    /** Taps 确认申请 and waits for the share popup of invitation number n. */
    private PopupWindow confirm(VisitorInvitationActivity v, int n) {
        click(v, R.id.visitor_invitation_sure_btn);
        // Both conditions must hold: n is the invitation total after this confirm, and a popup is
        // showing.
        waitFor(() -> server.records("invites").size() == n && shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    private JSONObject invite(int i) {
        // Invitations are recorded in the order they were sent, so i = 0 is the oldest.
        return (JSONObject) server.records("invites").get(i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String seconds(Calendar day, int hour, int minute) {
        // Cloning keeps the caller's Calendar as it is. The result is epoch seconds at
        // hour:minute:00 in the default time zone; for example, day D at 8:30 gives D's 08:30:00
        // divided by 1000.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return String.valueOf(c.getTimeInMillis() / 1000L);
    }

    /** BtnClickUtils lets a tap through 500 ms after the last one, on the wall clock: forget the last one. */
    private static void allowTap() {
        try {
            Field f = BtnClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            // The field is static, so the target is null, and 0 sets the last tap to long ago.
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void layout(Activity a) {
        // Runs the main looper 50 ms ahead so posted layout work runs, then idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        idle();
    }

    private static View findText(View root, String text) {
        // A depth-first search that returns the first TextView whose text matches exactly, or null
        // when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a day on the invitation calendar, turning the month with 上一月 / 下一月 first. */
    private static void tapDay(VisitorInvitationActivity v, Calendar day) {
        CalendarView cv = v.findViewById(R.id.visitor_invitation_calendar_view);
        // Months are counted as year*12 + month, so one comparison picks the arrow. For example, a
        // target two months ahead takes two 下一月 clicks.
        int target = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        while (cv.getYear() * 12 + cv.getMonth() != target) {
            click(findText(v.getWindow().getDecorView(), cv.getYear() * 12 + cv.getMonth() < target ? "下一月" : "上一月"));
        }
        layout(v);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // This is the cell in a 7-column grid whose Sunday column is 0. For example, a month whose
        // 1st is a Wednesday (DAY_OF_WEEK 4) puts day 10 in cell 3 + 9 = 12, row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // The view is treated as 7 equal rows, and y skips one row above the grid. On a 700 x 700
        // view, cell 12 gives x = 5.5*100 = 550 and y = 2.5*100 = 250.
        float x = (cell % 7 + 0.5f) * cv.getWidth() / 7f, y = (cell / 7 + 1.5f) * cv.getHeight() / 7f;
        cv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View row(VisitorInvitationActivity v, int i) {
        // Child i is the row at position i only while every time row is on screen.
        layout(v);
        ListView lv = v.findViewById(R.id.item_visitor_invitetion_lv);
        return lv.getChildAt(i);
    }

    /** Opens the time picker of a row (start or end) and picks 全天/上午/下午 (part), hour and minute. */
    private static void pickTime(VisitorInvitationActivity v, int i, boolean start, int part, String hour, String minute) {
        click(row(v, i).findViewById(start ? R.id.item_visitor_invitetion_left : R.id.item_visitor_invitetion_right));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's content holds a title bar as child 0, whose child 2 is the confirm button,
        // and the three wheels (part, hour, minute) as child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        spinTo((WheelView) wheels.getChildAt(0), part);
        WheelView hours = (WheelView) wheels.getChildAt(1);
        spinTo(hours, indexOf(hours, hour));
        WheelView minutes = (WheelView) wheels.getChildAt(2);
        spinTo(minutes, indexOf(minutes, minute));
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    private static int indexOf(WheelView wheel, String item) {
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(wheel.getAdapter().getItem(i))) return i;
        }
        // Returns -1 when the wheel has no such item, and spinTo then fails its assertion.
        return -1;
    }

    /** Drags a wheel slowly by whole rows until index is in the middle. */
    private static void spinTo(WheelView wheel, int index) {
        assertTrue(index >= 0);
        int steps = index - wheel.getCurrentItem();
        if (steps == 0) return;
        // Each step is 40 dp in pixels. For example, 3 steps at density 1.5 give 3*60 = 180 px,
        // dragged upward from y = 1000 to 820.
        int dy = steps * (int) (40 * wheel.getResources().getDisplayMetrics().density);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, 1000 - dy, 0));
        // The release comes 4 s after the move, so the wheel settles on the dragged row instead of
        // flinging.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_UP, 10, 1000 - dy, 0));
        idle();
        assertEquals(index, wheel.getCurrentItem());
    }

    private static void drag(View v, float dx, float dy) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two move events, first halfway and then the full distance, make the list see a real drag
        // before the release.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Swipes a record row to the left and taps its menu item 失效. */
    private static void swipeAndTapMenu(ListView list, View row) {
        // The swipe starts at 80% of the width on the row's middle and slides 400 px left, which
        // opens the row's menu.
        float x = list.getWidth() * 0.8f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x - 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, x - 400, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, x - 400, y, 0));
        idle();
        View menu = findText(row, "失效");
        assertNotNull(menu);
        click(menu);
    }

    private static int dataCount(ListView list) {
        // Only data rows are counted, without the refresh header and any footer.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A text of the row at list position pos (the refresh header is position 0). */
    private static String rowText(ListView list, int pos, int id) {
        // pos has to be visible, because getChildAt returns null for a row that is off screen.
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
