/*
 * Drives CountDownTimerUtils on Robolectric's main looper, advancing virtual time with idle and
 * idleFor instead of sleeping. After each step it reads the TextView's text and clickability.
 */
package com.ixdavo.yunduijiang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SMS-code button countdown that registration and password reset rest on. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void countsDownOncePerSecondThenRestoresTheButton() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        CountDownTimerUtils timer = new CountDownTimerUtils(button);
        timer.starTime();
        // idle runs only what is due now, so this is the button's state right after start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59s", button.getText().toString());
        assertFalse(button.isClickable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten virtual seconds move the label from 59s to 49s, one step per second.
        assertEquals("49s", button.getText().toString());

        // Sixty more seconds run well past the end, so the finish step has restored the default
        // text and clicking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void stopKeepsTheTextAndFreesTheButton() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        CountDownTimerUtils timer = new CountDownTimerUtils(button);
        timer.starTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 seconds the label reads 56s. stopTime leaves that text, and the next 5 seconds
        // change nothing, which shows no tick runs after a stop.
        timer.stopTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("56s", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
