package providers;

import java.util.concurrent.Callable;

import core.Service;
import hooks.ServiceHooks;
import services.FifthService;
import services.FirstService;
import services.FourthService;
import services.SecondService;
import services.ThirdService;

public final class ProviderHolder {
    /**
     * Each service reaches its init hook as a Callable, so it is constructed only if the hook
     * calls it. These fields initialize in declaration order.
     */
    public static final Service firstProvider = ServiceHooks.initFirstProvider(new FirstCallable());
    public static final Service secondProvider = ServiceHooks.initSecondProvider(new SecondCallable());
    public static final Service thirdProvider = ServiceHooks.initThirdProvider(new ThirdCallable());
    /**
     * The fourth service skips the hooks and is fetched directly, with no Callable deferring its
     * creation.
     */
    public static final Service fourthProvider = FourthService.instance();
    public static final Service fifthProvider = ServiceHooks.initFifthProvider(new FifthCallable());

    public static final class FifthCallable implements Callable<Service> {
        @Override // java.util.concurrent.Callable
        public Service call() throws Exception {
            return FifthHolder.instance;
        }
    }

    // Holder classes create their instance only when first accessed.
    public static final class FifthHolder {
        public static final Service instance = new FifthService();
    }

    public static final class FirstCallable implements Callable<Service> {
        @Override // java.util.concurrent.Callable
        public Service call() throws Exception {
            return FirstHolder.instance;
        }
    }

    public static final class FirstHolder {
        public static final Service instance = new FirstService();
    }

    public static final class ThirdHolder {
        public static final Service instance = new ThirdService();
    }

    public static final class SecondCallable implements Callable<Service> {
        @Override // java.util.concurrent.Callable
        public Service call() throws Exception {
            return SecondHolder.instance;
        }
    }

    public static final class SecondHolder {
        public static final Service instance = new SecondService();
    }

    public static final class ThirdCallable implements Callable<Service> {
        @Override // java.util.concurrent.Callable
        public Service call() throws Exception {
            return ThirdHolder.instance;
        }
    }

    /**
     * Each call passes the stored secondProvider through the hook again, and the hook's result is
     * not kept.
     */
    public static Service wrapSecondProvider() {
        return ServiceHooks.onSecondProvider(secondProvider);
    }

    /**
     * This works the same way as wrapSecondProvider, but for thirdProvider.
     */
    public static Service wrapThirdProvider() {
        return ServiceHooks.onThirdProvider(thirdProvider);
    }
}
