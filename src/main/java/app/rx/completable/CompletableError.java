/*
 * Completable that fails on subscribe: the observer gets an empty disposable, then onError with
 * the stored throwable, and every subscriber receives that same instance.
 */
package app.rx.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class CompletableError extends Completable {
    public final Throwable error;

    public CompletableError(Throwable th) {
        this.error = th;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        EmptyDisposable.error(this.error, completableObserver);
    }
}
