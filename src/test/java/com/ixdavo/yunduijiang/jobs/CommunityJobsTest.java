/*
 * Drives the resident's notice list and phone book through the UI against the test server,
 * reaching each screen through community(), which logs in, opens the 社区服务 grid and taps one cell.
 * The notice test first adds nine old notices to the server's community data, then checks the
 * first page, loads the next page with an upward drag, filters by type through the popup grid and
 * opens one notice to see its read count rise. The phone-book test switches to the right tab, then
 * deletes that tab's phones from the server data and taps it again to reach the empty layout.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.CommunityTelActivity;
import com.ixdavo.yunduijiang.ui.activity.NoticeNewsActivity;
import com.ixdavo.yunduijiang.ui.activity.NoticeNewsInfoActivity;

import org.junit.Test;

/** Notices and the phone book, from the home page's 社区服务 grid. */
public class CommunityJobsTest extends CommunityJobs {

    @Test
    public void noticesListFilterNextPageAndRead() {
        // The server serves this array to the list requests that follow, so rows added here show
        // up on screen, and its later changes, such as a read count, can be watched from the test.
        JSONArray notices = server.community("1").getJSONArray("notices");
        // Nine notices with ids 111 to 119 and titles 旧通知11 to 旧通知19. With the three notices
        // already there, that makes 12: ten on the first page and two on the next, and row 11 is
        // expected to be 旧通知11, the earliest date.
        for (int i = 11; i <= 19; i++) {
            // new JSONObject(true) keeps the keys in insertion order.
            notices.add(new JSONObject(true).fluentPut("noticeId", 100 + i).fluentPut("noticeType", "通知").fluentPut("noticeTypeValue", "1")
                    .fluentPut("noticeTitle", "旧通知" + i).fluentPut("noticeContent", "内容").fluentPut("createTime", "2024-01-" + i + " 08:00:00")
                    .fluentPut("imgUrl", "").fluentPut("readNum", 0));
        }
        // Grid cell 0 is the notice list. community() has already let the screen's delayed load
        // run and waited for the requests to finish.
        NoticeNewsActivity news = community(0, NoticeNewsActivity.class);
        ListView lv = news.findViewById(R.id.circle_refresh_lv);
        // The first page is expected to hold exactly 10 rows. The pull-up below depends on that
        // count.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 10);
        assertEquals("[紧急, 停水通知, 因管道维修，2栋将于6月10日8:00-12:00停水。, 30, 2024-06-08 18:00:00]", row(lv, 0).toString());
        assertEquals("活动", row(lv, 1).get(0));
        assertEquals("通知", row(lv, 2).get(0));

        // pull up at the end of the list: the next page is added
        lv.setSelection(9);
        // The last row is selected and the looper idled so the list sits at its end, where an
        // upward drag on the refresh layout loads more.
        idle();
        View layout = news.findViewById(R.id.circle_refresh_view);
        // The drag goes from y 300 to y -300 within 20 ms of event time, a 600-pixel pull upward.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, -300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, -300, 0));
        // 10 rows from the first page plus the 2 remaining of the 12 notices.
        waitFor(() -> lv.getAdapter().getCount() == 12);
        assertEquals("旧通知11", row(lv, 11).get(1));
        // Lets the screen's delayed work after the page load finish before the popup is opened.
        later(1100);

        // filter by type in the popup
        click(news, R.id.action_icon_right);
        // The type popup is the application's latest popup window.
        GridView types = popup().getContentView().findViewById(R.id.popup_gv);
        assertEquals(4, types.getAdapter().getCount());
        // Position 3 is the 紧急 type. Only one notice has it, and the bar's right label changes to
        // the chosen type.
        types.performItemClick(null, 3, 3);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("紧急", ((TextView) news.findViewById(R.id.action_icon_right)).getText().toString());

        // a tap opens the notice, and the server counts the read
        waitFor(() -> lv.getChildCount() == 1);
        // Waiting for one child ensures the list has laid out its only row before that row is
        // tapped.
        click(lv.getChildAt(0).findViewById(R.id.item_notice_news_info_click));
        NoticeNewsInfoActivity info = next(news, NoticeNewsInfoActivity.class);
        List<String> shown = texts(info.getWindow().getDecorView());
        // The detail shows 31, one more than the 30 in the list row, so it shows the count after
        // the read is added.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("紧急", "停水通知", "31")));
        // Index 2 of the seeded array is expected to be the 紧急 notice just opened. The server
        // raises its readNum from 30 to 31.
        waitFor(() -> notices.getJSONObject(2).getIntValue("readNum") == 31);
    }

    @Test
    public void phoneBookTabsAndEmptyTab() {
        // Grid cell 4 is the phone book.
        CommunityTelActivity tel = community(4, CommunityTelActivity.class);
        ListView lv = tel.findViewById(R.id.community_tel_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        assertTrue(row(lv, 0).containsAll(java.util.Arrays.asList("物业服务中心", "0755-80000001")));
        assertTrue(row(lv, 1).contains("门岗值班室"));

        // The right tab loads the second phone type, whose first rows are 社区居委会 and 派出所.
        click(tel, R.id.community_tel_right_click);
        waitFor(() -> row(lv, 0).contains("社区居委会"));
        assertTrue(row(lv, 1).containsAll(java.util.Arrays.asList("派出所", "110")));

        // Removing every phoneType "2" entry and tapping the right tab again is expected to give
        // an empty list and show the empty-state layout.
        server.community("1").getJSONArray("phones").removeIf(p -> "2".equals(((JSONObject) p).getString("phoneType")));
        click(tel, R.id.community_tel_right_click);
        waitFor(() -> lv.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, tel.findViewById(R.id.community_tel_empty_llay).getVisibility());
    }
}
