package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.ui.activity.LoginActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.SettingActivity;
import com.ixdavo.yunduijiang.ui.activity.SplashActivity;
import com.ixdavo.yunduijiang.utils.MyLifecycleHandler;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.utils.push.PushAgent;
import com.ixdavo.yunduijiang.utils.push.TargetEnum;
import com.meizu.cloud.pushsdk.MzPushServer;
import com.xiaomi.mipush.sdk.MiPushServer;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

/** Push channel by phone brand, push token, "logged in elsewhere", background notifications. */
public class PushJobsTest extends AppTest {
    private static final String TOKEN = "ixdavo_app_push_toke";

    /** A fresh process: the lifecycle counters that tell foreground from background start at zero. */
    @Before
    public void freshProcess() throws Exception {
        for (String name : new String[]{"started", "stopped"}) {
            Field f = MyLifecycleHandler.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(null, 0);
        }
    }

    /** What BaseApplication.onCreate does, on the phone the test has set up. */
    private TargetEnum startPush() {
        TargetEnum brand = PhoneBrandUtil.getInstance().getBrand();
        PushAgent.getInstance().initPush(brand, app);
        idle();
        return brand;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** A start with no saved login: 登录 on the splash, then the account on LoginActivity. */
    private MainActivity logIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash, R.id.splash_login_btn);
        LoginActivity login = next(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_name_edt)).setText(RESIDENT);
        ((EditText) login.findViewById(R.id.login_password_edt)).setText(PASSWORD);
        click(login, R.id.login_btn);
        return next(login, MainActivity.class);
    }

    /** Me tab, settings, 退出登录: the screen the app goes to next. */
    private void logOut(MainActivity main) {
        click(main, R.id.main_me_tab);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("me_page");
        click(me.getView().findViewById(R.id.action_right_img));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.setting_back_btn);
        next(setting, LoginActivity.class);
    }

    @Test
    public void xiaomiTokenIsSentAtLoginRestartAndLogout() {
        // no vendor ROM: BaseApplication started JPush, which stores its registration id
        assertEquals(TargetEnum.JPUSH, PhoneBrandUtil.getInstance().getBrand());
        String jpush = pref(TOKEN);
        assertFalse(jpush.isEmpty());

        ShadowBuild.setBrand("Xiaomi");
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        assertEquals(TargetEnum.MIUI, startPush());
        String token = pref(TOKEN);
        assertFalse(token.isEmpty() || token.equals(jpush));

        logIn();
        assertEquals(token, server.user(RESIDENT).getString("registrationId"));
        assertEquals("3", server.user(RESIDENT).getString("platform"));

        // restart: SplashActivity validates the saved session with the token (a missed call comes back)
        server.setPendingCall(RESIDENT, "8800101");
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        assertEquals("8800101", pref("ixdavo_save_received_key"));

        // 退出登录 validates with the token, then logs out on the server
        logOut(main);
        assertNull(server.tokenOf(RESIDENT));
        assertEquals("", pref("login_password"));
    }

    @Test
    public void withoutATokenLoginSendsTheDefaultAndNothingIsValidated() {
        // a Huawei phone: HMS push, which stores no token (the JPush id that the test host stored first goes)
        prefs().edit().remove(TOKEN).commit();
        ShadowBuild.setBrand("HUAWEI");
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        assertEquals(TargetEnum.EMUI, startPush());
        assertEquals("", pref(TOKEN));

        logIn();
        assertEquals("ixdavo", server.user(RESIDENT).getString("registrationId"));
        assertEquals("2", server.user(RESIDENT).getString("platform"));

        server.setPendingCall(RESIDENT, "8800101");
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        assertEquals("", pref("ixdavo_save_received_key"));

        // logout goes straight to login; the server session is left
        logOut(main);
        assertNotNull(server.tokenOf(RESIDENT));
    }

    @Test
    public void meizuPhoneRegistersAndAMessagePostsTheVideoRequestNotification() {
        ShadowBuild.setBrand("Meizu");
        assertEquals(TargetEnum.FLYME, startPush());
        assertEquals(com.meizu.cloud.pushsdk.PushManager.getPushId(app), pref(TOKEN));
        assertFalse(pref(TOKEN).isEmpty());

        MzPushServer.message(app, "{\"type\":\"call\"}");
        idle();
        Notification n = shadowOf(notifications()).getNotification(0);
        assertEquals("云对讲", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有一条新的视频请求通知", n.extras.getString(Notification.EXTRA_TEXT));
        startScreen(opens(n), MainActivity.class);
    }

    @Test
    public void passThroughTitledLoginClearsThePasswordAndReturnsToLogin() {
        MainActivity main = startLoggedIn(RESIDENT);

        // another message, in the foreground: nothing changes, no notification
        MiPushServer.passThrough(app, "访客来访", "您有一位访客");
        idle();
        assertEquals(PASSWORD, pref("login_password"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        MiPushServer.passThrough(app, "账号已在其他设备登录", "请重新登录");
        idle();
        assertEquals("", pref("login_password"));
        assertEquals("账号已在其他设备登录，请重新登录", toast());
        next(main, LoginActivity.class);
    }

    @Test
    public void notificationTitledLoginClearsThePasswordAndATapOpensTheApp() throws Exception {
        MainActivity main = startLoggedIn(RESIDENT);
        MiPushServer.notification(app, "异地登录提醒", "您的账号在别处登录");
        idle();
        assertEquals("", pref("login_password"));
        next(main, LoginActivity.class);

        // a tap on the notification the push service showed starts the launcher screen
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        n.contentIntent.send();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void backgroundMessagePostsANotificationOpeningSplashOrMain() throws Exception {
        prefs().edit().putString("login_name", RESIDENT).putString("login_password", PASSWORD).commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, found[0]).setup();
        idle();
        // the Home key: the app goes to the background
        splash.pause().stop().destroy();
        main.pause().stop();

        // the phone lists no SmarthomeService (its process was killed): the tap starts from SplashActivity
        MiPushServer.passThrough(app, "访客来访", "您有一位访客");
        idle();
        Notification n = shadowOf(notifications()).getNotification(0);
        assertEquals("访客来访", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一位访客", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), opens(n).getComponent().getClassName());

        // the phone lists SmarthomeService running: the tap goes straight to MainActivity
        assertNotNull(service(SmarthomeService.class));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SmarthomeService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        MiPushServer.passThrough(app, "门口机呼叫", "有一条新的视频请求");
        idle();
        n = shadowOf(notifications()).getNotification(0);
        assertEquals("门口机呼叫", n.extras.getString(Notification.EXTRA_TITLE));
        startScreen(opens(n), MainActivity.class);
    }
}
