package providers;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class ProviderHolder {
    /**
     * Each service reaches its init hook as a Callable, so it is constructed only if the hook
     * calls it. These fields initialize in declaration order.
     */
    public static final Scheduler firstProvider = RxJavaPlugins.initSingleScheduler(new FirstCallable());
    public static final Scheduler secondProvider = RxJavaPlugins.initComputationScheduler(new SecondCallable());
    public static final Scheduler thirdProvider = RxJavaPlugins.initIoScheduler(new ThirdCallable());
    /**
     * The fourth service skips the hooks and is fetched directly, with no Callable deferring its
     * creation.
     */
    public static final Scheduler fourthProvider = TrampolineScheduler.instance();
    public static final Scheduler fifthProvider = RxJavaPlugins.initNewThreadScheduler(new FifthCallable());

    public static final class FifthCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return FifthHolder.instance;
        }
    }

    // Holder classes create their instance only when first accessed.
    public static final class FifthHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class FirstCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return FirstHolder.instance;
        }
    }

    public static final class FirstHolder {
        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class ThirdHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class SecondCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return SecondHolder.instance;
        }
    }

    public static final class SecondHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class ThirdCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return ThirdHolder.instance;
        }
    }

    /**
     * Each call passes the stored secondProvider through the hook again, and the hook's result is
     * not kept.
     */
    public static Scheduler wrapSecondProvider() {
        return RxJavaPlugins.onComputationScheduler(secondProvider);
    }

    /**
     * This works the same way as wrapSecondProvider, but for thirdProvider.
     */
    public static Scheduler wrapThirdProvider() {
        return RxJavaPlugins.onIoScheduler(thirdProvider);
    }
}
