/*
 * Adapts an Android Handler into an RxJava Scheduler, so scheduled work runs on the handler's
 * thread after a delay. Direct scheduling and each worker wrap the task in a ScheduledRunnable.
 * That wrapper sends any exception to RxJavaPlugins.onError and is cancelled by removing it from
 * the handler's queue. A worker tags each message it sends with itself, so disposing the worker
 * removes all its pending tasks at once. Its volatile flag makes later schedule calls return an
 * already-disposed result.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    /**
     * Direct tasks are posted without a token, so they can only be cancelled one by one through
     * the returned ScheduledRunnable.
     */
    @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The plugin hook lets any installed schedule handler wrap or replace the task before it
        // is queued.
        run = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;

        /**
         * Volatile so that a dispose() on one thread is seen by schedule() on another.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // A Message carrying the runnable as its callback is built instead of calling
            // postDelayed, because only a Message has an obj field to hold the token.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            // unit.toMillis converts the delay, so 2 SECONDS is queued as 2000 ms.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // If dispose() ran between the first check and sendMessageDelayed, its token-based
                // removal came before this message was queued, so the task must be removed here by
                // itself.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, which covers all of its
            // tasks that have not yet run.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override public void dispose() {
            disposed = true;
            // Each schedule call creates a new ScheduledRunnable, so removing by this instance
            // removes only this task.
            handler.removeCallbacks(this);
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Catching Throwable keeps an exception out of the handler's looper and leaves the
                // reporting to the installed error handler.
                RxJavaPlugins.onError(t);
            }
        }
    }
}
