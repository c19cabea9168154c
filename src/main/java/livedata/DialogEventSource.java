package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A live value that view models emit events and dialog states through, on the main thread.
 */
public class DialogEventSource<T> extends MutableLiveData<T> {

    /**
     * LiveData.setValue must run on the main thread; from another thread it throws
     * IllegalStateException.
     */
    public final void emit(T value) {
        setValue(value);
    }
}
