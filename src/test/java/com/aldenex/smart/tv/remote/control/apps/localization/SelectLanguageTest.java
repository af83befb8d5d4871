/*
 * Drives the SelectLanguage screen under Robolectric, with a fresh preference store for each test.
 * The tests check three things: the tick in the language list follows the saved "lang" code,
 * tapping a row moves the tick, and only the continue button writes the choice and sets
 * "langUpdate", while back leaves both unset. Every test opens the activity through open(), which
 * also forces a layout pass. Without that pass the list has no row view holders for tick() to
 * read.
 */
package com.aldenex.smart.tv.remote.control.apps.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.TestPrefs;
import com.aldenex.smart.tv.remote.control.apps.prefs.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {

    @Before
    public void setUp() {
        TestPrefs.reset();
        // SplashActivity opens these prefs before SelectLanguage can be reached.
        PrefsHelper.init(RuntimeEnvironment.getApplication());
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, so callers
     * must call relayout first or this throws a NullPointerException.
     */
    private static View tick(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgTick);
    }

    /**
     * Runs any work posted to the paused main looper before measuring and laying the list out in a
     * 1000x2000 box, so the rows show current state; measure(0, 0) passes unspecified size specs.
     */
    private static void relayout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private static SelectLanguage open() {
        SelectLanguage activity = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        relayout(activity.findViewById(R.id.recyclerView));
        return activity;
    }

    @Test
    public void theTickFollowsTheSavedCode() {
        PrefsHelper.putString("lang", "de");
        RecyclerView list = open().findViewById(R.id.recyclerView);
        // The test relies on "de" being the third row (position 2), and on no other row, such as
        // position 0, being ticked.
        assertEquals(View.VISIBLE, tick(list, 2).getVisibility());
        assertEquals(View.GONE, tick(list, 0).getVisibility());
    }

    @Test
    public void tapAnotherAndContinueSavesItAndMarksTheUpdate() {
        SelectLanguage activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click alone does not redraw the rows; relayout makes them show the state after the
        // tap before the ticks are read.
        relayout(list);
        assertEquals(View.VISIBLE, tick(list, 1).getVisibility());
        assertEquals(View.GONE, tick(list, 0).getVisibility());

        activity.findViewById(R.id.contine_btn_layout).performClick();
        // Position 1 must be "fr" for this to hold.
        assertEquals("fr", PrefsHelper.getString("lang", null));
        assertTrue(PrefsHelper.getBoolean("langUpdate", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterATapSavesNothing() {
        SelectLanguage activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.findViewById(R.id.back_btn).performClick();
        // A tap alone writes nothing: the store was reset in setUp, so both reads fall back to
        // their defaults.
        assertNull(PrefsHelper.getString("lang", null));
        assertFalse(PrefsHelper.getBoolean("langUpdate", false));
        assertTrue(activity.isFinishing());
    }
}
