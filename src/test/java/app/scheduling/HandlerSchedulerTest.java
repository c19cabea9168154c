/*
 * Drives MainThreadSchedulers.mainThread() under Robolectric's paused main looper, advancing
 * virtual time to check the delay, the looper tasks run on, error routing, and disposal of direct
 * tasks and workers. Nothing runs until the looper is idled.
 */
package app.scheduling;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerSchedulerTest {
    @Test
    public void mainThreadRunsDelayedTasksOnTheMainLooperUnlessDisposed() {
        List<Object> ran = new ArrayList<>();
        // Errors thrown by tasks go to the RxJava error handler. The handler appends to the same
        // list, so results and errors appear in the order they happen.
        RxJavaPlugins.setErrorHandler(ran::add);
        IllegalStateException boom = new IllegalStateException();
        Scheduler main = MainThreadSchedulers.mainThread();
        main.scheduleDirect(() -> ran.add(Looper.myLooper()), 100, MILLISECONDS);
        main.scheduleDirect(() -> { throw boom; }, 100, MILLISECONDS);
        // This task is disposed before it is due, so it must never appear in the list.
        main.scheduleDirect(() -> ran.add("disposed"), 100, MILLISECONDS).dispose();
        Scheduler.Worker worker = main.createWorker();
        worker.schedule(() -> ran.add("worker"), 100, MILLISECONDS);
        // Disposing the worker cancels its pending task. After that, schedule returns an already
        // disposed result and runs nothing.
        worker.dispose();
        assertTrue(worker.schedule(() -> ran.add("late"), 0, MILLISECONDS).isDisposed());

        // At 99 ms nothing is due yet. One more millisecond reaches the 100 ms delay, and both
        // surviving tasks then run in the order they were scheduled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(0, ran.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        // The plugin handler is reset before the assertion so that a failing check does not leave
        // it installed for other tests.
        RxJavaPlugins.reset();
        assertEquals(Arrays.asList(getMainLooper(), boom), ran);
    }
}
