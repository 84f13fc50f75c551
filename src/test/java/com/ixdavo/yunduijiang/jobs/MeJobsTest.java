/*
 * Drives the Me tab of a logged-in resident one job per test: profile and avatar upload, default
 * key and default community chosen by drag, the do-not-disturb switches, call forwarding, and door
 * records grouped by day with paging, a type filter and the big picture. Each test starts from
 * meTab() in MeSteps, taps views and then checks two things: what the screens show, and what
 * `server` has stored from the app's requests. Responses arrive asynchronously, so every check
 * that depends on one polls with waitFor or waitWithClock.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.CallMoveActivity;
import com.ixdavo.yunduijiang.ui.activity.CheckDetailsImgActivity;
import com.ixdavo.yunduijiang.ui.activity.MeassageRecordActivity;
import com.ixdavo.yunduijiang.view.sexpandablelistview.SExpandableListView;
import com.ixdavo.yunduijiang.ui.activity.DisturbActivity;
import com.ixdavo.yunduijiang.ui.activity.HouseDisturActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.MyKeyActivity;
import com.ixdavo.yunduijiang.ui.activity.MyVillageActivity;
import com.ixdavo.yunduijiang.ui.activity.VillageListActivity;
import com.ixdavo.yunduijiang.ui.activity.UserInfoActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Me-tab jobs, from the saved login through the Me tab's rows. */
public class MeJobsTest extends MeSteps {

    @Test
    public void profileAndAvatar() throws Exception {
        MainActivity main = meTab();
        // The resident's number, RESIDENT, appears on the Me tab once the profile has loaded.
        assertTrue(texts(main.getWindow().getDecorView()).contains(RESIDENT));
        // open() resets the static tap guard before clicking, so this row is not dropped as a
        // second tap within 500 ms.
        UserInfoActivity info = open(main, R.id.fragment_me_info_click, UserInfoActivity.class);
        List<String> shown = texts(info.getWindow().getDecorView());
        // Passing shown.toString() as the message prints every text on the screen when one of the
        // four expected texts is missing.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("个人信息", "张业主", RESIDENT, "1栋-1单元-1203")));

        requestsAnswered(); // the upload token comes with the QiNiu parameters
        // The upload goes over plain HTTP, and the JVM proxy sends it to the test server; the
        // finally block clears the proxy properties so they do not leak into later tests, even if
        // a wait fails.
        proxyToServer(true);
        try {
            click(info, R.id.user_info_head_click);
            // The head click shows a popup. Its pop_camera_photo_btn starts an ACTION_PICK, which
            // pickFromGallery asserts and then answers with the picture.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(popup.getContentView().findViewById(R.id.pop_camera_photo_btn));
            pickFromGallery(info, galleryPicture("avatar", 0x3366aa));
            // Exactly one upload must arrive. The key stored with it must then come back as the
            // user's imgUrl, which takes a second request after the upload.
            waitFor(() -> server.records("uploads").size() == 1);
            String key = server.records("uploads").getJSONObject(0).getString("key");
            waitWithClock(() -> key.equals(server.user(RESIDENT).getString("imgUrl")));
            answered();
        } finally {
            proxyToServer(false);
        }
        // Pausing and resuming MainActivity, as happens when UserInfoActivity closes, makes the Me
        // tab load the head image again.
        comeBack(main);
        android.widget.ImageView head = main.findViewById(R.id.fragment_me_head_iv);
        // The head counts as loaded once Picasso has put its own drawable there, which is checked
        // by simple class name.
        waitWithClock(() -> head.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void myKeysDefaultByDrag() {
        MainActivity main = meTab();
        MyKeyActivity keys = open(main, R.id.fragment_me_key_click, MyKeyActivity.class);
        ListView list = keys.findViewById(R.id.my_key_lv);
        // Dragging row 1 onto row 0 makes that key the default. It moves to the top, and its
        // device number is saved under default_enter_cell_key.
        drag(list, 1, 0);
        List<String> rows = texts(list);
        // Each row gives two texts, a name and a validity, so the first four texts are the two
        // rows in their new order.
        assertEquals(Arrays.asList("东门围墙机", "有效期:2030-12-31 23:59:59", "1栋1单元门口机", "有效期:2030-12-31 23:59:59"), rows.subList(0, 4));
        assertEquals("IX102000003", pref("default_enter_cell_key"));

        // Reopening the screen checks that the new order comes back from the saved default.
        ListView again = open(main, R.id.fragment_me_key_click, MyKeyActivity.class).findViewById(R.id.my_key_lv);
        // The reopened list fills asynchronously, so the wait is for both rows before the first
        // one is read.
        waitWithClock(() -> again.getChildCount() == 2);
        assertEquals("东门围墙机", texts(again.getChildAt(0)).get(0));
    }

    @Test
    public void myCommunitiesDefaultAndHouseholds() {
        MainActivity main = meTab();
        MyVillageActivity villages = open(main, R.id.fragment_my_village_key_click, MyVillageActivity.class);
        ListView list = villages.findViewById(R.id.village_lv);
        // Both communities must be loaded before row 0 can be read or dragged.
        waitWithClock(() -> list.getChildCount() == 2);
        assertEquals("阳光花园", texts(list.getChildAt(0)).get(0));
        drag(list, 1, 0);
        assertEquals("翠湖苑", texts(list.getChildAt(0)).get(0));
        // The community moved to the top has its id, "2", saved as the default community.
        assertEquals("2", pref("default_enter_community_key"));

        // Tapping the default community opens its households, which show room, role, status and
        // validity.
        tapRow(list, 0);
        VillageListActivity households = next(villages, VillageListActivity.class);
        List<String> shown = texts(households.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("翠湖苑", "A座1单元0801", "[租户]", "[正常]", "有效期:2029-06-30 23:59:59")));

        // a second house in the default community: the next start still opens the first one
        server.user(RESIDENT).getJSONArray("households").add(JSONObject.parseObject(
                "{\"householdId\": \"504\", \"roomId\": \"20002\", \"householdType\": \"业主\", \"householdStatus\": 1, \"dueDate\": \"2030-12-31 23:59:59\", \"cardList\": \"\"}"));
        // startLoggedIn starts the app again. The saved default community is shown, and house id
        // 502 stays saved even though 504 now exists.
        MainActivity restarted = startLoggedIn(RESIDENT);
        assertTrue(texts(restarted.getWindow().getDecorView()).contains("翠湖苑"));
        assertEquals("502", pref("ixdavo_share_app_house_id"));
    }

    @Test
    public void doNotDisturb() {
        MainActivity main = meTab();
        click(main, R.id.setting_disturb_click);
        DisturbActivity disturb = next(main, DisturbActivity.class);
        View master = disturb.findViewById(R.id.switch_call_phone);
        ListView houses = disturb.findViewById(R.id.disturb_lv);
        // The per-call row appears once the settings have loaded. The house list stays hidden
        // while the master switch is off.
        waitFor(() -> disturb.findViewById(R.id.disturb_call_rllay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, houses.getVisibility());

        // The call switch works on its own: it sets callSwitch to 1 on the server and leaves
        // sipSwitch at 0.
        click(disturb, R.id.disturb_call_switch);
        waitFor(() -> server.user(RESIDENT).getIntValue("callSwitch") == 1);
        answered();
        assertEquals(0, server.user(RESIDENT).getIntValue("sipSwitch"));
        // The master switch sets sipSwitch to 1 and reveals the per-house list, which then fills
        // with two rows.
        click(master);
        waitFor(() -> server.user(RESIDENT).getIntValue("sipSwitch") == 1);
        assertEquals(View.VISIBLE, houses.getVisibility());
        waitWithClock(() -> houses.getChildCount() == 2);
        assertEquals(Arrays.asList("阳光花园1栋1单元1203", "免打扰已关闭"), texts(houses.getChildAt(0)));

        tapRow(houses, 0);
        // The row starts HouseDisturActivity for a result. startScreen builds that screen from the
        // recorded intent, because Robolectric only records started activities.
        ShadowActivity.IntentForResult asked = shadowOf(disturb).getNextStartedActivityForResult();
        HouseDisturActivity house = startScreen(asked.intent, HouseDisturActivity.class);
        assertEquals(View.VISIBLE, house.findViewById(R.id.disturb_call_open_iv).getVisibility());
        click(house, R.id.disturb_call_night_rllay);
        // h501 is the server's own object for the first household, so polling it sees each update
        // the app sends.
        JSONObject h501 = server.user(RESIDENT).getJSONArray("households").getJSONObject(0);
        // Night mode sets this household's sipSwitch to 2 and keeps its callSwitch at 1.
        waitFor(() -> h501.getIntValue("sipSwitch") == 2);
        assertEquals(1, h501.getIntValue("callSwitch"));
        answered();
        assertEquals(View.VISIBLE, house.findViewById(R.id.disturb_call_open_night_iv).getVisibility());
        click(house, R.id.housedistur_call_switch);
        waitFor(() -> h501.getIntValue("callSwitch") == 0);
        click(house, R.id.action_back);
        // The back button leaves a result code and intent on HouseDisturActivity. Handing them to
        // DisturbActivity by hand makes it refresh the row to the night-mode label.
        shadowOf(disturb).receiveResult(asked.intent, shadowOf(house).getResultCode(), shadowOf(house).getResultIntent());
        idle();
        assertEquals(Arrays.asList("阳光花园1栋1单元1203", "夜间免打扰已开启"), texts(houses.getChildAt(0)));
    }

    @Test
    public void callForwarding() {
        MainActivity main = meTab();
        CallMoveActivity move = open(main, R.id.fragment_me_call_click, CallMoveActivity.class);
        EditText number = move.findViewById(R.id.call_move_first_edt);
        // A field holding only spaces is refused with a toast.
        number.setText("  ");
        click(move, R.id.action_right);
        assertEquals("请正确填写手机号", toast());
        number.setText("13912345678");
        // A valid number is saved on the server as sipMobile, and the screen finishes after 设置成功.
        click(move, R.id.action_right);
        waitForToast("设置成功");
        assertEquals("13912345678", server.user(RESIDENT).getString("sipMobile"));
        assertTrue(move.isFinishing());

        // Reopening the screen shows the saved number in the field.
        CallMoveActivity again = open(main, R.id.fragment_me_call_click, CallMoveActivity.class);
        assertEquals("13912345678", ((EditText) again.findViewById(R.id.call_move_first_edt)).getText().toString());
    }

    /** A door record as the server keeps it after an unlock (remote "1", call "3"), today at hh:mm. */
    private void doorRecord(String type, String hhmm, String img) {
        // The date is today in the device's default time zone, so the app files these records
        // under 今天.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // `new JSONObject(true)` keeps fastjson's insertion order for the record's fields.
        server.records("openRecords").add(new JSONObject(true).fluentPut("appUserId", 1).fluentPut("householdId", "501")
                .fluentPut("deviceNum", "IX101000001").fluentPut("openType", type).fluentPut("openStatus", "1")
                .fluentPut("imgUrl", img).fluentPut("openTime", today + " " + hhmm + ":00"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void doorRecordsByDayTypeAndPage() throws Exception {
        // Nine records: k = 0, 3 and 6 are calls ("3") and the other six are remote ("1"). Their
        // times run from 00:10 (k = 0) to 08:18 (k = 8), all earlier than the 10:30 record.
        for (int k = 0; k < 9; k++) doorRecord(k % 3 == 0 ? "3" : "1", "0" + k + ":1" + k, "");
        // a call unlock with the panel's snapshot, stored on the file host
        java.lang.reflect.Field files = server.getClass().getDeclaredField("files");
        files.setAccessible(true);
        ((java.util.Map<String, byte[]>) files.get(server)).put("snap1.png",
                java.nio.file.Files.readAllBytes(new File(galleryPicture("snap1", 0x884422).getPath()).toPath()));
        doorRecord("3", "10:30", "snap1.png");

        MainActivity main = meTab();
        click(main, R.id.fragment_me_open_record_click);
        MeassageRecordActivity records = next(main, MeassageRecordActivity.class);
        SExpandableListView list = records.findViewById(R.id.message_record_lv);
        waitWithClock(() -> texts(list).contains("10:30"));
        List<String> shown = texts(list);
        int top = shown.indexOf("今天");
        // The slice starts at the 今天 header, so any rows above it do not matter, and the newest
        // record, 10:30, comes first.
        assertEquals(shown.toString(), Arrays.asList("今天", "呼叫开门", "开启单元门", "10:30", "远程开门"), shown.subList(top, top + 5));
        // All ten of today's records (nine plus the snapshot one) are in group 0 of the first
        // page.
        assertEquals(10, list.getExpandableListAdapter().getChildrenCount(0));

        // scrolled to the end: the next page brings the two older days
        waitWithClock(() -> {
            list.scrollListBy(list.getHeight());
            return list.getLastVisiblePosition() == list.getCount() - 1;
        });
        // An idle scroll state is what triggers the next-page load, and that page brings two older
        // day groups.
        list.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitWithClock(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        // substring(5) drops the "yyyy-" part and the dashes become slashes, which gives the MM/dd
        // form.
        assertEquals("06/07", ((com.ixdavo.yunduijiang.bean.OpenRecordListBean) list.getExpandableListAdapter().getGroup(2)).getTime().substring(5).replace('-', '/'));

        // filter: 呼叫开门 only
        click(records, R.id.action_icon_right);
        android.widget.GridView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_gv);
        // Grid position 2 in the type popup picks 呼叫开门, which the action bar then shows as its
        // title.
        types.performItemClick(null, 2, 2);
        idle();
        assertEquals("呼叫开门", ((TextView) records.findViewById(R.id.action_icon_right)).getText().toString());
        // Scrolling back to the top brings today's group into view after the list reloads with the
        // filter.
        list.setSelection(0);
        waitWithClock(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        int calls = 0;
        for (int g = 0; g < 2; g++) calls += list.getExpandableListAdapter().getChildrenCount(g);
        // Today holds four calls (k = 0, 3, 6 and 10:30), so five calls across two groups puts one
        // of them in the older group.
        assertEquals(5, calls);
        waitWithClock(() -> texts(list).contains("今天"));
        assertTrue(texts(list).indexOf("远程开门") < 0);

        // the thumbnail opens the big picture
        View thumb = list.findViewById(R.id.item_child_open_record_msg_img);
        // findViewById returns the first thumbnail among the list's current children.
        click(thumb);
        CheckDetailsImgActivity big = next(records, CheckDetailsImgActivity.class);
        // The big-picture screen receives the file host's domain joined to the stored key.
        assertEquals(server.fileDomain() + "snap1.png", big.getIntent().getStringExtra("user_check_big_img_key"));
        android.widget.ImageView picture = big.findViewById(R.id.check_details_img_iv);
        waitFor(() -> picture.getDrawable() != null);
        // 120 is the width galleryPicture gave the snapshot, so the drawable was decoded from the
        // bytes the server served.
        assertEquals(120, picture.getDrawable().getIntrinsicWidth());
    }
}
