package com.ixdavo.yunduijiang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.stub.server.PlatformServer;
import com.ixdavo.yunduijiang.config.UrlConfig;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.SplashActivity;
import com.ixdavo.yunduijiang.utils.BtnClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as a person would: BaseApplication under Robolectric, the platform server stand-in on
 * 127.0.0.1, and the app's own server setting (pref ixdavo_check_url) pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String RESIDENT = "13800000001";
    public static final String ENGINEER = "13800000002";
    public static final String PASSWORD = "123456";

    protected PlatformServer server;
    protected Application app;

    @Before
    public void startServer() {
        server = PlatformServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // a fresh process: the tap guard keeps no time from an earlier test
        ReflectionHelpers.setStaticField(BtnClickUtils.class, "lastClickTime", 0L);
        prefs().edit().putString("ixdavo_check_url", server.url()).commit();
        // what SplashActivity does with that setting at every start, for screens a test opens directly
        UrlConfig.URL = server.url();
    }

    @After
    public void stopServer() {
        for (Service s : SERVICES.values()) s.onDestroy();
        SERVICES.clear();
        server.stop();
    }

    protected android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
    }

    protected String pref(String key) {
        return prefs().getString(key, "");
    }

    /** Idles the main looper until done holds (HTTP and AsyncTask answers arrive on it). */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitFor, but lets the phone's clock run too, so messages posted with a delay are handled. */
    public static void waitWithClock(BooleanSupplier done) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** Runs the main looper; like the phone, creates each service the app has started. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Service running = SERVICES.get(cls);
                if (running == null) {
                    running = Robolectric.buildService(cls, intent).create().get();
                    SERVICES.put(cls, running);
                }
                running.onStartCommand(intent, 0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static final Map<Class<?>, Service> SERVICES = new HashMap<>();

    /** A service the app has started, as the phone runs it. */
    protected static <S extends Service> S service(Class<S> cls) {
        return cls.cast(SERVICES.get(cls));
    }

    /** Clicks a view and lets the main looper run (ButterKnife re-enables its clicks there). */
    public static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Waits for the screen that activity starts next, and starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return (T) startScreen(found[0], expected);
    }

    protected <T extends Activity> T startScreen(Intent intent, Class<T> expected) {
        assertTrue("expected " + expected.getSimpleName() + " but got " + intent.getComponent(),
                intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName()));
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T startScreen(Class<T> cls) {
        return startScreen(new Intent(app, cls), cls);
    }

    /** The saved login of an account, then the start: SplashActivity logs in by itself and opens MainActivity. */
    protected MainActivity startLoggedIn(String phone) {
        prefs().edit().putString("login_name", phone).putString("login_password", PASSWORD).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, MainActivity.class);
    }

    /** Every text shown under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
