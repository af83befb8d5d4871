package com.aldenex.smart.tv.remote.control.apps.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void countersDefaultToOneAndAdsToOff() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(context);
        assertEquals(1, prefs.getFirebaseAdCounter());
        assertEquals(1, prefs.getFirebaseUserActionCounter());
        assertEquals(1, prefs.getUserActionCounter());
        assertFalse(prefs.isShowAd());
    }
}
