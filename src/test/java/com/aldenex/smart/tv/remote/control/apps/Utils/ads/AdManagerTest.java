/*
 * Checks when the ad manager loads an interstitial and what it answers to the caller. Three stored
 * values drive this: the show-ad flag, a user-action counter checked against a remote threshold,
 * and a remote cap on load requests. Each test resets the preference statics and the AdManager
 * singleton, so requestCount starts at 0. No ad ever loads in this environment, so every answer is
 * false.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aldenex.smart.tv.remote.control.apps.TestPrefs;
import com.aldenex.smart.tv.remote.control.apps.Utils.AppPreferences;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.PrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private PrivacyPolicyActivity activity;
    private AppPreferences prefs;
    private AdManager adManager;
    /**
     * Each showAd callback appends its boolean here, in call order.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        TestPrefs.reset();
        // Without this, requestCount would carry over from an earlier test's manager.
        TestPrefs.setStatic(AdManager.class, "instance", null);
        activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        prefs = AppPreferences.getInstance(activity);
        adManager = AdManager.getInstance();
    }

    private void show() {
        adManager.showAd(activity, answers::add);
        // Answers after a load attempt arrive through the main looper, so it is drained before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adsOffAnswersFalseAtOnceWithoutLoading() {
        prefs.setShowAd(false);
        // Called without idling, so the answer must arrive synchronously.
        adManager.showAd(activity, answers::add);
        assertEquals(List.of(false), answers);
        assertEquals(0, adManager.requestCount);
    }

    @Test
    public void belowTheRemoteThresholdOnlyTheCounterMoves() {
        prefs.setShowAd(true);
        prefs.setFirebaseUserActionCounter(3);
        prefs.setUserActionCounter(1);
        show();
        assertEquals(List.of(false), answers);
        // With the threshold at 3 and the counter at 1, the call only raises the counter to 2 and
        // answers false.
        assertEquals(2, prefs.getUserActionCounter());
        assertEquals(0, adManager.requestCount);
    }

    @Test
    public void atTheThresholdWithNoAdEachCallLoadsUpToTheRemoteCap() {
        prefs.setShowAd(true);
        prefs.setFirebaseUserActionCounter(1);
        // With the counter already at the threshold of 1, the first call requests an ad.
        prefs.setUserActionCounter(1);
        prefs.setFirebaseAdCounter(2);
        show();
        assertEquals(List.of(false), answers);
        assertEquals(1, adManager.requestCount);
        for (int i = 0; i < 4; i++) {
            show();
        }
        // Four more calls each find no ad, yet only one more request happens. Requests stop at the
        // remote cap of 2.
        assertEquals(2, adManager.requestCount);
        assertFalse(answers.contains(true));
    }
}
