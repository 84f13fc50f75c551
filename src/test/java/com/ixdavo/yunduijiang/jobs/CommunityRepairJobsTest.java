/*
 * Drives a repair report against the test server. Photos go in through the photo grid's add cell
 * and a faked gallery answer, and each one is expected to reach the server's uploads. The area,
 * unit, room and type wheels and the two visit-time pickers are set before submit. The recorded
 * request is checked field by field, then the same report is found again through the history
 * screen, its details and its big photo. A second test submits with data missing, one piece at a
 * time, to see each validation toast in turn and that no report is recorded.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.CheckDetailsImgActivity;
import com.ixdavo.yunduijiang.ui.activity.DeviceRepairActivity;
import com.ixdavo.yunduijiang.ui.activity.HistoryReportActivity;
import com.ixdavo.yunduijiang.ui.activity.RepairDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** A repair report with photos, then its history and details. */
public class CommunityRepairJobsTest extends CommunityJobs {

    /** The add cell of the photo grid → 相册 → the system picker answers with uri. */
    void addPhoto(Activity a, int grid, Uri uri, int uploads) {
        GridView gv = a.findViewById(grid);
        // The add cell is the adapter's last position. With one photo already in place the count
        // is 2, so the add cell is 1.
        int cell = gv.getAdapter().getCount() - 1;
        // Waits until the grid has laid out that many children, so getChildAt(cell) returns a
        // view.
        waitFor(() -> gv.getChildCount() > cell);
        click(gv.getChildAt(cell).findViewById(R.id.item_grida_image));
        // This popup button starts the gallery pick, as the ACTION_PICK check below shows.
        click(popup().getContentView().findViewById(R.id.pop_camera_photo_btn));
        // Robolectric records the activity started for a result instead of launching it, so the
        // test answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // RESULT_OK with the file URI runs the screen's onActivityResult as a system picker's
        // answer would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The upload runs after a delay, so main-looper time is advanced before the uploads are
        // counted.
        later(1100);
        // uploads is the running total expected at the server: 1 after the first photo, 2 after
        // the second.
        waitFor(() -> server.records("uploads").size() == uploads);
        quiet();
    }

    @Test
    public void repairWithPhotosAndVisitTimesThenHistoryAndDetails() {
        // A seeded older report by the same user with repairStatus "2". History later lists it
        // second, as 已完成.
        server.records("repairs").add(new JSONObject(true).fluentPut("id", 1).fluentPut("communityId", "1").fluentPut("appUserId", 1)
                .fluentPut("reportProblem", "楼道灯不亮").fluentPut("repairType", "3").fluentPut("repairStatus", "2")
                .fluentPut("reportImgUrl", "").fluentPut("createtime", "2024-06-01 10:00:00").fluentPut("modifytime", "2024-06-02 10:00:00"));
        // The photo uploads go through the HTTP proxy properties to the test server. clearProxy
        // removes them after each test.
        qiniuThroughProxy();
        // Grid cell 1 is the repair screen.
        DeviceRepairActivity repair = community(1, DeviceRepairActivity.class);
        addPhoto(repair, R.id.repair_photot_gv, image("a.png"), 1);
        addPhoto(repair, R.id.repair_photot_gv, image("b.png"), 2);

        // Area and unit confirm their first wheel rows. The room wheel is then flung to its last
        // row, which sends roomId 10004.
        click(repair, R.id.device_repair_are);
        pick(false);
        click(repair, R.id.device_repair_unit_click);
        pick(false);
        click(repair, R.id.device_repair_name_click);
        pick(true);
        // Tapping the type row loads the types from the server, so the requests are waited out
        // before the wheel is confirmed. Its first row is type "1", shown later as 室内维修.
        click(repair, R.id.device_repair_type_tv);
        quiet();
        pick(false);
        assertEquals(View.VISIBLE, repair.findViewById(R.id.device_repair_join_llay).getVisibility());
        type(repair, R.id.device_repair_adress_edt, "1栋1单元1204");
        // The start keeps the picker's day and the end moves one day ahead, so the end is later
        // than the start and also sorts after it as text.
        pickTime(repair, R.id.device_repair_see_door_left_btn, 0);
        pickTime(repair, R.id.device_repair_see_door_right_btn, 1);
        type(repair, R.id.device_repair_info_edt, "厨房水管漏水");
        click(repair, R.id.repair_submit_btn);
        // Submit succeeds only once text, type and both visit times are valid.
        waitForToast("发送成功");

        // last() takes the newest record, the one just sent, which comes after the seeded report.
        JSONObject sent = last("repairs");
        assertEquals("厨房水管漏水", sent.getString("reportProblem"));
        assertEquals("1", sent.getString("repairType"));
        assertEquals(Arrays.asList("101", "1001", "10004"), Arrays.asList(sent.getString("buildingId"), sent.getString("unitId"), sent.getString("roomId")));
        assertEquals("1栋1单元1204", sent.getString("location"));
        assertTrue(sent.toString(), sent.getString("startVisitDate").compareTo(sent.getString("endVisitDate")) < 0);
        // reportImgUrl holds the two uploaded URLs joined by commas.
        String[] urls = sent.getString("reportImgUrl").split(",");
        assertEquals(2, urls.length);
        // Each URL is the server's file domain followed by the stored key. Stripping the domain
        // must find the uploaded file.
        for (String url : urls) assertTrue(url, server.file(url.substring(server.fileDomain().length())) != null);
        // soon is now plus two days and one minute, in the same format as the dates sent. It is an
        // upper bound for the start date, which kept today's day.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 2 * 86400_000L + 60_000));
        assertTrue(sent.getString("startVisitDate"), sent.getString("startVisitDate").compareTo(soon) < 0);

        // 历史上报 lists both reports with their status names; a row opens its details
        DeviceRepairActivity again = open(1, DeviceRepairActivity.class);
        // The repair screen's action_right opens 历史上报.
        click(again, R.id.action_right);
        HistoryReportActivity history = next(again, HistoryReportActivity.class);
        // The history list loads after a delay. The requests are waited out first, then 600 ms of
        // main-looper time pass.
        quiet();
        later(600);
        ListView lv = history.findViewById(R.id.history_report_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // Row 0 is the new report with the server's createtime and status 待处理. Row 1 is the seeded
        // report.
        assertEquals("[厨房水管漏水, 上报时间：" + sent.getString("createtime") + ", 待处理]", row(lv, 0).toString());
        assertEquals("已完成", row(lv, 1).get(2));
        lv.performItemClick(null, 0, 0);
        RepairDetailsActivity details = next(history, RepairDetailsActivity.class);
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("厨房水管漏水", "待处理", "室内维修", "1栋1单元1204")));
        GridView photos = details.findViewById(R.id.repair_details_gv);
        // One photo cell for each URL in reportImgUrl.
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(null, 1, 1);
        // Tapping photo 1 passes its full URL to the big-image screen in the
        // user_check_big_img_key extra.
        assertEquals(urls[1], next(details, CheckDetailsImgActivity.class).getIntent().getStringExtra("user_check_big_img_key"));
    }

    @Test
    public void repairChecksTextTypeAndVisitTimes() {
        DeviceRepairActivity repair = community(1, DeviceRepairActivity.class);
        // Submit checks the text before the type. Empty text gives 请填写内容, and text without a type
        // gives 请选择报修类型.
        click(repair, R.id.repair_submit_btn);
        assertEquals("请填写内容", toast());
        type(repair, R.id.device_repair_info_edt, "门禁打不开");
        click(repair, R.id.repair_submit_btn);
        assertEquals("请选择报修类型", toast());

        click(repair, R.id.device_repair_type_tv);
        quiet();
        pick(false);
        // A start one day ahead and no end yet: submit asks for the end time.
        pickTime(repair, R.id.device_repair_see_door_left_btn, 1);
        click(repair, R.id.repair_submit_btn);
        assertEquals("请选择结束时间！", toast());
        // An end one day back is before the start, so the picker refuses it at once with a toast.
        pickTime(repair, R.id.device_repair_see_door_right_btn, -1);
        assertEquals("请选择大于开始的时间！", toast());
        // An end two days ahead is accepted. Its label is kept to compare with the start below.
        pickTime(repair, R.id.device_repair_see_door_right_btn, 2);
        String end = ((TextView) repair.findViewById(R.id.device_repair_see_door_right_btn)).getText().toString();
        pickTime(repair, R.id.device_repair_see_door_left_btn, 0);
        assertEquals("请选择小于结束的时间！", toast());
        assertTrue(end.compareTo(((TextView) repair.findViewById(R.id.device_repair_see_door_left_btn)).getText().toString()) > 0);
        // None of these attempts reached the server.
        assertEquals(0, server.records("repairs").size());
    }
}
