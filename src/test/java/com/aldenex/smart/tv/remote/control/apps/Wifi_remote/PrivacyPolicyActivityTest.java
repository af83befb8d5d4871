/*
 * Checks that tapping OK on the privacy policy screen finishes the activity.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote;

import static org.junit.Assert.assertTrue;

import com.aldenex.smart.tv.remote.control.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void okClosesThePolicy() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        activity.findViewById(R.id.tv_okay).performClick();
        assertTrue(activity.isFinishing());
    }
}
