/*
 * Checks that the exit screen and the Accer_Act screen each show their expected layout once
 * created. It compares the single content child against a freshly inflated copy of the layout,
 * because the shown views do not record which layout resource produced them.
 */
package com.aldenex.smart.tv.remote.control.apps.TVs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenex.smart.tv.remote.control.app.R;
import com.aldenex.smart.tv.remote.control.apps.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    /**
     * Matches by the root view's class and its background drawable's class. There must be exactly
     * one child under the content frame. The layout is inflated with no parent, so its root keeps
     * only its own attributes.
     */
    private static void assertShows(Activity activity, int layout) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View expected = LayoutInflater.from(activity).inflate(layout, null);
        assertEquals(expected.getClass(), content.getChildAt(0).getClass());
        assertEquals(expected.getBackground().getClass(), content.getChildAt(0).getBackground().getClass());
    }

    @Test
    public void exitAndAccerOpenOnTheirLayouts() {
        assertShows(Robolectric.buildActivity(ExitActivity.class).setup().get(), R.layout.activity_exit);
        // Accer_Act is expected on activity_main, not on a layout of its own name.
        assertShows(Robolectric.buildActivity(Accer_Act.class).setup().get(), R.layout.activity_main);
    }
}
