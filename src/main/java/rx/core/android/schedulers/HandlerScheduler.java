/*
 * Runs tasks by posting Messages to an Android Handler, so they execute on that handler's looper
 * thread. Each task is wrapped in a HandlerRunnable. Its run passes any throwable to
 * RxJavaPlugins.onError instead of letting it reach the looper, and its dispose removes the
 * pending callback. Messages posted directly by the scheduler carry no owner. Messages posted by a
 * worker carry that worker as obj, so disposing the worker removes all of its pending messages in
 * one call. When async is set, messages are marked asynchronous, which lets them pass
 * synchronization barriers in the looper's queue.
 */
package rx.core.android.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import rx.core.Scheduler;
import rx.core.disposables.Disposable;
import rx.core.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final boolean async;
    private final Handler handler;

    private static final class HandlerRunnable implements Runnable, Disposable {
        private final Runnable delegate;
        private final Handler handler;

        HandlerRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                this.delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            this.handler.removeCallbacks(this);
        }
    }

    private static final class HandlerWorker extends Worker {
        private final boolean async;
        /**
         * Volatile because dispose and schedule may run on different threads.
         */
        private volatile boolean disposed;
        private final Handler handler;

        @Override
        public void dispose() {
            this.disposed = true;
            // Removes every queued message whose obj is this worker, which matches the tag set in
            // schedule.
            this.handler.removeCallbacksAndMessages(this);
        }

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint({"NewApi"})
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // Fast path: a worker that is already disposed accepts no new work.
            if (this.disposed) {
                return EmptyDisposable.disposed();
            }
            HandlerRunnable scheduled = new HandlerRunnable(this.handler, RxJavaPlugins.onSchedule(run));
            Handler target = this.handler;
            // Setting the wrapper as the message callback makes the handler run it directly.
            Message message = Message.obtain(target, scheduled);
            message.obj = this;
            if (this.async) {
                message.setAsynchronous(true);
            }
            // toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms.
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checked again because dispose may have run between the first check and the send,
            // which would have left this message in the queue.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return EmptyDisposable.disposed();
            }
            return scheduled;
        }
    }

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    /**
     * Posts without creating a worker or checking a disposed state. The message has no obj, so
     * only the returned handle can cancel it.
     */
    @Override
    @SuppressLint({"NewApi"})
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        HandlerRunnable scheduled = new HandlerRunnable(this.handler, RxJavaPlugins.onSchedule(run));
        Handler target = this.handler;
        Message message = Message.obtain(target, scheduled);
        if (this.async) {
            message.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }
}
