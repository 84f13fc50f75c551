/*
 * Runs the engineer's work on door panels end to end against the platform server and SIP test
 * servers: log in, scan a panel's QR code, then set the panel's place, parameters and groups, send
 * it commands, test it and open the engineering lists. Most tests reach the panel screen through
 * scan(), which logs in, grants the camera, taps the scan button past the app's tap guard and
 * feeds decoded text straight to the scanner. The panel screen's rows open dialogs driven by pick,
 * edit and confirm, which all work on the latest dialog. Results are checked on screen and in the
 * device and record data the server stores.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.ixdavo.evertalk.communication.talk;
import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.DeviceGroupConfigBean;
import com.ixdavo.yunduijiang.bean.XmlUiBean;
import com.ixdavo.yunduijiang.config.Constant;
import com.ixdavo.yunduijiang.ui.activity.AuthorityConfigActivity;
import com.ixdavo.yunduijiang.ui.activity.CommunityActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceDvListActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceListActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceMapDialog;
import com.ixdavo.yunduijiang.ui.activity.DeviceSettingActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceTextActivity;
import com.ixdavo.yunduijiang.ui.activity.ElevatorControlDetailActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.OpneVideoActivity;
import com.ixdavo.yunduijiang.ui.activity.ScanningDeviceActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.ixdavo.yunduijiang.view.dialog.RxDialogSureCancel;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The engineering account's jobs from the start: the seed engineer logs in (home tiles 设备广告 / 设备列表),
 * scans a panel and sets it up, edits its parameters and groups, tests it, and opens the
 * engineering lists, against the platform server and SIP stand-ins.
 */
public class EngineeringJobsTest extends AppTest {

    /**
     * Set by each login. wrongCodes taps the scan button on this same home screen twice.
     */
    private MainActivity main;

    /** A phone's spinner calls onItemSelected only when the selection changes (DeviceComeDialog mirrors two). */
    @Before
    public void realSpinners() {
        // With this property Robolectric spinners fire onItemSelected only on a real change, as a
        // phone does. defaultSpinners clears it so later tests get the default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs in as the engineer, taps the scan button and scans qr: the panel screen, loaded. */
    private CommunityActivity scan(String qr) {
        main = startLoggedIn(ENGINEER);
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("设备广告", "设备列表")));
        // The scanner needs the camera permission, granted on the application's shadow before the
        // tap.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // On the engineer's home, the bar's action_back opens the scanner.
        tapAfterPause(main, R.id.action_back);
        ScanningDeviceActivity scanner = next(main, ScanningDeviceActivity.class);
        // handleResult is handed the decoded text directly, with no camera. The text has four
        // comma-separated fields: uid, communityCode, x and timeStamp.
        scanner.handleResult(new Result(qr, null, null, BarcodeFormat.QR_CODE));
        CommunityActivity panel = next(scanner, CommunityActivity.class);
        // The panel screen counts as loaded once the firmware version (FW: prefix) is shown.
        waitFor(() -> text(panel, R.id.soft_version1_tv).startsWith("FW:"));
        return panel;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 设备 setup: zone, building, unit, number, name, card direction, GPS; submit → the server holds it. */
    @Test
    public void panelSetup() {
        // Scans panel IX101000001 with community code C0001. The server's stored record for it is
        // read after submit.
        CommunityActivity panel = scan("IX101000001,C0001,x,1700000000000");
        pick(panel, R.id.community_area_rl, "区域", 1);       // 西区
        pick(panel, R.id.community_building_rl, "楼栋", 0);   // 5栋
        pick(panel, R.id.community_unit_rl, "单元", 0);       // 1单元
        // edit() types into the dialog's device_et and confirms.
        edit(panel, R.id.community_number_rl, "7");
        edit(panel, R.id.community_name_rl, "西区5栋门口");
        click(panel, R.id.card_head_rl);
        ((Spinner) dialog().findViewById(R.id.device_main_sp)).setSelection(1);
        // idle() lets the selection callbacks run before 确定 is tapped.
        idle();
        click(dialog().findViewById(R.id.dialog_changepwd_sure));
        // This card direction is later stored as enterFlag 0 and outFlag 1.
        assertEquals("主卡-出/副卡-入", text(panel, R.id.card_head_tv));

        click(panel, R.id.community_gps_rl);
        // peek leaves the started intent queued, so next() can still open the map. The intent is
        // kept to deliver the map's result back.
        Intent toMap = shadowOf(panel).peekNextStartedActivityForResult().intent;
        DeviceMapDialog map = next(panel, DeviceMapDialog.class);
        // AMap can't be reached: its geocoder answers with a failure code (here 1804, unknown host), which the dialog shows
        waitFor(() -> toast().matches("\\d+|网络错误|key错误"));
        // 确定 still returns a result with a lat extra after the failed geocode.
        click(map, R.id.dialog_changepwd_sure);
        String lat = shadowOf(map).getResultIntent().getStringExtra("lat");
        // receiveResult hands the map's result code and intent to the panel's onActivityResult, as
        // finishing the map would.
        shadowOf(panel).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(text(panel, R.id.community_gps_tv).endsWith("(" + lat + ")"));

        // A successful submit toasts 修改成功 and closes the panel screen.
        click(panel, R.id.community_submit);
        waitForToast("修改成功");
        assertTrue(panel.isFinishing());
        JSONObject d = server.device("IX101000001");
        // One slash-joined string checks seven stored fields at once: zone 12 for 西区, building 103
        // for 5栋, unit 1004, index 7, the name, enterFlag 0 and outFlag 1.
        assertEquals("12/103/1004/7/西区5栋门口/0/1", d.getString("zoneId") + "/" + d.getString("buildingId") + "/" + d.getString("unitId")
                + "/" + d.getString("index") + "/" + d.getString("deviceName") + "/" + d.getString("enterFlag") + "/" + d.getString("outFlag"));
        // The XML config carries the same place: the lat inside gps, the building as two digits
        // 05, and index 7.
        assertTrue(d.getString("config").contains("<gps>" + lat + "</gps>"));
        assertTrue(d.getString("config").contains("<building>05</building>"));
        assertTrue(d.getString("config").contains("<index>7</index>"));
    }

    /** A new panel with the factory code: the submit checks in order, then it joins the engineer's community. */
    @Test
    public void newPanelChecksInOrder() {
        // A panel being set up for the first time, with a long factory code in place of the
        // community code.
        CommunityActivity panel = scan("IX101000099,A1234567891011121314151617181920,x,1700000000");
        assertEquals(View.GONE, panel.findViewById(R.id.action_right).getVisibility());      // no 测试 before the first setup
        // Before the first setup, each of the four config rows refuses with 首次配置不可使用！. The toast
        // record is reset each round, so toast() reads only that row's message.
        for (int row : new int[]{R.id.project_config_group_rl, R.id.project_config_syn_data_rl, R.id.project_config_backups_data_rl, R.id.project_config_del_data_rl}) {
            ShadowToast.reset();
            click(panel, row);
            assertEquals("首次配置不可使用！", toast());
        }
        // Submit names the first piece that is missing. Filling area, building, unit, number and
        // name in that order shows each message in turn.
        submitExpect(panel, "请选择区域");
        pick(panel, R.id.community_area_rl, "区域", 0);       // 东区
        submitExpect(panel, "请选择楼栋");
        pick(panel, R.id.community_building_rl, "楼栋", 1);   // 2栋
        submitExpect(panel, "请选择单元");
        pick(panel, R.id.community_unit_rl, "单元", 0);
        // The number is cleared before its check.
        edit(panel, R.id.community_number_rl, "");
        submitExpect(panel, "请输入设备编号");
        edit(panel, R.id.community_number_rl, "3");
        submitExpect(panel, "请输入设备名称");
        edit(panel, R.id.community_name_rl, "2栋门口");
        click(panel, R.id.community_submit);
        waitForToast("修改成功");
        JSONObject d = server.device("IX101000099");
        // communityId 1 is the engineer's community, which the new panel joins.
        assertEquals("1/102/1003/2栋门口", d.getString("communityId") + "/" + d.getString("buildingId") + "/" + d.getString("unitId") + "/" + d.getString("deviceName"));
        // The config's gid becomes C0001, not the factory code from the scanned text.
        assertTrue(d.getString("config").contains("<gid>C0001</gid>"));
    }

    /** A code that is not "uid,communityCode,x,timeStamp", then a panel number the server rejects. */
    @Test
    public void wrongCodes() {
        main = startLoggedIn(ENGINEER);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // tapAfterPause clears the tap guard, so the scan button opens the scanner right after
        // login.
        tapAfterPause(main, R.id.action_back);
        ScanningDeviceActivity scanner = next(main, ScanningDeviceActivity.class);
        // Only two fields: the scanner toasts 非法二维码未能识别!! and closes.
        scanner.handleResult(new Result("IX101000001,C0001", null, null, BarcodeFormat.QR_CODE));
        assertEquals("非法二维码未能识别!!", toast());
        assertTrue(scanner.isFinishing());

        tapAfterPause(main, R.id.action_back);
        scanner = next(main, ScanningDeviceActivity.class);
        // Four fields, but the server rejects uid IX1. The panel screen opens, toasts 设备编号有误 and
        // finishes.
        scanner.handleResult(new Result("IX1,C0001,x,1700000000000", null, null, BarcodeFormat.QR_CODE));
        CommunityActivity panel = next(scanner, CommunityActivity.class);
        waitForToast("设备编号有误");
        assertTrue(panel.isFinishing());
    }

    private static void submitExpect(CommunityActivity panel, String message) {
        // Resetting first keeps toast() from returning an earlier submit's message.
        ShadowToast.reset();
        click(panel, R.id.community_submit);
        assertEquals(message, toast());
    }

    /** 重启, 同步, 备份, 删除 answer as the server says. */
    @Test
    public void panelCommands() {
        CommunityActivity panel = scan("IX101000001,C0001,x,1700000000000");
        // Reboot runs without a question. Sync, backup and delete each go through confirm().
        click(panel, R.id.reboot_deiver_rl);
        waitForToast("重启成功");
        confirm(panel, R.id.project_config_syn_data_rl, "是否确定同步数据");
        waitForToast("同步成功");
        confirm(panel, R.id.project_config_backups_data_rl, "是否备份数据");
        waitForToast("备份成功");
        // With onlineStatus "0" on the stored device, the next reboot answers 设备离线. The status is
        // set back to "1" before the delete.
        server.device("IX101000001").put("onlineStatus", "0");
        click(panel, R.id.reboot_deiver_rl);
        waitForToast("设备离线");
        server.device("IX101000001").put("onlineStatus", "1");
        // Delete removes the device from the server and closes the panel screen.
        confirm(panel, R.id.project_config_del_data_rl, "是否确定删除设备");
        waitForToast("发送成功");
        assertTrue(panel.isFinishing());
        assertEquals(null, server.device("IX101000001"));
        // Five commands are tapped but four records are expected, so the offline reboot is
        // expected not to be recorded.
        assertEquals(4, server.records("deviceOps").size());
    }

    /** 设备参数: edit a text, a spinner and a radio label; 确定 hands the XML back and the panel screen submits it. */
    @Test
    public void panelParameters() {
        CommunityActivity panel = scan("IX101000001,C0001,x,1700000000000");
        click(panel, R.id.device_setting_rl);
        // Same reason as in panelSetup: the intent is kept to deliver the settings result.
        Intent toSettings = shadowOf(panel).peekNextStartedActivityForResult().intent;
        DeviceSettingActivity settings = next(panel, DeviceSettingActivity.class);
        ExpandableListView xlv = settings.findViewById(R.id.xml_elv);
        // The adapter is null until the parameter XML has loaded.
        waitFor(() -> xlv.getExpandableListAdapter() != null);
        assertEquals("设备设置/网络配置/门禁设置/人脸识别/其他设置", groups(xlv));

        // Child 2 of 设备设置 is 音量. Its dialog takes text in device_et.
        label(xlv, 0, 2, "音量");
        ((EditText) dialog().findViewById(R.id.device_et)).setText("9");
        click(dialog().findViewById(R.id.dialog_changepwd_sure));
        // 设备模式 opens a spinner dialog. Index 1 is saved as <mode>1</mode>.
        label(xlv, 0, 1, "设备模式");
        ((Spinner) dialog().findViewById(R.id.device_sp)).setSelection(1);
        click(dialog().findViewById(R.id.dialog_changepwd_sure));
        // 活体检测 under 人脸识别 opens a radio dialog. device_radio1_cb sets 禁用, saved as <live>0</live>.
        label(xlv, 3, 1, "活体检测");
        click(dialog().findViewById(R.id.device_radio1_cb));
        click(dialog().findViewById(R.id.dialog_changepwd_sure));
        assertEquals("禁用", value(xlv, 3, 1));

        // action_right sets the result carrying the edited XML, and receiveResult hands it to the
        // panel screen.
        click(settings, R.id.action_right);
        shadowOf(panel).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(View.GONE, panel.findViewById(R.id.community_building_rl).getVisibility());   // 围墙机
        click(panel, R.id.community_submit);
        waitForToast("修改成功");
        JSONObject d = server.device("IX101000001");
        // Whitespace is stripped so the checks don't depend on how the XML is laid out.
        String config = d.getString("config").replaceAll("\\s", "");
        // The volume 9 is saved with <mute>0</mute> directly after it.
        assertTrue(config.contains("<volume>9</volume><mute>0</mute>") && config.contains("<mode>1</mode>"));
        assertTrue(config.contains("<live>0</live>"));
        // After the mode change the stored device has deviceType W and building 0, matching the
        // hidden building row.
        assertEquals("W/0/阳光花园1栋", d.getString("deviceType") + "/" + d.getString("buildingId") + "/" + d.getString("gpsAddress"));
    }

    /** 测试: the test room number; 开门 answered by the panel, or 失败 after the time-out; 监视; 梯控. */
    @Test
    public void panelTest() {
        CommunityActivity panel = scan("IX101000001,C0001,x,1700000000000");
        // action_right is 测试, which a panel that has already been set up shows.
        click(panel, R.id.action_right);
        DeviceTextActivity test = next(panel, DeviceTextActivity.class);
        // The elevator row appears once the test data has loaded, and room_num then shows test
        // room 9901.
        waitFor(() -> test.findViewById(R.id.elevator_rl).getVisibility() == View.VISIBLE);
        assertEquals("9901", text(test, R.id.room_num));

        click(test, R.id.open_rl);
        // 开门 goes through the SIP server, and the panel's answer sets 成功.
        waitFor(() -> "成功".equals(text(test, R.id.open_tv)));

        // 监视 opens the video screen in test mode (device_text_key true) and sets the global call
        // data to MONITOR.
        click(test, R.id.monitor_rl);
        OpneVideoActivity video = next(test, OpneVideoActivity.class);
        assertTrue(video.getIntent().getBooleanExtra("device_text_key", false));
        assertEquals(Constant.SessionMode.MONITOR, RecvMsg4Jni.callData.getSessionMode());
        assertTrue(texts(video.getWindow().getDecorView()).contains("1栋1单元门口机"));

        click(test, R.id.elevator_rl);
        ElevatorControlDetailActivity lift = next(test, ElevatorControlDetailActivity.class);
        assertTrue(texts(lift.getWindow().getDecorView()).containsAll(Arrays.asList("0101", "1204")));

        talk.setUnRegister();                               // the phone drops off the SIP server
        idle();
        click(test, R.id.open_rl);
        // Unregistered, the phone gets no answer. 17 s of main-looper time is expected to pass the
        // open time-out, after which the label reads 失败.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertEquals("失败", text(test, R.id.open_tv));
        click(test, R.id.monitor_rl);
        waitForToast("不在线");                              // monitor without registration
    }

    /** 设备分组: the community's groups with the panel's ticked; tick another, 确定 → 发送成功. */
    @Test
    public void panelGroups() {
        // Panel IX101000002 is in the second of the community's three groups, so the ticks start
        // as false/true/false.
        CommunityActivity panel = scan("IX101000002,C0001,x,1700000000000");
        click(panel, R.id.project_config_group_rl);
        AuthorityConfigActivity groups = next(panel, AuthorityConfigActivity.class);
        ListView lv = groups.findViewById(R.id.authority_config_lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(3, lv.getAdapter().getCount());        // 1栋1单元, 1栋2单元, 小区东门
        assertEquals("false/true/false", ticks(lv));
        // A click on position 2 ticks 小区东门 in the adapter's beans.
        shadowOf(lv).performItemClick(2);
        idle();
        assertEquals("false/true/true", ticks(lv));
        click(groups, R.id.action_right);
        waitForToast("发送成功");
        assertTrue(groups.isFinishing());
        // The server now has the panel in group 2 and still in group 1, so ticking adds without
        // removing.
        assertTrue(server.records("deviceGroups").getJSONObject(2).getJSONArray("devices").contains("IX101000002"));
        assertTrue(server.records("deviceGroups").getJSONObject(1).getJSONArray("devices").contains("IX101000002"));
    }

    /**
     * Joins each row's DeviceGroupConfigBean check flag in adapter order with slashes, for example
     * false/true/false for three rows.
     */
    private static String ticks(ListView lv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(i == 0 ? "" : "/").append(((DeviceGroupConfigBean) lv.getAdapter().getItem(i)).isCheck());
        return b.toString();
    }

    /** 设备列表 lists the community's panels from the server; 设备广告 shows its list. */
    @Test
    public void engineeringLists() {
        main = startLoggedIn(ENGINEER);
        // On the engineer's home, homepage_visitor_invitation_click opens 设备列表 and
        // homepage_keep_watch_click opens 设备广告.
        click(main, R.id.homepage_visitor_invitation_click);
        DeviceListActivity list = next(main, DeviceListActivity.class);
        ListView lv = list.findViewById(R.id.dev_list_lv);
        waitFor(() -> lv.getAdapter() != null);
        // The four panel names, in the order the server lists them.
        assertEquals(Arrays.asList("1栋1单元门口机", "1栋2单元门口机", "东门围墙机", "1栋1单元梯控"), texts(lv));
        click(list, R.id.action_back);
        click(main, R.id.homepage_keep_watch_click);
        DeviceDvListActivity adverts = next(main, DeviceDvListActivity.class);
        ListView dv = adverts.findViewById(R.id.device_list_lv);
        assertEquals(5, dv.getAdapter().getCount());
    }

    /**
     * Joins each group's XmlUiBean title with slashes, in adapter order.
     */
    private static String groups(ExpandableListView xlv) {
        StringBuilder b = new StringBuilder();
        ExpandableListAdapter a = xlv.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) b.append(g == 0 ? "" : "/").append(((XmlUiBean) a.getGroup(g)).getTitle());
        return b.toString();
    }

    /** The row of a label as the list shows it. */
    private static View row(ExpandableListView xlv, int group, int child) {
        // Turns the group/child pair into the list's flat position, which counts every group and
        // expanded child before it.
        int flat = xlv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // Scrolling there and laying the list out again makes the row one of the list's child
        // views.
        xlv.setSelection(flat);
        idle();
        xlv.layout(0, 0, xlv.getWidth(), xlv.getHeight());
        // getChildAt counts only visible children, so the first visible position is subtracted:
        // flat 9 with first visible 7 gives child 2.
        return xlv.getChildAt(flat - xlv.getFirstVisiblePosition());
    }

    private static String value(ExpandableListView xlv, int group, int child) {
        return ((TextView) row(xlv, group, child).findViewById(R.id.item_xml_ui_val_tv)).getText().toString();
    }

    /** Taps a label row (checking its name): its DeviceSettingDialog opens. */
    private static void label(ExpandableListView xlv, int group, int child, String tag) {
        View row = row(xlv, group, child);
        // The tag is checked before the tap, so a shifted list fails here rather than editing the
        // wrong parameter.
        assertEquals(tag, ((TextView) row.findViewById(R.id.item_xml_ui_tag_tv)).getText().toString());
        click(row);
        assertTrue(dialog().isShowing());
    }

    /** A tap the app's guard (BtnClickUtils, on the wall clock) lets through: as if the last tap was long ago. */
    private static void tapAfterPause(Activity a, int id) {
        try {
            // lastClickTime is a private static field of BtnClickUtils. Setting it to 0 makes the
            // next tap look far from the last one, with no real wait.
            java.lang.reflect.Field last = BtnClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test.
            throw new AssertionError(e);
        }
        click(a, id);
    }

    /** Taps a row, checks the question and taps the dialog's visible 确定. */
    private static void confirm(CommunityActivity panel, int row, String question) {
        click(panel, row);
        // The question is checked first, so a wrong row's dialog fails the test before anything is
        // sent.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(question));
        click(((RxDialogSureCancel) dialog()).getTvCancel());
    }

    private static void edit(CommunityActivity panel, int row, String value) {
        click(panel, row);
        ((EditText) dialog().findViewById(R.id.device_et)).setText(value);
        click(dialog().findViewById(R.id.dialog_changepwd_sure));
    }

    /**
     * Every helper here works on whatever dialog opened last, so each must run right after the tap
     * that opens its dialog.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a list row of the panel screen (its list dialog is titled title), picks the item at index and confirms. */
    private static void pick(CommunityActivity panel, int row, String title, int index) {
        click(panel, row);
        // The list dialog fills in asynchronously. The wait needs it showing, with its spinner
        // present and the expected title, so an earlier dialog isn't taken for this one.
        waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.device_sp) != null
                && title.equals(((TextView) dialog().findViewById(R.id.device_title)).getText().toString()));
        ((Spinner) dialog().findViewById(R.id.device_sp)).setSelection(index);
        click(dialog().findViewById(R.id.dialog_changepwd_sure));
        // Lets the panel screen update from the confirmed choice before the next step.
        idle();
    }
}
