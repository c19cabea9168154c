/*
 * Supplies one shared HandlerScheduler on the main looper, created lazily through a holder class
 * and passed through RxAndroidPlugins hooks at creation and again on every mainThread call.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
  public static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override
    public Scheduler call() throws Exception {
      return MainThreadHolder.MAIN_THREAD;
    }
  });

  /** Returns the scheduler that runs actions on the Android main thread. */
  public static Scheduler mainThread() {
    return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  public static final class MainThreadHolder {
    /**
     * Messages from this scheduler are not marked asynchronous.
     */
    public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
