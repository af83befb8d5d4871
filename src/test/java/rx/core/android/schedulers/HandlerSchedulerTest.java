/*
 * Exercises HandlerScheduler on Robolectric's paused main looper, whose clock moves only when the
 * test idles it, so delays can be stepped to the millisecond. Each task records its name plus
 * "@main" or "@other" depending on the looper it ran on, and the assertions compare that list.
 * RxJavaPlugins is reset after every test because one test installs an error handler.
 */
package rx.core.android.schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.core.Scheduler;
import rx.core.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {
    private final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final List<String> ran = new ArrayList<>();

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    private Runnable task(String name) {
        return () -> ran.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
    }

    @Test
    public void runsTaskOnItsLooperAfterTheDelayAndNeverADisposedOne() {
        scheduler.schedule(task("kept"), 100, TimeUnit.MILLISECONDS);
        Disposable dropped = scheduler.schedule(task("dropped"), 100, TimeUnit.MILLISECONDS);
        dropped.dispose();

        // At 99 ms the 100 ms tasks are still pending; one more millisecond reaches their due
        // time, and only the task that was not disposed runs.
        main.idleFor(Duration.ofMillis(99));
        assertEquals(List.of(), ran);
        main.idleFor(Duration.ofMillis(1));
        assertEquals(List.of("kept@main"), ran);
    }

    @Test
    public void disposedWorkerDropsPendingAndLaterTasks() {
        Scheduler.Worker worker = scheduler.createWorker();
        worker.schedule(task("pending"), 10, TimeUnit.MILLISECONDS);
        worker.dispose();
        // Scheduling on a disposed worker must not run either; idling a whole second covers the 10
        // ms delay, so an empty list proves both tasks were dropped.
        worker.schedule(task("later"));

        main.idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), ran);
    }

    @Test
    public void failingTaskGoesToTheErrorHandlerAndTheLooperGoesOn() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        IllegalStateException failure = new IllegalStateException("boom");
        Scheduler.Worker worker = scheduler.createWorker();
        worker.schedule(() -> { throw failure; });
        worker.schedule(task("next"));

        // idle() runs both posted tasks; the failure must reach the handler as the same instance,
        // not wrapped, and "next" must still run after it.
        main.idle();
        assertEquals(1, errors.size());
        assertSame(failure, errors.get(0));
        assertEquals(List.of("next@main"), ran);
    }
}
