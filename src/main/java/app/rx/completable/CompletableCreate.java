/*
 * Builds a Completable from a callback. On each subscription it wraps the observer in an Emitter,
 * hands that emitter to the observer as its Disposable, then runs the CompletableOnSubscribe with
 * it. The Emitter's atomic reference holds the attached resource and is swapped to DISPOSED once.
 * Only the first onComplete or onError therefore reaches the observer, and later signals after
 * termination or disposal are dropped. An exception thrown by the source callback itself is routed
 * through the emitter as an error.
 */
package app.rx.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Cancellable;

import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableCreate extends Completable {
    public final CompletableOnSubscribe source;

    public CompletableCreate(CompletableOnSubscribe completableOnSubscribe) {
        this.source = completableOnSubscribe;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        Emitter emitter = new Emitter(completableObserver);
        // onSubscribe comes before the source runs, so the observer can dispose even while the
        // source emits synchronously.
        completableObserver.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable th) {
            // Fatal errors such as VirtualMachineError are rethrown instead of being delivered as
            // onError.
            Exceptions.throwIfFatal(th);
            emitter.onError(th);
        }
    }

    public static final class Emitter extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {
        private static final long serialVersionUID = -2467358622224974244L;
        public final CompletableObserver downstream;

        public Emitter(CompletableObserver completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public void onComplete() {
            Disposable previous;
            // The plain get() check skips the atomic swap once disposed, and getAndSet lets only
            // one terminal event win if two threads race.
            if (get() == DisposableHelper.DISPOSED || (previous = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                this.downstream.onComplete();
            } finally {
                // The attached resource is released after the downstream is notified, even if the
                // downstream's onComplete throws.
                if (previous != null) {
                    previous.dispose();
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            if (!tryOnError(th)) {
                // An error arriving after termination or disposal cannot reach the observer, so it
                // goes to the global RxJava error handler.
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public boolean tryOnError(Throwable th) {
            Disposable previous;
            if (th == null) {
                th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            if (get() == DisposableHelper.DISPOSED || (previous = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                return false;
            }
            try {
                this.downstream.onError(th);
                return true;
            } finally {
                if (previous != null) {
                    previous.dispose();
                }
            }
        }

        @Override
        public void setDisposable(Disposable disposable) {
            // DisposableHelper.set disposes any previously attached resource, and if the emitter
            // is already disposed it disposes the new one at once.
            DisposableHelper.set(this, disposable);
        }

        @Override
        public void setCancellable(Cancellable cancellable) {
            setDisposable(new CancellableDisposable(cancellable));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }
}
