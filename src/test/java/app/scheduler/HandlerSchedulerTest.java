/*
 * Robolectric tests of HandlerScheduler, an RxJava Scheduler that posts work to an Android
 * Handler, here one on the main looper. The paused main looper is advanced by hand through fake
 * time, which makes the delays exact. The tests check when and on which thread tasks run, and what
 * disposing a single task or a whole worker does. They also check that an exception thrown by a
 * task reaches RxJavaPlugins.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {

    private final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    private final List<String> ran = new ArrayList<>();

    @After
    public void resetPlugins() {
        // Clears the error handler set by one test so that it cannot affect the others.
        RxJavaPlugins.reset();
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void scheduleDirectRunsAfterTheDelayOnTheHandlerThreadAndDisposeCancels() {
        // The task records which thread it ran on. The expected answer is main, because the
        // handler is bound to the main looper.
        scheduler.scheduleDirect(() -> ran.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "other"), 100, TimeUnit.MILLISECONDS);
        Disposable cancelled = scheduler.scheduleDirect(() -> ran.add("cancelled"), 100, TimeUnit.MILLISECONDS);
        cancelled.dispose();
        // At 99 ms nothing has run. At 100 ms only the first task runs; the disposed one never
        // does.
        advance(99);
        assertTrue(ran.isEmpty());
        advance(1);
        assertEquals(List.of("main"), ran);
        assertTrue(cancelled.isDisposed());
    }

    @Test
    public void disposingAWorkerRemovesItsPendingTasksAndLaterSchedulesComeBackDisposed() {
        Scheduler.Worker worker = scheduler.createWorker();
        Scheduler.Worker other = scheduler.createWorker();
        worker.schedule(() -> ran.add("now"));
        // Advancing by zero runs the task that was posted with no delay.
        advance(0);
        worker.schedule(() -> ran.add("later"), 50, TimeUnit.MILLISECONDS);
        other.schedule(() -> ran.add("other"), 50, TimeUnit.MILLISECONDS);
        // Disposing worker drops its own pending 50 ms task but not the one held by other. Any
        // schedule call made on worker after that returns an already-disposed Disposable, and that
        // task never runs.
        worker.dispose();
        assertTrue(worker.isDisposed());
        assertTrue(worker.schedule(() -> ran.add("after")).isDisposed());
        advance(100);
        assertEquals(List.of("now", "other"), ran);
    }

    @Test
    public void aThrowingTaskGoesToThePluginsErrorHandler() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        RuntimeException failure = new RuntimeException("boom");
        scheduler.createWorker().schedule(() -> {
            throw failure;
        });
        advance(0);
        assertEquals(1, errors.size());
        // The error handler receives a wrapper whose cause is the thrown exception, which is why
        // getCause is compared.
        assertSame(failure, errors.get(0).getCause());
    }
}
