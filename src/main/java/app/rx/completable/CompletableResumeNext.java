/*
 * Switches a Completable to a fallback source chosen by errorMapper when it fails. The
 * ResumeNextObserver subscribes to the original source. On the first error it asks the mapper for
 * a replacement and subscribes itself to it, so the downstream's single disposable handle covers
 * both sources. An error from the fallback is passed straight down.
 */
package app.rx.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableResumeNext extends Completable {
    public final Function<? super Throwable, ? extends CompletableSource> errorMapper;
    public final CompletableSource source;

    public CompletableResumeNext(CompletableSource completableSource, Function<? super Throwable, ? extends CompletableSource> function) {
        this.source = completableSource;
        this.errorMapper = function;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        ResumeNextObserver resumeNextObserver = new ResumeNextObserver(completableObserver, this.errorMapper);
        completableObserver.onSubscribe(resumeNextObserver);
        this.source.subscribe(resumeNextObserver);
    }

    public static final class ResumeNextObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        private static final long serialVersionUID = 5018523762564524046L;
        public final CompletableObserver downstream;
        public final Function<? super Throwable, ? extends CompletableSource> errorMapper;
        /**
         * Set on the first error so the fallback's own error is not mapped again, which stops an
         * endless resume loop.
         */
        public boolean once;

        public ResumeNextObserver(CompletableObserver completableObserver, Function<? super Throwable, ? extends CompletableSource> function) {
            this.downstream = completableObserver;
            this.errorMapper = function;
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
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            if (this.once) {
                this.downstream.onError(th);
                return;
            }
            this.once = true;
            CompletableSource fallback;
            try {
                // Example: the source fails with an IOException and the mapper returns
                // Completable.complete(); this observer subscribes to that, and the downstream
                // sees onComplete.
                fallback = ObjectHelper.requireNonNull(this.errorMapper.apply(th), "The errorMapper returned a null CompletableSource");
            } catch (Throwable mapperError) {
                Exceptions.throwIfFatal(mapperError);
                // If the mapper throws, or returns null, the downstream receives the original
                // error and the mapper error together in one CompositeException.
                this.downstream.onError(new CompositeException(th, mapperError));
                return;
            }
            fallback.subscribe(this);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace, unlike set, does not dispose the upstream that just terminated when the
            // fallback arrives, and a later dispose() still reaches whichever source is current.
            DisposableHelper.replace(this, disposable);
        }
    }
}
