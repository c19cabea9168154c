package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import app.reactive.Scheduler;
import app.reactiveandroid.AndroidPlugins;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
  /**
   * Passes through the initMainThreadScheduler hook. The holder class defers creating the Handler
   * until the callable first runs.
   */
  public static final Scheduler MAIN_THREAD = AndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override
    public Scheduler call() throws Exception {
      return MainThreadHolder.MAIN_THREAD;
    }
  });

  /** Returns the scheduler that runs actions on the Android main thread. */
  public static Scheduler mainThread() {
    return AndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  public static final class MainThreadHolder {
    /**
     * async false posts ordinary messages, which stay ordered behind synchronization barriers.
     */
    public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
