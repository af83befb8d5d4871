/*
 * Base for schedulers that run Runnables through Workers. schedule creates a new Worker for each
 * call and passes the runnable through RxJavaPlugins.onSchedule. It then wraps the result in a
 * ScheduledRunnable bound to that worker and hands it over with the delay. The wrapper is returned
 * as the handle. When the wrapper finishes running, it disposes its worker, so each direct task
 * owns one worker for its whole life. Subclasses supply createWorker and Worker.schedule.
 */
package rx.core;

import rx.core.disposables.Disposable;
import rx.core.internal.schedulers.CancellableTask;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    static {
        // The drift tolerance property is read, but the result is not kept.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    /**
     * Records the thread that is running it, so dispose can tell whether it is being called from
     * inside run.
     */
    static final class ScheduledRunnable implements Disposable, Runnable {
        final Runnable delegate;
        Thread runnerThread;
        final Worker worker;

        ScheduledRunnable(Runnable delegate, Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            this.runnerThread = Thread.currentThread();
            try {
                this.delegate.run();
            } finally {
                // The finally block releases the worker even if the delegate throws. runnerThread
                // is cleared only afterwards, so the shutdown branch in dispose can still apply.
                dispose();
                this.runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            // On the runner thread, a cancellable worker is shut down instead of disposed.
            if (this.runnerThread == Thread.currentThread()) {
                Worker worker = this.worker;
                if ((worker instanceof CancellableTask)) {
                    ((CancellableTask) worker).shutdown();
                    return;
                }
            }
            this.worker.dispose();
        }
    }

    public abstract Worker createWorker();

    /**
     * Runs with zero delay.
     */
    public Disposable scheduleDirect(Runnable run) {
        return schedule(run, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        Worker w = createWorker();
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);
        w.schedule(task, delay, unit);
        return task;
    }

    public static abstract class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, long delay, TimeUnit unit);

        public Disposable schedule(Runnable run) {
            return schedule(run, 0, TimeUnit.NANOSECONDS);
        }

        /**
         * Uses wall-clock milliseconds converted to the unit, with truncation: 1999 ms becomes 1
         * in SECONDS.
         */
        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
