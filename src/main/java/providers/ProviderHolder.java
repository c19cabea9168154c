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
    public static final Scheduler SINGLE = RxJavaPlugins.initSingleScheduler(new SingleCallable());
    public static final Scheduler COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
    public static final Scheduler IO = RxJavaPlugins.initIoScheduler(new IoCallable());
    /**
     * The trampoline scheduler skips the hooks and is fetched directly, with no Callable deferring its
     * creation.
     */
    public static final Scheduler TRAMPOLINE = TrampolineScheduler.instance();
    public static final Scheduler NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    // Holder classes create their instance only when first accessed.
    public static final class NewThreadHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class SingleCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    /**
     * Each call passes the stored COMPUTATION through the hook again, and the hook's result is
     * not kept.
     */
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION);
    }

    /**
     * This works the same way as computation, but for IO.
     */
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO);
    }
}
