/*
 * Moves the subscription to a Completable onto a Scheduler. subscribeActual gives the downstream
 * its disposable at once, then schedules the observer's run(), which subscribes it to the source
 * on the scheduler's thread. Terminal events pass straight through on whatever thread the source
 * emits them. The observer holds two handles: its own reference for the upstream disposable and
 * task for the scheduled work. dispose cancels both.
 */
package app.rx.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {
    public final Scheduler scheduler;
    public final CompletableSource source;

    public CompletableSubscribeOn(CompletableSource completableSource, Scheduler scheduler) {
        this.source = completableSource;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        final SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(completableObserver, this.source);
        completableObserver.onSubscribe(subscribeOnObserver);
        // The scheduled work is stored with replace after scheduling; if dispose already ran, the
        // SequentialDisposable is disposed and disposes this task immediately.
        subscribeOnObserver.task.replace(this.scheduler.scheduleDirect(subscribeOnObserver));
    }

    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        private static final long serialVersionUID = 7000911171163930287L;
        public final CompletableObserver downstream;
        public final CompletableSource source;
        public final SequentialDisposable task;

        public SubscribeOnObserver(CompletableObserver completableObserver, CompletableSource completableSource) {
            this.downstream = completableObserver;
            this.source = completableSource;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // setOnce because run subscribes only once; a second onSubscribe is reported as a
            // protocol violation and the extra disposable is disposed.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void run() {
            this.source.subscribe(this);
        }
    }
}
