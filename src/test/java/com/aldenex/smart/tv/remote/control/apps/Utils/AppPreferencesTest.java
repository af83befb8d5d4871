/*
 * Checks the defaults of the app's preference stores and that a stored boolean overrides the
 * caller's default. Static preference state is cleared before every test so each one sees a fresh
 * store.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.aldenex.smart.tv.remote.control.apps.TestPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Before
    public void clearStaticPrefs() {
        TestPrefs.reset();
    }

    @Test
    public void countersDefaultToOneAndAdsToOff() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(context);
        // Every counter starts at 1, not 0. Ads and the password-connected flag both start off.
        assertEquals(1, prefs.getFirebaseAdCounter());
        assertEquals(1, prefs.getFirebaseUserActionCounter());
        assertEquals(1, prefs.getUserActionCounter());
        assertFalse(prefs.isShowAd());
        assertFalse(prefs.isPasswordConnected());
    }

    @Test
    public void boolPreferencesGivesTheDefaultUntilAValueIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        BoolPreferences prefs = BoolPreferences.getInstance();
        // The BoolPreferences singleton survives between tests, so its cached prefs are cleared to
        // make it load from this test's context.
        TestPrefs.setField(prefs, "prefs", null);
        // For a key never written, each call returns exactly the default passed in.
        assertTrue(prefs.getBoolean("never_stored", true, context));
        assertFalse(prefs.getBoolean("never_stored", false, context));
        prefs.putBoolean2("stored", false, context);
        // Once false is stored, a default of true no longer applies.
        assertFalse(prefs.getBoolean("stored", true, context));
    }
}
