/*
 * Robolectric tests that drive the home screen and each way of opening a door through the app's
 * real activities. They check toasts, shown texts, saved preferences and the records the test
 * server collects. The @Before step clears the double-tap filter and registers an accelerometer so
 * shakes can be delivered. Helpers move the main looper's clock, read the notice ticker, send a
 * shake, and wait for a new open record by counting records before an action and polling until the
 * count grows. Tests that tap more than once call tapAllowed between taps, because the tap filter
 * would otherwise drop the later tap.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixdavo.evertalk.communication.DoorPanel;
import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.KeepWatchActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.OpneVideoActivity;
import com.ixdavo.yunduijiang.ui.activity.ScanningOpenDoorActivity;
import com.ixdavo.yunduijiang.ui.activity.UnlockActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The home page and the ways to open a door (shake, QR, remote, monitor, incoming call). */
public class HomeDoorJobsTest extends AppTest {

    /**
     * Runs before each test; shake looks the accelerometer up by type, so one has to be registered
     * with the shadow sensor manager here first.
     */
    @Before
    public void phone() {
        tapAllowed();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** A person taps again after more than 500 ms: clears the app's double-tap filter (real clock). */
    static void tapAllowed() {
        try {
            // lastClickTime is static, so the reflective field is read and written with a null
            // target.
            java.lang.reflect.Field last = BtnClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Long.MIN_VALUE / 2 puts the last tap far in the past while now minus it stays below
            // Long.MAX_VALUE; now minus Long.MIN_VALUE itself would wrap to a negative gap and
            // look like a fresh double tap.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails the test at once instead of silently leaving the
            // filter armed.
            throw new AssertionError(e);
        }
    }

    /** Lets time pass on the phone's clock (delayed messages, the 500 ms tap filter, timeouts). */
    static void later(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs every message due by then,
        // which is how postDelayed work such as the ticker swap and delayed toasts fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /** The texts the notice ticker holds (the one shown and the one it swaps in next). */
    static List<String> ticker(Activity a) {
        ViewGroup ts = a.findViewById(R.id.notice_news_text);
        List<String> out = new ArrayList<>();
        // Children are read in index order and each must be a TextView, or the cast throws.
        for (int i = 0; i < ts.getChildCount(); i++) out.add(((TextView) ts.getChildAt(i)).getText().toString());
        return out;
    }

    void shake() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // One event with x = 25, y = 0 and z = 9.8 is sent to every listener registered for the
        // accelerometer, and idle() follows so the app's reaction has run before the caller
        // asserts.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{25f, 0f, 9.8f})
                .setTimestamp(1).build());
        idle();
    }

    JSONObject lastRecord(int before) {
        // Callers take the count just before triggering the action; counting earlier could let an
        // older record satisfy the wait, and the newest entry is taken as the one the action
        // produced.
        waitFor(() -> server.records("openRecords").size() > before);
        JSONArray all = server.records("openRecords");
        return all.getJSONObject(all.size() - 1);
    }

    @Test
    public void homePageShowsCommunityTilesNoticesAndSwitchesCommunity() {
        // The resident's home waits for the online status before checking tiles, because tile
        // texts appear only after loading.
        MainActivity main = startLoggedIn(RESIDENT);
        View home = main.findViewById(R.id.main_content_flay);
        waitFor(() -> texts(home).contains("在线"));
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("阳光花园", "一键监视", "访客邀请", "社区服务", "电梯控制")));
        // The clock is moved 600 ms to let the ticker fill, then 2 s more so it swaps in the next
        // notice.
        later(600);
        waitFor(() -> ticker(main).contains("紧急:停水通知"));
        later(2000);
        assertTrue(texts(home).contains("活动:端午包粽子活动"));

        // The title tap opens a popup listing the two communities; clicking position 1 selects the
        // second, whose code, ids, room key and ladder flag are then expected in preferences.
        click(main, R.id.action_center_click);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ListView lv = pop.getContentView().findViewById(R.id.popwin_share_lv);
        assertEquals(2, lv.getCount());
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        waitFor(() -> ticker(main).contains("通知:翠湖苑门禁升级"));
        assertEquals("翠湖苑", ((TextView) main.findViewById(R.id.action_title)).getText().toString());
        assertEquals("C0002", pref("ixdavo_share_app_community_code"));
        assertEquals("2", pref("ixdavo_share_app_user_community"));
        assertEquals("502", pref("ixdavo_share_app_house_id"));
        assertEquals("0801", pref("ixdavo_share_app_room_key"));
        assertEquals("0", pref("share_app_ladder_control"));
        // The filter is cleared again so the elevator tap is not dropped as a repeat of the
        // earlier taps.
        tapAllowed();
        click(main, R.id.main_elevator_control_click);
        // With share_app_ladder_control saved as 0, the elevator tile only toasts.
        assertEquals("暂无梯控功能", toast());

        // new JSONObject(true) keeps insertion order; the notice goes into community 2, the one
        // now selected, so the refresh must reload notices for the switched community.
        server.community("2").getJSONArray("notices").add(new JSONObject(true).fluentPut("noticeId", 9)
                .fluentPut("noticeType", "通知").fluentPut("noticeTypeValue", "1").fluentPut("noticeTitle", "新通知")
                .fluentPut("noticeContent", "内容").fluentPut("createTime", "2024-07-01 09:00:00").fluentPut("readNum", 0));
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> ticker(main).contains("通知:新通知"));
    }

    @Test
    public void homePageOfEngineerHasDeviceTiles() {
        MainActivity main = startLoggedIn(ENGINEER);
        View home = main.findViewById(R.id.main_content_flay);
        // Engineer accounts show device tiles instead of the resident ones, and the message record
        // tile only toasts.
        waitFor(() -> texts(home).contains("在线"));
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("设备广告", "设备列表")));
        click(main, R.id.homepage_meassage_record_click);
        assertEquals("当前工程账号", toast());
    }

    @Test
    public void shakeHandsBluetoothPanelsToBleApi() {
        // Bluetooth is switched on before startup so the shake goes straight to scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = startLoggedIn(RESIDENT);
        later(5000);
        shake();
        // A non-empty callback list on the shadow scanner shows that a BLE scan was started.
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // No device is ever reported to the scan callback, so after 5 s on the clock the app gives
        // up with a not-found toast.
        later(5000);
        assertEquals("没搜到设备，请重试", toast());
    }

    @Test
    public void shakeWithBluetoothOffAsksToEnableItThenRetries() {
        // The shadow adapter starts disabled here, so the shake asks the system to enable
        // Bluetooth.
        MainActivity main = startLoggedIn(RESIDENT);
        later(5000);
        shake();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // The adapter is enabled before RESULT_OK is delivered, so the retry that follows the
        // result finds Bluetooth on and starts scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void shakeWithoutBluetooth() {
        // With Bluetooth unsupported, Robolectric's getDefaultAdapter gives no adapter, and the
        // shake ends in a toast.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        startLoggedIn(RESIDENT);
        later(5000);
        shake();
        assertEquals("设备不支持蓝牙", toast());
    }

    @Test
    public void qrCodeOpensTheDoor() {
        MainActivity main = startLoggedIn(RESIDENT);
        // On the resident's home, the title bar's back button opens the QR scanner.
        click(main, R.id.action_back);
        ScanningOpenDoorActivity scan = next(main, ScanningOpenDoorActivity.class);
        int before = server.records("openRecords").size();
        // handleResult is called directly with a decoded Result, skipping the camera; the text
        // carries a uid and a communityCode joined by #.
        scan.handleResult(new Result("uid=IX101000001#communityCode=C0001", null, null, BarcodeFormat.QR_CODE));
        waitForToast("开锁成功");
        JSONObject rec = lastRecord(before);
        assertEquals("IX101000001", rec.getString("deviceNum"));
        // Open types asserted in this file: 1 remote unlock, 2 QR code, 3 answered call, 4
        // monitor.
        assertEquals("2", rec.getString("openType"));
        // A successful scan also closes the scanner.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void qrCodeMistakes() {
        startLoggedIn(RESIDENT);
        // Each mistake uses a fresh scanner: text not in the uid form, an empty uid, empty text,
        // and a device from another community.
        ScanningOpenDoorActivity scan = startScreen(ScanningOpenDoorActivity.class);
        scan.handleResult(new Result("http://example.com/x", null, null, BarcodeFormat.QR_CODE));
        assertEquals("非法二维码未能识别!", toast());
        assertTrue(scan.isFinishing());

        scan = startScreen(ScanningOpenDoorActivity.class);
        scan.handleResult(new Result("uid=#communityCode=C0001", null, null, BarcodeFormat.QR_CODE));
        assertEquals("二维码未能识别设备ID!", toast());

        scan = startScreen(ScanningOpenDoorActivity.class);
        scan.handleResult(new Result("", null, null, BarcodeFormat.QR_CODE));
        // For empty text the retry toast appears only after the clock moves 2 s.
        later(2000);
        assertEquals("请重新扫描", toast());

        scan = startScreen(ScanningOpenDoorActivity.class);
        scan.handleResult(new Result("uid=IX101000005#communityCode=C0001", null, null, BarcodeFormat.QR_CODE));
        // This check needs the server, so the toast is awaited rather than read at once.
        waitForToast("设备不属于该小区");
    }

    @Test
    public void remoteUnlockOpensThePickedPanel() {
        MainActivity main = startLoggedIn(RESIDENT);
        waitFor(() -> texts(main.findViewById(R.id.main_content_flay)).contains("在线"));
        click(main, R.id.main_open_door_click);
        UnlockActivity unlock = next(main, UnlockActivity.class);
        // The home tile tap just armed the filter, so it is cleared before the unlock button.
        tapAllowed();
        int before = server.records("openRecords").size();
        click(unlock, R.id.unlock_open_door_ibtn);
        waitForToast("开锁成功");
        JSONObject rec = lastRecord(before);
        assertEquals("IX101000001", rec.getString("deviceNum"));
        assertEquals("1", rec.getString("openType"));
        // The unlock screen closes itself after a delay that 2 s of clock covers.
        later(2000);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void remoteUnlockRefusedByThePanelIsRecordedWithoutPicture() {
        MainActivity main = startLoggedIn(RESIDENT);
        click(main, R.id.main_open_door_click);
        UnlockActivity unlock = next(main, UnlockActivity.class);
        int before = server.records("openRecords").size();
        // what the SIP engine reports when the panel refuses
        app.sendBroadcast(new Intent("com.ixdavo.evertalk.unlockStateAction").setPackage(app.getPackageName()).putExtra("sipUnlock", false));
        waitForToast("开锁失败");
        JSONObject rec = lastRecord(before);
        // Both fields are checked at once: status 0 and imgUrl the empty string; a missing imgUrl
        // would read as 0/null.
        assertEquals("0/", rec.getString("openStatus") + "/" + rec.getString("imgUrl"));
    }

    @Test
    public void remoteUnlockOfOfflinePanelWithoutBluetooth() {
        // An offline panel without btMac leaves neither a remote nor a Bluetooth way to open it,
        // so the unlock only toasts.
        server.device("IX101000001").fluentPut("onlineStatus", "0").remove("btMac");
        MainActivity main = startLoggedIn(RESIDENT);
        click(main, R.id.main_open_door_click);
        UnlockActivity unlock = next(main, UnlockActivity.class);
        tapAllowed();
        click(unlock, R.id.unlock_open_door_ibtn);
        assertEquals("设备离线", toast());
    }

    /**
     * Opens the monitor screen from the home tile and waits until its grid has an adapter, so
     * callers can read or click cells straight away.
     */
    KeepWatchActivity keepWatch(MainActivity main) {
        tapAllowed();
        click(main, R.id.homepage_keep_watch_click);
        KeepWatchActivity kw = next(main, KeepWatchActivity.class);
        GridView gv = kw.findViewById(R.id.keep_watch_gv);
        waitFor(() -> gv.getAdapter() != null);
        return kw;
    }

    @Test
    public void monitorOpensTheVideoAndHangsUp() {
        // RECORD_AUDIO is granted up front for the video screen the monitor opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = startLoggedIn(RESIDENT);
        waitFor(() -> texts(main.findViewById(R.id.main_content_flay)).contains("在线"));
        KeepWatchActivity kw = keepWatch(main);
        GridView gv = kw.findViewById(R.id.keep_watch_gv);
        // The grid lists the community's panels in this order; cell 0 is IX101000001, the device
        // the records below name.
        assertEquals(java.util.Arrays.asList("1栋1单元门口机", "东门围墙机"), texts(gv));
        tapAllowed();
        shadowOf(gv).performItemClick(0);
        OpneVideoActivity video = next(kw, OpneVideoActivity.class);
        assertTrue(texts(video.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1栋1单元门口机", "挂断")));
        int before = server.records("openRecords").size();
        click(video, R.id.open_video_back_ibtn);
        waitFor(video::isFinishing);
        // Hanging up a monitor session writes an open record of type 4.
        assertEquals("4", lastRecord(before).getString("openType"));
    }

    @Test
    public void monitorChecks() {
        // Panel IX101000001 is set offline so the first cell toasts while the second still opens a
        // dialog.
        server.device("IX101000001").put("onlineStatus", "0");
        MainActivity main = startLoggedIn(RESIDENT);
        KeepWatchActivity kw = keepWatch(main);
        GridView gv = kw.findViewById(R.id.keep_watch_gv);
        tapAllowed();
        shadowOf(gv).performItemClick(0);
        waitForToast("设备离线");

        tapAllowed();
        shadowOf(gv).performItemClick(1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("视频对讲功能"));
        ShadowDialog.getLatestDialog().dismiss();

        // The third click is on the same cell that showed the dialog, so its different toast comes
        // only from turning the community's cloudIntercomSwitch off.
        server.community("1").put("cloudIntercomSwitch", 0);
        tapAllowed();
        shadowOf(gv).performItemClick(1);
        waitForToast("一键监视已关闭！");
    }

    @Test
    public void incomingCallRingsAnswersUnlocksSnapsAndHangsUp() {
        MainActivity main = startLoggedIn(RESIDENT);
        waitFor(() -> texts(main.findViewById(R.id.main_content_flay)).contains("在线"));
        // DoorPanel.callIn makes the panel ring the logged-in resident, and the app then starts
        // the call screen.
        DoorPanel.callIn("8001001");
        // A one-element array lets the lambda keep the intent it polled, since captured locals
        // must be effectively final; intents for other activities are consumed and skipped until
        // the call screen's appears.
        Intent[] call = new Intent[1];
        waitFor(() -> (call[0] = shadowOf(app).getNextStartedActivity()) != null
                && call[0].getComponent().getClassName().equals(OpneVideoActivity.class.getName()));
        // The captured intent is started by hand, because the test controls which started
        // activities actually run.
        OpneVideoActivity video = startScreen(call[0], OpneVideoActivity.class);
        View screen = video.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("1栋1单元门口机"));
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("拒接", "接听")));

        click(video, R.id.open_video_opne_right_click);
        // One second of clock after answering, the call timer reads 00:01 and the answer button is
        // gone.
        later(1000);
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("挂断", "00:01")));
        assertTrue(!texts(screen).contains("接听"));
        click(video, R.id.open_video_lock_view);
        waitForToast("开锁成功");
        click(video, R.id.take_photo_ibtn);
        waitForToast("抓拍成功");

        int before = server.records("openRecords").size();
        click(video, R.id.open_video_back_ibtn);
        waitFor(video::isFinishing);
        JSONObject rec = lastRecord(before);
        // An answered call records type 3, status 1, against the panel that called.
        assertEquals("3", rec.getString("openType"));
        assertEquals("1", rec.getString("openStatus"));
        assertEquals("IX101000001", rec.getString("deviceNum"));
    }
}
