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
        assertTrue(threadOf(ProviderHolder.firstProvider).startsWith("RxSingleScheduler"));
        assertTrue(threadOf(ProviderHolder.secondProvider).startsWith("RxComputationThreadPool"));
        assertTrue(threadOf(ProviderHolder.thirdProvider).startsWith("RxCachedThreadScheduler"));
        assertEquals(Thread.currentThread().getName(), threadOf(ProviderHolder.fourthProvider));
        assertTrue(threadOf(ProviderHolder.fifthProvider).startsWith("RxNewThreadScheduler"));

        RxJavaPlugins.setIoSchedulerHandler(s -> ProviderHolder.fourthProvider);
        try {
            assertSame(ProviderHolder.fourthProvider, ProviderHolder.wrapThirdProvider());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static String threadOf(Scheduler scheduler) {
        return Single.fromCallable(() -> Thread.currentThread().getName()).subscribeOn(scheduler).blockingGet();
    }
}
