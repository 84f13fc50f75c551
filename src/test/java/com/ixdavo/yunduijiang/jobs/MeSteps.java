package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the Me-tab job tests share: the start, rows, drags, the gallery and the QiNiu upload host. */
abstract class MeSteps extends AppTest {

    /** The saved login as LoginActivity leaves it, the start, then the Me tab with the profile loaded. */
    protected MainActivity meTab() {
        prefs().edit().putString("ixdavo_share_app_user_tel", RESIDENT).commit();
        MainActivity main = startLoggedIn(RESIDENT);
        click(main, R.id.main_me_tab);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("张业主"));
        return main;
    }

    /**
     * Taps a row guarded by BtnClickUtils and starts its screen. The guard lets a tap through only 500 ms
     * after the last one; its last tap time is static, so it is set back as if the last tap were long ago.
     */
    protected <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        return open(from, from.findViewById(id), screen);
    }

    protected <T extends Activity> T open(Activity from, View row, Class<T> screen) {
        try {
            java.lang.reflect.Field last = BtnClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(row);
        return next(from, screen);
    }

    /**
     * Waits until the loading dialog of the last request has closed, as a person must before the next
     * tap (closing it cancels the requests still under way).
     */
    /** Until the requests sent so far have been answered (the QiNiu parameters a screen asks for as it opens). */
    protected static void requestsAnswered() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    protected static void answered() {
        waitWithClock(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Leaves and comes back to a screen (onPause, onResume), as after a screen above it closes. */
    protected static void comeBack(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();
    }

    /** A picture in the phone's gallery. */
    protected static Uri galleryPicture(String name, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 90; y++) img.setRGB(x, y, rgb + x);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    /** The gallery answers the screen's ACTION_PICK with a picture. */
    protected static void pickFromGallery(Activity a, Uri picture) {
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Long-presses row from of a drag-sortable list and lets go over row to. */
    protected static void drag(ListView list, int from, int to) {
        waitWithClock(() -> list.getChildCount() > Math.max(from, to));
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(from), from, from);
        View target = list.getChildAt(to);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, target.getTop() + target.getHeight() / 2f, 0));
        idle();
    }

    /** Taps row position of a list (its OnItemClickListener, as a finger would). */
    protected static void tapRow(ListView list, int position) {
        waitWithClock(() -> list.getChildCount() > position);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Turns on the JVM proxy so the QiNiu SDK's plain-HTTP upload host is played by the server stand-in. */
    protected void proxyToServer(boolean on) {
        if (on) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
