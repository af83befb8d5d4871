/*
 * Checks that the application's app-open ad manager starts loading when the process comes to the
 * foreground. With no ad available it shows nothing. It also tracks the foremost activity as the
 * ad's host. The manager is read from My_App through reflection. The process-lifecycle provider
 * must be set up before the first activity starts, or no process ON_START is delivered.
 */
package com.aldenex.smart.tv.remote.control.apps.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.aldenex.smart.tv.remote.control.apps.My_App;
import com.aldenex.smart.tv.remote.control.apps.TestPrefs;
import com.aldenex.smart.tv.remote.control.apps.TVs.Accer_Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void processStartLoadsAnAdAndWithNoFillShowsNothing() {
        AppOpenManager manager = (AppOpenManager) TestPrefs.get(My_App.getInstance(), "appOpenManager");
        // Before any process start no load has begun, so the later non-null check proves the
        // activity start triggered it.
        assertNull(TestPrefs.get(manager, "loadCallback"));
        // The host's part: Android creates the manifest's providers when the process starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        ActivityController<Accer_Act> controller = Robolectric.buildActivity(Accer_Act.class).setup();
        Accer_Act activity = controller.get();
        // The load and the lifecycle callbacks are posted to the main looper, so it is drained
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("ON_START of the process starts a load", TestPrefs.get(manager, "loadCallback"));
        assertFalse(manager.isAdAvailable());
        assertSame(activity, AppOpenManager.currentActivity);
        // No ad is available, so no ad activity is launched over the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A screen destroyed behind the one in front leaves the front one as the ad's host.
        Accer_Act front = Robolectric.buildActivity(Accer_Act.class).setup().get();
        controller.pause().stop().destroy();
        assertSame(front, AppOpenManager.currentActivity);
    }
}
