/*
 * Submits complaints and checks the "my complaints" list with its status and type filters, using
 * the `CommunityJobs` helpers to open community screens and pick from lists. `complain` chooses
 * building, unit, room and type in that order, types the text, submits, and waits for the success
 * toast and the screen to finish. The first test checks the stored record and changes one record's
 * status on the server data. It then checks the list order, each filter, and the "all" reset. The
 * second test checks the order of the validation toasts and that a rejected form stores nothing.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.CommunityComplaintActivity;
import com.ixdavo.yunduijiang.ui.activity.MyComplaintRecordActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A complaint, then 我的投诉 with its status and type filters. */
public class CommunityComplaintJobsTest extends CommunityJobs {

    /** Building, unit and room (first, first, last), the type (first or last) and the text; then 提交. */
    void complain(CommunityComplaintActivity c, boolean lastType, String text) {
        // The room list depends on the chosen unit, and the unit list on the building, so the
        // three picks must be made in this order.
        click(c, R.id.community_complaint_are);
        pick(false);
        click(c, R.id.community_complaint_unit_click);
        pick(false);
        click(c, R.id.community_complaint_name_click);
        pick(true);
        click(c, R.id.community_complaint_type_click);
        quiet();
        pick(lastType);
        type(c, R.id.community_complaint_info_edt, text);
        // Clears earlier toasts so the wait below can be met only by this submission's success
        // toast.
        ShadowToast.reset();
        guarded();
        click(c, R.id.community_complaint_submit_btn);
        waitForToast("发送成功");
        assertTrue(c.isFinishing());
    }

    @Test
    public void complaintsThenMyComplaintsFilteredByStatusAndType() {
        complain(community(2, CommunityComplaintActivity.class), false, "楼上装修太吵");
        JSONObject first = last("complaints");
        // First building, first unit, last room and first type give the stored ids "101", "1001",
        // "10004" and complain type "1"; the second submission, with the last type, stores "2".
        assertEquals(Arrays.asList("101", "1001", "10004", "1", "楼上装修太吵"), Arrays.asList(first.getString("buildingId"),
                first.getString("unitId"), first.getString("roomId"), first.getString("complainType"), first.getString("content")));
        complain(open(2, CommunityComplaintActivity.class), true, "希望增加停车位");
        assertEquals("2", last("complaints").getString("complainType"));
        // Setting `complainStatus` to 2 on the returned record changes the server's data; the list
        // below shows that complaint as "已完成".
        first.put("complainStatus", 2);

        CommunityComplaintActivity c = open(2, CommunityComplaintActivity.class);
        click(c, R.id.action_right);
        MyComplaintRecordActivity mine = next(c, MyComplaintRecordActivity.class);
        quiet();
        later(600);
        ListView lv = mine.findViewById(R.id.my_complaint_record_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // Rows are newest first: row 0 is the second submission (suggestion, pending), row 1 the
        // first (complaint, finished).
        assertTrue(row(lv, 0).toString(), row(lv, 0).containsAll(Arrays.asList("建议", "待受理", "希望增加停车位")));
        assertTrue(row(lv, 1).toString(), row(lv, 1).containsAll(Arrays.asList("投诉", "已完成", "楼上装修太吵")));

        click(mine, R.id.action_icon_right);
        GridView statuses = popup().getContentView().findViewById(R.id.pop_complaint_status_gv);
        // Status grid position 2 keeps only the finished complaint, and the title button then
        // shows that status.
        statuses.performItemClick(null, 2, 2);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertTrue(row(lv, 0).contains("楼上装修太吵"));
        assertEquals("已完成", ((TextView) mine.findViewById(R.id.action_icon_right)).getText().toString());

        click(mine, R.id.action_icon_right);
        GridView types = popup().getContentView().findViewById(R.id.pop_complaint_type_gv);
        // Type grid position 1 keeps only the suggestion.
        types.performItemClick(null, 1, 1);
        waitFor(() -> lv.getAdapter().getCount() == 1 && row(lv, 0).contains("希望增加停车位"));

        click(mine, R.id.action_icon_right);
        // The "all" entry clears the filters and both complaints return.
        click(popup().getContentView().findViewById(R.id.pop_complaint_all_tv));
        waitFor(() -> lv.getAdapter().getCount() == 2);
    }

    @Test
    public void complaintChecksTextRoomAndType() {
        // Validation order on submit: text first, then room ("请选择设备"), then type. The room picker
        // refuses to open until a building and then a unit are chosen.
        CommunityComplaintActivity c = community(2, CommunityComplaintActivity.class);
        guarded();
        click(c, R.id.community_complaint_submit_btn);
        assertEquals("请填写内容", toast());
        type(c, R.id.community_complaint_info_edt, "垃圾没人清理");
        guarded();
        click(c, R.id.community_complaint_submit_btn);
        assertEquals("请选择设备", toast());
        click(c, R.id.community_complaint_name_click);
        assertEquals("请先选择楼栋", toast());
        click(c, R.id.community_complaint_are);
        pick(false);
        click(c, R.id.community_complaint_name_click);
        assertEquals("请先选择单元", toast());
        click(c, R.id.community_complaint_unit_click);
        pick(false);
        click(c, R.id.community_complaint_name_click);
        pick(false);
        guarded();
        click(c, R.id.community_complaint_submit_btn);
        assertEquals("请选择报修类型", toast());
        // Choosing the building again clears the chosen room, so submit is back to "请选择设备". No
        // complaint reached the server.
        click(c, R.id.community_complaint_are);
        pick(true);
        assertEquals("", ((TextView) c.findViewById(R.id.community_complaint_name_click)).getText().toString());
        guarded();
        click(c, R.id.community_complaint_submit_btn);
        assertEquals("请选择设备", toast());
        assertEquals(0, server.records("complaints").size());
    }
}
