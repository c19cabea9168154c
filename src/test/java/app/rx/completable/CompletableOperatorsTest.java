/*
 * Tests the package's own Completable operators directly: create, resume-next on error and
 * subscribe-on. It uses RxJava's TestObserver and TestScheduler so that nothing runs on another
 * thread.
 */
package app.rx.completable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Completable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CompletableOperatorsTest {
    @Test
    public void createTerminatesOnceAndReleasesItsResource() {
        AtomicInteger cancelled = new AtomicInteger();
        // Inside the source, completing marks the emitter as disposed. A later tryOnError
        // therefore returns false and delivers nothing.
        new CompletableCreate(e -> {
            e.setCancellable(cancelled::incrementAndGet);
            e.onComplete();
            assertTrue(e.isDisposed());
            assertFalse(e.tryOnError(new IOException()));
        }).test().assertResult();
        // The cancellable ran exactly once, when the source completed.
        assertEquals(1, cancelled.get());

        // An exception thrown from the source body arrives downstream as onError.
        new CompletableCreate(e -> { throw new IOException(); }).test().assertFailure(IOException.class);

        TestObserver<Void> disposed = new CompletableCreate(e -> e.setCancellable(cancelled::incrementAndGet)).test();
        disposed.dispose();
        // Disposing from downstream runs the cancellable, which brings the count to 2.
        assertEquals(2, cancelled.get());
    }

    @Test
    public void resumeNextSwitchesToTheFallbackOnce() {
        CompletableError failing = new CompletableError(new IOException());
        new CompletableResumeNext(failing, e -> Completable.complete()).test().assertResult();
        // An error from the fallback replaces the original IOException downstream.
        new CompletableResumeNext(failing, e -> new CompletableError(new IllegalStateException()))
                .test().assertFailure(IllegalStateException.class);
        // When the fallback function itself throws, the original IOException and the thrown
        // exception are delivered together as one CompositeException.
        new CompletableResumeNext(failing, e -> { throw new IllegalStateException(); })
                .test().assertFailure(CompositeException.class);
    }

    @Test
    public void subscribeOnSubscribesOnTheSchedulerUnlessDisposedFirst() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger subscribed = new AtomicInteger();
        Completable source = Completable.fromAction(subscribed::incrementAndGet);

        TestObserver<Void> observer = new CompletableSubscribeOn(source, scheduler).test();
        // Subscribing to the source waits until the scheduler runs its queued task.
        assertEquals(0, subscribed.get());
        scheduler.triggerActions();
        observer.assertResult();

        // Disposing before triggerActions skips the queued subscription, so the count stays at 1.
        new CompletableSubscribeOn(source, scheduler).test().dispose();
        scheduler.triggerActions();
        assertEquals(1, subscribed.get());
    }
}
