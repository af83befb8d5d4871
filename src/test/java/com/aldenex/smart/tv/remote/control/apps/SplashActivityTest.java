/*
 * Checks when the splash screen's get-started control appears and where it leads. advance moves
 * the paused main looper's clock forward, so delayed posts run at once with no real waiting. With
 * a network, the control is still invisible at 7900 ms and visible by 8100 ms. Its click opens
 * Choose_tv_type and finishes the splash. With no active network the delay is 1500 ms, so the same
 * check runs at 1400 and 1600 ms.
 */
package com.aldenex.smart.tv.remote.control.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aldenex.smart.tv.remote.control.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Choose_tv_typeTest.resetApp();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void getStartedAppearsAfterEightSecondsAndLeadsHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Visibility is checked on this layout, while the click below goes to tv_get_started.
        View button = splash.findViewById(R.id.ly_splash_animated);
        advance(7900);
        assertEquals(View.INVISIBLE, button.getVisibility());
        // 7900 + 200 = 8100 ms, so the switch must happen inside the 8000 ms window.
        advance(200);
        assertEquals(View.VISIBLE, button.getVisibility());

        // performClick returns true only when a click listener is set, so this also checks that
        // one is attached.
        assertTrue(splash.findViewById(R.id.tv_get_started).performClick());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Choose_tv_type.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The started intent is used to build home, so the home screen must start from what the
        // splash sends.
        Choose_tv_type home = Robolectric.buildActivity(Choose_tv_type.class, next).setup().get();
        // The title has a line break between its two words.
        assertEquals("Smart TV\nRemote", ((TextView) home.findViewById(R.id.tvsmartTV)).getText().toString());
    }

    @Test
    public void withoutNetworkGetStartedAppearsAfterOneAndAHalfSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info, so the activity must choose the shorter delay.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads the delay field directly; the looper checks then confirm it is 1500 ms.
        assertEquals(1500, splash.splashDelayMs);
        advance(1400);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.ly_splash_animated).getVisibility());
        advance(200);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ly_splash_animated).getVisibility());
    }
}
