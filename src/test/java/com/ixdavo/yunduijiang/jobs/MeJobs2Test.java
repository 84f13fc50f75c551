/*
 * Robolectric tests for Me-tab screens built on MeSteps helpers: feedback with two uploaded
 * photos, help pages and dots, about with version check, mic volume saving, and the log capture
 * switch. Photo uploads run while proxyToServer is on so they reach the test server's upload
 * records, and a finally block turns it off again. Two private helpers read what the screens do
 * not show: the settings button inside the Me fragment and, by reflection, whether LogCatHelper
 * has a running dumper.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.AboutActivity;
import com.ixdavo.yunduijiang.ui.activity.HelpActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.ProposalActivity;
import com.ixdavo.yunduijiang.ui.activity.SettingActivity;
import com.ixdavo.yunduijiang.utils.LogCatHelper;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.ixdavo.yunduijiang.view.SwitchButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Me-tab jobs: feedback with photos, help, about, mic volume, log capture. */
public class MeJobs2Test extends MeSteps {

    /** Taps the grid's add cell, 相册 in the popup, and picks a gallery picture; the upload follows. */
    private void addPhoto(ProposalActivity screen, GridView grid, int cell, String name) throws Exception {
        // The grid shows one cell per added photo plus the add cell, so cell + 1 children means
        // the add cell sits at index cell.
        waitWithClock(() -> grid.getChildCount() == cell + 1);
        click(grid.getChildAt(cell).findViewById(R.id.item_grida_image));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_camera_photo_btn));
        // The colour changes with the cell index, so each picked picture differs.
        pickFromGallery(screen, galleryPicture(name, 0x226633 * (cell + 1)));
        // The wait ends once this photo's upload is the (cell + 1)th the server has recorded.
        waitWithClock(() -> server.records("uploads").size() == cell + 1);
        answered();
    }

    @Test
    public void feedbackWithPhotos() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.fragment_me_user_feedback_click);
        ProposalActivity screen = next(main, ProposalActivity.class);
        click(screen, R.id.action_right);
        // Submitting with no text is refused first.
        assertEquals("请填写意见", toast());

        GridView grid = screen.findViewById(R.id.proposal_photot_gv);
        requestsAnswered(); // the upload token comes with the QiNiu parameters
        // Proxying stays on only for the two uploads; the finally block ends it even if an upload
        // wait fails, so later requests are not rerouted.
        proxyToServer(true);
        try {
            addPhoto(screen, grid, 0, "door");
            addPhoto(screen, grid, 1, "hall");
        } finally {
            proxyToServer(false);
        }
        ((EditText) screen.findViewById(R.id.proposal_content_edt)).setText("门口机的屏幕有裂痕");
        click(screen, R.id.action_right);
        waitForToast("提交成功");
        JSONObject sent = server.records("feedbacks").getJSONObject(0);
        assertEquals("门口机的屏幕有裂痕", sent.getString("content"));
        // imgUrl holds the photo URLs comma-joined in upload order; each must be the server's file
        // domain plus that upload's key, and the stored file must be non-empty.
        String[] urls = sent.getString("imgUrl").split(",");
        assertEquals(2, urls.length);
        for (int k = 0; k < 2; k++) {
            String key = server.records("uploads").getJSONObject(k).getString("key");
            assertEquals(server.fileDomain() + key, urls[k]);
            assertTrue(server.file(key).length > 0);
        }
    }

    @Test
    public void helpPagesWithDots() {
        MainActivity main = meTab();
        HelpActivity help = open(main, R.id.fragment_me_help_click, HelpActivity.class);
        ViewPager pager = help.findViewById(R.id.help_pager);
        ViewGroup dots = help.findViewById(R.id.viewGroup);
        // Four pages and four dots, one dot per page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(texts(pager).stream().anyMatch(t -> t.startsWith("首页")));
        // After moving to page 2 and idling, dot 2 shows the chosen image and dot 0 the unchosen
        // one.
        pager.setCurrentItem(2);
        idle();
        assertTrue(texts(pager).toString(), texts(pager).stream().anyMatch(t -> t.startsWith("可视对讲")));
        assertEquals(R.mipmap.choosed_img, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.unchoose_img, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aboutAndVersionCheck() {
        MainActivity main = meTab();
        AboutActivity about = open(main, R.id.fragment_me_about_click, AboutActivity.class);
        List<String> shown = texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("当前版本：V1.0"));

        // A server version of 1.0, equal to the installed V1.0, gives the up-to-date message and
        // leaves the button as the check button.
        server.state().getJSONObject("version").put("appVersion", "1.0");
        click(about, R.id.about_updata_btn);
        waitFor(() -> texts(about.getWindow().getDecorView()).contains("当前已是最新版本"));
        assertEquals("检测升级", ((TextView) about.findViewById(R.id.about_updata_btn)).getText().toString());

        // With 1.1.0 the button turns into download, and clicking it again opens the apk URL with
        // ACTION_VIEW.
        server.state().getJSONObject("version").put("appVersion", "1.1.0");
        click(about, R.id.about_updata_btn);
        waitFor(() -> texts(about.getWindow().getDecorView()).contains("下载升级"));
        shown = texts(about.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("i尚对讲V1.1.0更新内容如下："));
        assertTrue(shown.toString(), shown.contains("已有更新版本，请点击【升级】进行版本更新！"));
        click(about, R.id.about_updata_btn);
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/files/yunduijiang-1.1.0.apk"));
    }

    @Test
    public void micVolume() {
        MainActivity main = meTab();
        SettingActivity setting = open(main, meSettings(main), SettingActivity.class);
        click(setting, R.id.setting_mic_click);
        SeekBar bar = setting.findViewById(R.id.sbar_volume);
        // The volume starts at 7.
        assertEquals(7, bar.getProgress());
        bar.setProgress(4);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Progress 0 is shown as 1, and since stop-tracking is not called for it, it is not saved.
        bar.setProgress(0);
        assertEquals("1", ((TextView) setting.findViewById(R.id.tv_mic_volume)).getText().toString());
        bar.setProgress(4);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        // A reopened settings screen must show the saved 4, and SystemCurrConfig holds 4 after
        // another stop-tracking.
        SettingActivity again = open(main, meSettings(main), SettingActivity.class);
        click(again, R.id.setting_mic_click);
        assertEquals(4, ((SeekBar) again.findViewById(R.id.sbar_volume)).getProgress());
        assertEquals("4", ((TextView) again.findViewById(R.id.tv_mic_volume)).getText().toString());
        SeekBar touched = again.findViewById(R.id.sbar_volume);
        shadowOf(touched).getOnSeekBarChangeListener().onStopTrackingTouch(touched);
        assertEquals(4, SystemCurrConfig.getMicVolume());
    }

    /** The Me tab's settings button (the home tab has its own title bar too). */
    private static View meSettings(MainActivity main) {
        // The button is looked up inside the me_page fragment's view, since a search from the
        // activity could hit the home tab's button with the same id.
        return main.getSupportFragmentManager().findFragmentByTag("me_page").getView().findViewById(R.id.action_right_img);
    }

    /** Whether LogCatHelper is capturing. */
    private static boolean capturing() throws Exception {
        Field instance = LogCatHelper.class.getDeclaredField("instance");
        Field dumper = LogCatHelper.class.getDeclaredField("logDumper");
        instance.setAccessible(true);
        dumper.setAccessible(true);
        // Capturing means the singleton exists and its logDumper is set; a missing field throws
        // and fails the test.
        return instance.get(null) != null && dumper.get(instance.get(null)) != null;
    }

    @Test
    public void logCaptureSwitch() throws Exception {
        MainActivity main = meTab();
        // Captured logs are written under the app's external files directory in logcat.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "logcat");
        click(main, R.id.switch_btn);
        assertTrue(prefs().getBoolean("check", false));
        assertTrue(capturing());
        // Turning capture on saves check as true and creates exactly one log file.
        waitFor(() -> dir.list() != null && dir.list().length == 1);

        // A fresh Me tab's switch reflects the saved check value, so clicking it turns capture
        // off, and another click turns it back on.
        SwitchButton shown = meTab().findViewById(R.id.switch_btn);
        click(shown);
        assertFalse(prefs().getBoolean("check", true));
        assertFalse(capturing());
        click(shown);
        assertTrue(capturing());
    }
}
