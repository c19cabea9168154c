/*
 * Holds one dialog value that subclasses set to a progress or error state and clear by setting it
 * to null. showError turns a throwable into a state through ProcessingStates and shows it in place
 * of whatever dialog was set.
 */
package app.classify;

import ai.model.ModelProgress;

import livedata.DialogEventSource;

import kotlin.jvm.internal.Intrinsics;

import processing.ProcessingStates;

public abstract class BaseRepository {
    public final DialogEventSource<ModelProgress> dialogLiveData = new DialogEventSource<>();


    public final void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Clearing first means the value passes through null before the error state replaces the
        // current dialog.
        clearDialog();
        showDialog(ProcessingStates.INSTANCE.fromThrowable(throwable));
    }

    public final DialogEventSource<ModelProgress> getDialogLiveData() {
        return this.dialogLiveData;
    }

    public final void clearDialog() {
        getDialogLiveData().setValue(null);
    }

    public final void showDialog(ModelProgress modelProgress) {
        Intrinsics.checkNotNullParameter(modelProgress, "dialogData");
        getDialogLiveData().setValue(modelProgress);
    }
}
