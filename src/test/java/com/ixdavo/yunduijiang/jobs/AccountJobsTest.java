/*
 * Drives the account screens end to end under Robolectric against the test server held by
 * `AppTest`. It covers the first-start privacy dialog, registration with an SMS code, the password
 * rules, login and automatic re-login on restart, forgotten and changed passwords, logout, and the
 * splash screen's hidden server picker. The `type`, `tap` and `passwords` helpers fill fields and
 * press buttons, and `next` moves from one screen to the one it started. Results are checked in
 * the shared preferences and in the server's stored users, tokens and SMS codes. The three
 * `UrlConfig` statics are saved before each test and put back after it, because the server-picker
 * test rewrites them and they would otherwise carry into later tests.
 */
package com.ixdavo.yunduijiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.config.UrlConfig;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.ui.activity.ForgetInputPswActivity;
import com.ixdavo.yunduijiang.ui.activity.ForgetPasswordActivity;
import com.ixdavo.yunduijiang.ui.activity.InputPassWordActivity;
import com.ixdavo.yunduijiang.ui.activity.LoginActivity;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.PrivacyStatementDetailActivity;
import com.ixdavo.yunduijiang.ui.activity.RegistActivty;
import com.ixdavo.yunduijiang.ui.activity.SettingActivity;
import com.ixdavo.yunduijiang.ui.activity.SplashActivity;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The account jobs, from the launcher through the real screens. */
public class AccountJobsTest extends AppTest {
    /**
     * An eleven-digit number that is not yet a registered user;
     * `registerChecksPhoneCodeAndRegisteredNumber` drops one digit ("1390000000") to trigger the
     * format toast.
     */
    private static final String NEW_PHONE = "13900000009";
    /**
     * Copies of the three `UrlConfig` statics taken by `keepUrls` and written back by
     * `restoreUrls`.
     */
    private String url, formalUrl, sipUrl;

    @Before
    public void keepUrls() {
        url = UrlConfig.URL;
        formalUrl = UrlConfig.FORMAL_URL;
        sipUrl = UrlConfig.SIP_URL;
    }

    /**
     * JUnit runs this even when the test fails, so a failed server-picker test still restores the
     * addresses.
     */
    @After
    public void restoreUrls() {
        UrlConfig.URL = url;
        UrlConfig.FORMAL_URL = formalUrl;
        UrlConfig.SIP_URL = sipUrl;
    }

    /**
     * `setup()` takes a fresh `SplashActivity` through create, start and resume, so each call
     * behaves like a new launch of the app.
     */
    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * The text is set directly, with no key events; an id that is not an `EditText` fails with a
     * `ClassCastException`.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a button as a finger would: only when it is shown and enabled. */
    private static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // A hidden or disabled button fails the test here instead of being clicked, which a finger
        // could not do.
        assertTrue(v.isShown() && v.isEnabled());
        click(v);
    }

    /**
     * The first argument goes into `input_new_password_edt` and the second into
     * `input_old_password_edt`. The screens compare the two, so different values give the mismatch
     * toast.
     */
    private static void passwords(Activity a, String first, String second) {
        type(a, R.id.input_new_password_edt, first);
        type(a, R.id.input_old_password_edt, second);
    }

    /** Splash (first start) -> 登录 -> LoginActivity. */
    private LoginActivity loginScreen() {
        SplashActivity splash = splash();
        // Uses `click`, not `tap`, so the login button is pressed without checking that it is
        // shown.
        click(splash, R.id.splash_login_btn);
        return next(splash, LoginActivity.class);
    }

    /**
     * The login button goes through `tap`, so every login attempt also checks that the button is
     * visible and enabled.
     */
    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_name_edt, phone);
        type(login, R.id.login_password_edt, password);
        tap(login, R.id.login_btn);
    }

    /** A phone whose push service hands out a registration id (the validation needs one). */
    private void pushToken() {
        MiPushClient.registerPush(app, "2882303761517", "5741758");
        // Polls until the push library has stored a registration id in the preferences; the login
        // and validation calls send that id to the server.
        waitFor(() -> !pref("ixdavo_app_push_toke").isEmpty());
    }


    @Test
    public void firstStartShowsPrivacyStatementAndOpensRegisterAndLogin() {
        SplashActivity splash = splash();
        // The privacy dialog appears only on first start, and its text comes from the server's
        // `conceal` value rendered through `Html.fromHtml`.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String conceal = server.state().getString("conceal");
        assertEquals(Html.fromHtml(conceal).toString(), ((TextView) dialog.findViewById(R.id.iv_privacy_content)).getText().toString());
        TextView more = dialog.findViewById(R.id.iv_privacy_more);
        Spanned text = (Spanned) more.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The "more" line must carry exactly two links, the privacy policy and the service
        // agreement, and each is checked by its visible text.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String name = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertTrue(name, name.equals("《隐私政策》") || name.equals("《服务协议》"));
            // Each link is fired with the `TextView` as its widget, opens the detail screen
            // showing the same statement, and is closed again by the back action before the next
            // link.
            link.onClick(more);
            PrivacyStatementDetailActivity detail = next(splash, PrivacyStatementDetailActivity.class);
            assertEquals(Html.fromHtml(conceal).toString(), ((TextView) detail.findViewById(R.id.iv_privacy_content_detail)).getText().toString());
            click(detail, R.id.action_back);
            assertTrue(detail.isFinishing());
        }
        // After agreeing, the dialog is gone and both the login and register buttons of the same
        // splash open their screens.
        click(dialog.findViewById(R.id.iv_privacy_agree));
        assertFalse(dialog.isShowing());

        click(splash, R.id.splash_login_btn);
        next(splash, LoginActivity.class);
        click(splash, R.id.splash_regist_btn);
        next(splash, RegistActivty.class);
    }


    @Test
    public void registerThenLogInAndRestart() {
        SplashActivity splash = splash();
        click(splash, R.id.splash_regist_btn);
        RegistActivty regist = next(splash, RegistActivty.class);
        type(regist, R.id.regist_phone_edt, NEW_PHONE);
        tap(regist, R.id.regist_get_code_click);
        waitForToast("发送成功");
        // The code typed in is the one the server recorded as sent to this number, so the check
        // passes only if the send really went through.
        type(regist, R.id.regist_get_code_edt, server.lastSmsCode(NEW_PHONE));
        tap(regist, R.id.regist_next_btn);
        InputPassWordActivity input = next(regist, InputPassWordActivity.class);
        passwords(input, "abc12345", "abc12345");
        tap(input, R.id.input_password_sure_btn);
        LoginActivity login = next(input, LoginActivity.class);
        // After setting a password, the login screen opens with the new phone already filled in,
        // and the server holds the password exactly as typed.
        assertEquals(NEW_PHONE, ((TextView) login.findViewById(R.id.login_name_edt)).getText().toString());
        assertEquals("abc12345", server.user(NEW_PHONE).getString("password"));
        logIn(login, NEW_PHONE, "abc12345");
        next(login, MainActivity.class);
        // A fresh splash goes straight to `MainActivity`, which shows the login was saved and
        // reused.
        next(splash(), MainActivity.class);
    }

    @Test
    public void registerChecksPhoneCodeAndRegisteredNumber() {
        RegistActivty regist = startScreen(RegistActivty.class);
        type(regist, R.id.regist_phone_edt, "1390000000");
        tap(regist, R.id.regist_get_code_click);
        assertEquals("手机号格式有误，请重新输入!", toast());
        type(regist, R.id.regist_get_code_edt, "1234");
        tap(regist, R.id.regist_next_btn);
        assertEquals("手机号格式有误，请重新输入!", toast());
        type(regist, R.id.regist_phone_edt, NEW_PHONE);
        type(regist, R.id.regist_get_code_edt, " ");
        tap(regist, R.id.regist_next_btn);
        assertEquals("验证码不能为空", toast());
        type(regist, R.id.regist_get_code_edt, "000000");
        tap(regist, R.id.regist_next_btn);
        // Waits until the toast changes from the empty-code message, which means the wrong code
        // drew a reply; no next screen may have started.
        waitFor(() -> !toast().equals("验证码不能为空"));
        assertNull(shadowOf(regist).getNextStartedActivity());

        type(regist, R.id.regist_phone_edt, RESIDENT);
        tap(regist, R.id.regist_get_code_click);
        // The first tap asks the server, which refuses the registered number, and no SMS code is
        // stored for it.
        waitForToast("该手机号已注册！");
        assertNull(server.lastSmsCode(RESIDENT));
        tap(regist, R.id.regist_get_code_click);
        // The second tap is checked at once, without waiting, and gives a different toast from the
        // server's reply.
        assertEquals("该账号已注册!", toast());
    }

    @Test
    public void passwordChecks() {
        // The password screen is opened directly with only the `phone_key` extra, skipping the SMS
        // step, so the final save must be refused.
        Intent intent = new Intent(app, InputPassWordActivity.class).putExtra("phone_key", NEW_PHONE);
        InputPassWordActivity input = startScreen(intent, InputPassWordActivity.class);
        type(input, R.id.input_old_password_edt, "123456");
        type(input, R.id.input_new_password_edt, "123456");
        // The confirm button is enabled once both fields hold text.
        assertTrue(input.findViewById(R.id.input_password_sure_btn).isEnabled());
        // Validation order: blank (spaces only), then fewer than 6 characters ("12345"), then
        // mismatch ("123456" against "123457"), and only then the server call.
        passwords(input, "  ", "x");
        tap(input, R.id.input_password_sure_btn);
        assertEquals("密码不能为空", toast());
        passwords(input, "12345", "12345");
        tap(input, R.id.input_password_sure_btn);
        assertEquals("密码为6至20位！", toast());
        passwords(input, "123456", "123457");
        tap(input, R.id.input_password_sure_btn);
        assertEquals("密码不一致", toast());
        passwords(input, "123456", "123456");
        tap(input, R.id.input_password_sure_btn);
        waitForToast("请先验证手机号");
        // The unverified number is refused with "请先验证手机号", and the server creates no user.
        assertNull(server.user(NEW_PHONE));
    }


    @Test
    public void logInThenRestartLogsInByItself() {
        pushToken();
        LoginActivity login = loginScreen();
        // Empty account, then empty password, are caught locally; a wrong password gets the
        // server's "密码错误" toast.
        logIn(login, "", PASSWORD);
        assertEquals("请输入账号", toast());
        logIn(login, RESIDENT, "");
        assertEquals("请输入密码", toast());
        logIn(login, RESIDENT, "654321");
        waitForToast("密码错误");
        logIn(login, RESIDENT, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("在线"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("阳光花园"));
        // A successful login stores the server's session token, user id, SIP account, phone and
        // password in the preferences. The push id is sent to the server, an authority config code
        // is fetched, and `SmarthomeService` is running.
        assertEquals(server.tokenOf(RESIDENT), pref("ixdavo_share_app_uuid"));
        assertEquals(server.user(RESIDENT).getString("appUserId"), pref("ixdavo_share_app_user_id"));
        assertEquals(server.user(RESIDENT).getString("sipAccount"), pref("ixdavo_share_app_sip_account"));
        assertEquals(RESIDENT, pref("ixdavo_share_app_user_tel"));
        assertEquals(PASSWORD, pref("login_password"));
        assertEquals(pref("ixdavo_app_push_toke"), server.user(RESIDENT).getString("registrationId"));
        assertFalse(pref("share_authority_config_code").isEmpty());
        assertNotNull(service(SmarthomeService.class));

        // restart with the saved login: validated (a missed panel call is handed over), logged in again
        String firstToken = pref("ixdavo_share_app_uuid");
        // Before the restart, a missed panel call waits on the server and the authority code is
        // removed, so the restart must fetch both again. `commit()` writes synchronously, so the
        // new splash sees the removal.
        server.setPendingCall(RESIDENT, "8800000001");
        prefs().edit().remove("share_authority_config_code").commit();
        MainActivity again = next(splash(), MainActivity.class);
        // The restart validation hands over the pending call number and issues a new session
        // token, which differs from the first and matches the server's current one.
        assertEquals("8800000001", pref("ixdavo_save_received_key"));
        assertNotEquals(firstToken, pref("ixdavo_share_app_uuid"));
        assertEquals(server.tokenOf(RESIDENT), pref("ixdavo_share_app_uuid"));
        assertFalse(pref("share_authority_config_code").isEmpty());
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("在线"));
    }

    @Test
    public void restartWithAPasswordChangedElsewhereOffersLoginAgain() {
        // Saves a login whose password no longer matches the server. The splash then reports the
        // wrong password and shows its button row instead of moving on.
        prefs().edit().putString("login_name", RESIDENT).putString("login_password", "changed1").commit();
        SplashActivity splash = splash();
        waitForToast("密码错误");
        assertTrue(splash.findViewById(R.id.splash_click_btn_llay).isShown());
        click(splash, R.id.splash_login_btn);
        next(splash, LoginActivity.class);
    }


    @Test
    public void forgotPasswordSetsANewOne() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_forget_click);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.forget_password_phone_edt, RESIDENT);
        tap(forget, R.id.forget_password_get_code_click);
        waitForToast("发送成功");
        type(forget, R.id.forget_password_code_edt, server.lastSmsCode(RESIDENT));
        tap(forget, R.id.forget_next_btn);
        ForgetInputPswActivity input = next(forget, ForgetInputPswActivity.class);
        passwords(input, "newpass1", "newpass1");
        tap(input, R.id.input_password_sure_btn);
        LoginActivity again = next(input, LoginActivity.class);
        // After the reset, the old password is refused and only the new one logs in.
        logIn(again, RESIDENT, PASSWORD);
        waitForToast("密码错误");
        logIn(again, RESIDENT, "newpass1");
        next(again, MainActivity.class);
    }

    @Test
    public void forgotPasswordChecks() {
        // The phone check rejects a ten-digit number and, after a tap on "next", a single space.
        // An unregistered number is refused by the server. An empty code is caught before the
        // phone is checked again.
        ForgetPasswordActivity forget = startScreen(ForgetPasswordActivity.class);
        type(forget, R.id.forget_password_phone_edt, "1380000000");
        tap(forget, R.id.forget_password_get_code_click);
        assertEquals("手机号码为空或格式不正确!", toast());
        type(forget, R.id.forget_password_phone_edt, NEW_PHONE);
        tap(forget, R.id.forget_password_get_code_click);
        waitForToast("该手机号未注册");
        tap(forget, R.id.forget_next_btn);
        assertEquals("验证码不能为空", toast());
        type(forget, R.id.forget_password_code_edt, "000000");
        type(forget, R.id.forget_password_phone_edt, " ");
        tap(forget, R.id.forget_next_btn);
        assertEquals("手机号码为空或格式不正确!", toast());
        type(forget, R.id.forget_password_phone_edt, RESIDENT);
        tap(forget, R.id.forget_next_btn);
        // With a valid phone and a wrong code, the server replies and no next screen starts.
        waitFor(() -> !toast().equals("手机号码为空或格式不正确!"));
        assertNull(shadowOf(forget).getNextStartedActivity());

        // The new-password screen is opened directly with only the `forget_phone_key` extra. It
        // applies the same blank, length (6 to 20) and mismatch checks, then the server refuses
        // with "请先完成验证" and the stored password stays `PASSWORD`.
        ForgetInputPswActivity input = startScreen(new Intent(app, ForgetInputPswActivity.class).putExtra("forget_phone_key", RESIDENT), ForgetInputPswActivity.class);
        passwords(input, " ", "1");
        tap(input, R.id.input_password_sure_btn);
        assertEquals("密码不能为空", toast());
        passwords(input, "abc", "abc");
        tap(input, R.id.input_password_sure_btn);
        assertEquals("密码为6至20位！", toast());
        passwords(input, "abcdef", "abcdeF");
        tap(input, R.id.input_password_sure_btn);
        assertEquals("密码不一致", toast());
        passwords(input, "abcdef", "abcdef");
        tap(input, R.id.input_password_sure_btn);
        waitForToast("请先完成验证");
        assertEquals(PASSWORD, server.user(RESIDENT).getString("password"));
    }


    /**
     * Logs in as `RESIDENT`, optionally after getting a push id. It then waits until
     * `SystemCurrConfig` reports registration status 3 and opens settings through the "me" tab's
     * `me_page` fragment and its right-hand image.
     */
    private SettingActivity settings(boolean pushToken) {
        if (pushToken) pushToken();
        LoginActivity login = loginScreen();
        logIn(login, RESIDENT, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        waitFor(() -> SystemCurrConfig.getRegistStatus() == 3);
        click(main, R.id.main_me_tab);
        // Moves the shadow clock on by one second between the tab click and the settings click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(main.getSupportFragmentManager().findFragmentByTag("me_page").getView().findViewById(R.id.action_right_img));
        return next(main, SettingActivity.class);
    }

    /**
     * Opens the old-password dialog, enters `old` and presses confirm. The dialog is returned so
     * the caller can see whether it stayed open.
     */
    private static Dialog oldPassword(SettingActivity settings, String old) {
        click(settings, R.id.setting_password_click);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_message)).setText(old);
        click(dialog.findViewById(R.id.btn_custom_dialog_sure));
        return dialog;
    }

    @Test
    public void changePasswordAfterCheckingTheOldOne() {
        SettingActivity settings = settings(true);
        // An empty or five-character entry keeps the dialog open with a local toast. A
        // seven-character entry closes it and is then refused by the server. Only the right
        // password opens the new-password screen.
        assertTrue(oldPassword(settings, "").isShowing());
        assertEquals("密码输入有误！", toast());
        assertTrue(oldPassword(settings, "12345").isShowing());
        assertEquals("请输入6-21位密码", toast());
        assertFalse(oldPassword(settings, "1234567").isShowing());
        waitForToast("原密码错误");
        oldPassword(settings, PASSWORD);
        ForgetInputPswActivity input = next(settings, ForgetInputPswActivity.class);
        passwords(input, "changed1", "changed1");
        tap(input, R.id.input_password_sure_btn);
        next(input, LoginActivity.class);
        // The new password is saved on the server and the app returns to the login screen.
        assertEquals("changed1", server.user(RESIDENT).getString("password"));
    }

    @Test
    public void logOutEndsSessionAndSip() {
        SettingActivity settings = settings(true);
        assertNotNull(server.tokenOf(RESIDENT));
        click(settings, R.id.setting_back_btn);
        next(settings, LoginActivity.class);
        // Logout ends the server session for this user, blanks the saved password and sets the
        // registration status to 2. It also stops `SmarthomeService`, which is seen as the next
        // stopped service.
        assertNull(server.tokenOf(RESIDENT));
        assertEquals("", pref("login_password"));
        assertEquals(2, SystemCurrConfig.getRegistStatus());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(SmarthomeService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void logOutWithoutPushTokenGoesStraightToLogin() {
        // Without a push id, logout still goes to the login screen and clears the saved password.
        SettingActivity settings = settings(false);
        click(settings, R.id.setting_back_btn);
        next(settings, LoginActivity.class);
        assertEquals("", pref("login_password"));
    }


    @Test
    public void fiveQuickTapsShowServerButtonsAndAPickIsKept() {
        SplashActivity splash = splash();
        View buttons = splash.findViewById(R.id.splash_test_btn_llay);
        // Moves the clock 10 seconds past start so the taps are timed away from launch. Four taps
        // do not reveal the buttons.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        for (int i = 0; i < 4; i++) click(splash, R.id.splash_bg_img);
        assertFalse(buttons.isShown());
        // A 2-second pause breaks the sequence. The next four taps still show nothing, and the
        // fifth tap after the pause reveals the row, so five taps must fall close together.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        for (int i = 0; i < 4; i++) click(splash, R.id.splash_bg_img);
        assertFalse(buttons.isShown());
        click(splash, R.id.splash_bg_img);
        assertTrue(buttons.isShown());
        // Waits until the test server's address equals `UrlConfig.FORMAL_URL`, so picking
        // `splash_one` points the app at the test server.
        waitFor(() -> server.url().equals(UrlConfig.FORMAL_URL));
        tap(splash, R.id.splash_one);
        assertFalse(buttons.isShown());
        assertEquals("cmp正式服务器", toast());
        // The pick hides the row, toasts its name, and sets `UrlConfig.URL` and the
        // `ixdavo_check_url` preference to the chosen address.
        assertEquals(server.url(), UrlConfig.URL);
        assertEquals(server.url(), pref("ixdavo_check_url"));

        // a fixed address: only the setting is checked, nothing is sent there
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Five taps with no pause after the 2-second gap reveal the row again.
        for (int i = 0; i < 5; i++) click(splash, R.id.splash_bg_img);
        tap(splash, R.id.splash_three);
        assertEquals("测试服务器", toast());
        // `splash_three` sets a fixed address, both in `UrlConfig.URL` and in the preference, and
        // no request is made to it.
        assertEquals("http://203.0.113.10:8080/cmp", UrlConfig.URL);
        assertEquals("http://203.0.113.10:8080/cmp", pref("ixdavo_check_url"));
    }
}
