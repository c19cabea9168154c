/*
 * Runs RxJava work on the thread of a given Android Handler by wrapping each task in a
 * ScheduledRunnable and posting it as a delayed Message. scheduleDirect posts a single task.
 * createWorker returns a HandlerWorker that tags its messages with itself, so dispose can drop all
 * its pending tasks in one call. When async is true, every message is marked asynchronous, which
 * lets it pass synchronization barriers in the looper's queue.
 */
package app.scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @SuppressLint("NewApi")
  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // Lets installed RxJavaPlugins hooks wrap the task before it is posted.
    run = RxJavaPlugins.onSchedule(run);
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);

    if (async) {
      message.setAsynchronous(true);
    }

    // toMillis truncates, so a delay of 500 microseconds becomes 0 and the task runs at the next
    // turn of the looper.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    // The returned ScheduledRunnable cancels only this task; these messages carry no token, so no
    // worker's dispose removes them.
    return scheduled;
  }


  @Override
  public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  public static final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    public final boolean async;

    /**
     * Volatile because schedule and dispose may run on different threads.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        // removeCallbacks drops this task in case dispose's bulk removal ran before the message
        // was queued.
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }

    @Override public void dispose() {
      disposed = true;
      // Removes every pending message whose obj is this worker, which covers all tasks from
      // schedule but none from scheduleDirect.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public void dispose() {
      // Only a pending post is removed; a task that already started keeps running, and run never
      // reads disposed.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // Errors go to RxJavaPlugins.onError instead of being thrown on the looper thread.
        RxJavaPlugins.onError(t);
      }
    }
  }
}
