package providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;

public class ProviderHolderTest {
    @Test
    public void providersRunWorkOnTheirOwnThreadsAndPassTheHooks() {
        // These prefixes are RxJava's own worker thread names; trampoline runs on the calling
        // thread.
        assertTrue(threadOf(ProviderHolder.SINGLE).startsWith("RxSingleScheduler"));
        assertTrue(threadOf(ProviderHolder.COMPUTATION).startsWith("RxComputationThreadPool"));
        assertTrue(threadOf(ProviderHolder.IO).startsWith("RxCachedThreadScheduler"));
        assertEquals(Thread.currentThread().getName(), threadOf(ProviderHolder.TRAMPOLINE));
        assertTrue(threadOf(ProviderHolder.NEW_THREAD).startsWith("RxNewThreadScheduler"));

        // io() goes through the plugin hook; reset in finally so later tests get the real IO
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> ProviderHolder.TRAMPOLINE);
        try {
            assertSame(ProviderHolder.TRAMPOLINE, ProviderHolder.io());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static String threadOf(Scheduler scheduler) {
        // blockingGet waits, so the name is read on the scheduler's thread before returning.
        return Single.fromCallable(() -> Thread.currentThread().getName()).subscribeOn(scheduler).blockingGet();
    }
}
