/*
 * Exercises the neighbours' feed: reading the seeded post, publishing with two picked images,
 * liking, commenting and replying, opening an image, deleting, reloading, paging, and the input
 * checks. The list adapter holds an extra first row before the posts and a footer after them, so
 * post `n` is at adapter position `n + 1`. With one seeded post the count is 3, and each publish
 * or delete moves it by one. Most checks read both the screen and the server's stored `posts`
 * records, which the tests also edit directly to simulate neighbours.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.CommunityFriendCircleActivity;
import com.ixdavo.yunduijiang.ui.activity.FriendCircleDetails;
import com.ixdavo.yunduijiang.ui.activity.PublishCommunityFriendCircleActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The neighbours' feed: read, publish with two images, like, comment, reply, open an image, delete. */
public class CommunityFeedJobsTest extends CommunityJobs {

    static RecyclerView feedList(Activity feed) {
        return feed.findViewById(R.id.recycler_view);
    }

    /** The view of post n (0 = newest) once the feed shows it. */
    static View post(Activity feed, int n) {
        // Waits until the holder at position n + 1 is bound, since the list lays out
        // asynchronously.
        RecyclerView rv = feedList(feed);
        waitFor(() -> rv.findViewHolderForAdapterPosition(n + 1) != null);
        return rv.findViewHolderForAdapterPosition(n + 1).itemView;
    }

    /** The praise / comment popup of post n, then one of its two entries. */
    static void popupEntry(Activity feed, int n, int entry) {
        // The popup opened from the post's action icon holds the praise and comment entries;
        // `entry` is the id of one of them.
        click(post(feed, n).findViewById(R.id.img_click_praise_or_comment));
        click(popup().getContentView().findViewById(entry));
        quiet();
    }

    static void send(Activity feed, String text) {
        type(feed, R.id.et_friend_circle_edit_text, text);
        click(feed, R.id.tv_friend_circle_send_comment);
        quiet();
    }

    PublishCommunityFriendCircleActivity publish(CommunityFriendCircleActivity feed) {
        click(feed, R.id.img_publish);
        PublishCommunityFriendCircleActivity p = next(feed, PublishCommunityFriendCircleActivity.class);
        quiet();
        return p;
    }

    @Test
    public void feedPublishLikeCommentReplyImageDelete() {
        qiniuThroughProxy();
        CommunityFriendCircleActivity feed = community(5, CommunityFriendCircleActivity.class);
        // One seeded post, plus the leading row and the footer, gives 3 items.
        waitFor(() -> feedList(feed).getAdapter() != null && feedList(feed).getAdapter().getItemCount() == 3);
        List<String> seed = texts(post(feed, 0));
        assertTrue(seed.toString(), seed.contains("李工程") && seed.contains("今晚8点小区广场有露天电影，欢迎大家来看。"));

        // publish: text and two images picked in the system picker
        PublishCommunityFriendCircleActivity p = publish(feed);
        GridView photos = p.findViewById(R.id.publish_grid_friendcircle);
        // Position 0 of the photo grid is the add slot, and tapping it starts a chooser for a
        // result.
        photos.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The picker answer carries two image URIs in a `ClipData`; the grid then has 3 cells: two
        // photos and the add slot.
        ClipData clip = new ClipData("images", new String[]{ClipDescription.MIMETYPE_TEXT_URILIST}, new ClipData.Item(image("x.png")));
        clip.addItem(new ClipData.Item(image("y.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(p).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        waitFor(() -> photos.getAdapter().getCount() == 3);
        android.widget.ImageView shown = photos.getAdapter().getView(1, null, photos).findViewById(R.id.img_icon);
        // Waits on the clock until the photo cell shows the image library's drawable, meaning the
        // picked image loaded.
        waitWithClock(() -> shown.getDrawable() != null && shown.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        type(p, R.id.et_friend_circle_edit_publish_content, "周末一起去爬山吗？");
        click(p, R.id.tv_publish);
        quiet();
        assertTrue(p.isFinishing());
        // The publish screen finishes with result code 17, and the same code is handed to the feed
        // by hand, which then toasts success and reloads to 4 items.
        assertEquals(17, shadowOf(p).getResultCode());
        shadowOf(feed).receiveResult(new Intent(feed, PublishCommunityFriendCircleActivity.class), 17, null);
        assertEquals("发布成功", toast());
        waitFor(() -> feedList(feed).getAdapter().getItemCount() == 4);
        // Index 1 is the new post, appended after the seeded one. Each image URL, with the file
        // domain stripped, must name a file the server received.
        JSONObject mine = server.records("posts").getJSONObject(1);
        String[] images = mine.getString("images").split(",");
        assertEquals(2, images.length);
        for (String url : images) assertTrue(url, server.file(url.substring(server.fileDomain().length())) != null);
        assertTrue(texts(post(feed, 0)).contains("周末一起去爬山吗？"));

        // like, then unlike
        popupEntry(feed, 0, R.id.popup_praise_tv);
        // A like stores the user id 1 in `likes` and shows the liker's name; a second tap removes
        // it and hides the praise area.
        assertEquals("[1]", mine.getJSONArray("likes").toString());
        waitFor(() -> texts(post(feed, 0)).toString().contains("张业主"));
        popupEntry(feed, 0, R.id.popup_praise_tv);
        assertEquals("[]", mine.getJSONArray("likes").toString());
        waitFor(() -> post(feed, 0).findViewById(R.id.ll_praised_area).getVisibility() == View.GONE);

        // comment on the neighbour's post, then a reply to that comment
        popupEntry(feed, 1, R.id.popup_comment_tv);
        send(feed, "我也去");
        // Post 1 on screen is the neighbour's, stored at index 0. It already holds one comment, so
        // the new comment lands at index 1.
        JSONArray comments = server.records("posts").getJSONObject(0).getJSONArray("comments");
        assertEquals("我也去", comments.getJSONObject(1).getString("content"));
        ListView commentList = post(feed, 1).findViewById(R.id.comment_area_listview);
        waitFor(() -> commentList.getAdapter().getCount() == 2);
        // Tapping the first comment makes the next send a reply to it, stored with `replyId` "2"
        // and shown as one "A回复B：text" line.
        click(commentList.getAdapter().getView(0, null, commentList));
        send(feed, "几点集合？");
        assertEquals("2", comments.getJSONObject(2).getString("replyId"));
        waitFor(() -> ((ListView) post(feed, 1).findViewById(R.id.comment_area_listview)).getAdapter().getCount() == 3);
        ListView replies = post(feed, 1).findViewById(R.id.comment_area_listview);
        assertEquals("[张业主回复李工程：几点集合？]", texts(replies.getAdapter().getView(2, null, replies)).toString());

        // an image opens the pictures screen
        GridView grid = post(feed, 0).findViewById(R.id.grid_friendcircle);
        grid.performItemClick(null, 1, 1);
        FriendCircleDetails details = next(feed, FriendCircleDetails.class);
        // Grid cell 1 of the post opens the pictures screen with extra `position` 1.
        assertEquals(1, details.getIntent().getExtras().get("position"));

        // delete own post
        click(post(feed, 0).findViewById(R.id.txt_del_circle));
        // Deleting asks for confirmation, and the positive button removes the post on the server
        // and returns the list to 3 items.
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        click(sure.getButton(AlertDialog.BUTTON_POSITIVE));
        quiet();
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, server.records("posts").size());
        waitFor(() -> feedList(feed).getAdapter().getItemCount() == 3);

        // a tap on the title bar reloads: a neighbour's new post shows
        server.records("posts").add(new JSONObject(true).fluentPut("id", 2).fluentPut("communityId", "1").fluentPut("user_id", 2)
                .fluentPut("content", "快递柜坏了").fluentPut("images", "").fluentPut("createTime", "2024-06-09 08:00:00")
                .fluentPut("likes", new JSONArray()).fluentPut("comments", new JSONArray()));
        // The neighbour's post is added straight to the server data, so only a reload from a tap
        // on the title bar can show it.
        guarded();
        click(feed, R.id.rl_bar);
        waitFor(() -> feedList(feed).getAdapter().getItemCount() == 4);
        assertTrue(texts(post(feed, 0)).contains("快递柜坏了"));
    }

    @Test
    public void feedPagesToTheEnd() {
        // Adds posts 2 to 15, so with the seeded post there are 15. The first page shows 10, which
        // with the leading row and the footer gives 12 items.
        for (int i = 2; i <= 15; i++) server.records("posts").add(new JSONObject(true).fluentPut("id", i).fluentPut("communityId", "1")
                .fluentPut("user_id", 2).fluentPut("content", "帖子" + i).fluentPut("images", "").fluentPut("createTime", "2024-06-09 08:00:00")
                .fluentPut("likes", new JSONArray()).fluentPut("comments", new JSONArray()));
        CommunityFriendCircleActivity feed = community(5, CommunityFriendCircleActivity.class);
        RecyclerView rv = feedList(feed);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 12);
        List<String> inserted = new java.util.ArrayList<>();
        // Records each range inserted after the first page, as "start+count".
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        // the second page (five posts) goes in above the footer, then an empty third page hides the footer
        for (int page = 2; page <= 3; page++) {
            // The first scroll loads the second page of five posts, inserted at positions 11 to 15
            // above the footer. The second scroll gets an empty page and inserts nothing, hence
            // the single "11+5".
            rv.scrollBy(0, 100000);
            quiet();
        }
        assertEquals("[11+5]", inserted.toString());
        rv.scrollBy(0, 100000);
        idle();
        // Post 14 is the last one on screen and is the seeded post, so the list runs newest first.
        // The footer at position 16 is hidden once the end is reached.
        assertTrue(texts(post(feed, 14)).contains("今晚8点小区广场有露天电影，欢迎大家来看。"));
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(16).itemView.getVisibility());
    }

    @Test
    public void feedChecksEmptyCommentSensitiveCommentEmptyPost() {
        CommunityFriendCircleActivity feed = community(5, CommunityFriendCircleActivity.class);
        // A blank comment is caught locally, and a comment with a sensitive word is refused. The
        // seeded post still has its single comment.
        popupEntry(feed, 0, R.id.popup_comment_tv);
        send(feed, "  ");
        assertEquals("内容不能为空", toast());
        send(feed, "来赌博吗");
        assertEquals("内容存在敏感字符，请修改后尝试。", toast());
        assertEquals(1, server.records("posts").getJSONObject(0).getJSONArray("comments").size());

        PublishCommunityFriendCircleActivity p = publish(feed);
        // An empty post is refused before any upload, and the server still has one post.
        click(p, R.id.tv_publish);
        assertEquals("发布内容不能为空", toast());
        assertEquals(1, server.records("posts").size());

        // the upload host can't be reached (nothing listens on port 1): the photo is not added
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        GridView photos = p.findViewById(R.id.publish_grid_friendcircle);
        photos.performItemClick(null, 0, 0);
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(image("x.png")));
        // Waits three seconds of wall-clock time; the grid still has only the add slot, so the
        // failed photo was not added.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, photos.getAdapter().getCount());
    }
}
