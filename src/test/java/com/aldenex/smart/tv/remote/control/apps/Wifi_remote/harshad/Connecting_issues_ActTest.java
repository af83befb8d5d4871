/*
 * Checks the connection-help screen. It plays the tutorial video, toggles a stored "don't show
 * again" preference, and handles OK differently depending on how the screen was opened. Opened on
 * its own, OK starts the remote and finishes. Opened from the remote's help button, it only
 * finishes.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.Utils.BoolPreferences;
import com.aldenex.smart.tv.remote.control.apps.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class Connecting_issues_ActTest {

    private boolean dontShowAgain(Connecting_issues_Act help) {
        // Reads the preference with a default of false, so true here can only come from a stored
        // click.
        return BoolPreferences.getInstance().getBoolean(help.getString(R.string.dont_show_again_connectivity_issue_pref), false, help);
    }

    @Test
    public void playsTheVideoStoresDontShowAgainAndOpensTheRemote() {
        Connecting_issues_Act help = Robolectric.buildActivity(Connecting_issues_Act.class).setup().get();
        ShadowVideoView video = shadowOf((VideoView) help.findViewById(R.id.tutorial_video_id));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The video's URI ends in the raw resource's numeric id.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.tutorial_vid));

        help.findViewById(R.id.dont_show_again).performClick();
        // Each click on the checkbox flips the stored value: the first stores true, the second
        // false.
        assertTrue(dontShowAgain(help));
        help.findViewById(R.id.dont_show_again).performClick();
        assertFalse(dontShowAgain(help));

        help.findViewById(R.id.button_ok).performClick();
        assertEquals(MD_RemoteActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void okOnlyClosesWhenOpenedFromTheRemote() {
        ActivityController<MD_RemoteActivity> remote = Robolectric.buildActivity(MD_RemoteActivity.class).setup();
        remote.get().findViewById(R.id.btn_help).performClick();
        Intent intent = shadowOf(remote.get()).getNextStartedActivity();
        // The remote is destroyed before help opens, so the help screen works only from the intent
        // the remote built.
        remote.pause().stop().destroy();
        Connecting_issues_Act help = Robolectric.buildActivity(Connecting_issues_Act.class, intent).setup().get();
        help.findViewById(R.id.button_ok).performClick();
        // Opened from the remote, OK starts nothing new and just finishes.
        assertNull(shadowOf(help).getNextStartedActivity());
        assertTrue(help.isFinishing());
    }
}
