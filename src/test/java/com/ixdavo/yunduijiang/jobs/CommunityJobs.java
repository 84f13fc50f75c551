package com.ixdavo.yunduijiang.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.CommunityMangerActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps for the community jobs: the way in from the home page, pickers, photos. */
abstract class CommunityJobs extends AppTest {
    private static long lastTap;
    /** The 社区服务 grid the last screen was opened from. */
    CommunityMangerActivity grid;

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The QiNiu SDK posts to upload.qiniup.com; through this proxy setting the server stand-in answers. */
    void qiniuThroughProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Lets time pass on the main looper (the screens' delayed loads). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /** BtnClickUtils lets a tap through only 500 ms of wall-clock time after the one before. */
    static void guarded() {
        waitFor(() -> System.currentTimeMillis() - lastTap > 550);
        lastTap = System.currentTimeMillis();
    }

    /** Until every request has been answered and the loading dialog is gone. */
    static void quiet() {
        waitFor(() -> {
            okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && (dialog == null || !dialog.isShowing());
        });
        idle();
    }

    /** Home → 社区服务 → the grid cell at position. */
    <T extends Activity> T community(int position, Class<T> screen) {
        MainActivity main = startLoggedIn(RESIDENT);
        guarded();
        click(main, R.id.homepage_meassage_record_click);
        grid = next(main, CommunityMangerActivity.class);
        return open(position, screen);
    }

    /** A cell of the 社区服务 grid again. */
    <T extends Activity> T open(int position, Class<T> screen) {
        AdapterView<?> gv = grid.findViewById(R.id.community_manger_gv);
        guarded();
        gv.performItemClick(null, position, position);
        T t = next(grid, screen);
        later(1100);
        quiet();
        return t;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The wheel popup (DeviceRepairPoPwind) of the picker just opened: 确定 on its first or last row. */
    static void pick(boolean last) {
        View content = popup().getContentView();
        View wheel = content.findViewById(R.id.elevator_picker_view);
        if (last) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5000, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 100000, MotionEvent.ACTION_MOVE, 10, -5000, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 200000, MotionEvent.ACTION_UP, 10, -5000, 0));
        }
        click(content.findViewById(R.id.elevator_picker_sure_btn));
        quiet();
    }

    /** Opens the time picker of button, moves the day wheel by days, and confirms. */
    static void pickTime(Activity a, int button, int days) {
        click(a, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (days != 0) {
            NumberPicker day = findPicker(dialog.getWindow().getDecorView(), "日");
            int old = day.getValue();
            shadowOf(day).getOnValueChangeListener().onValueChange(day, old, old + days);
        }
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof android.widget.Button && "确定".contentEquals(((android.widget.Button) v).getText())) click(v);
        }
    }

    private static NumberPicker findPicker(View v, String label) {
        if (v instanceof NumberPicker && label.contentEquals(v.getContentDescription())) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i), label);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** A picture file on the phone. */
    Uri image(String name) {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(f);
    }

    /** The texts of row i of an adapter view, as its adapter draws it. */
    static List<String> row(AdapterView<?> list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    JSONObject last(String kind) {
        JSONArray all = server.records(kind);
        return all.getJSONObject(all.size() - 1);
    }
}
