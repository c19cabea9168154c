package app.classify;

import ai.model.ModelProgress;

import events.DialogEventSource;

import runtime.NullChecks;

import states.ProcessingStates;

public abstract class BaseViewModel {
    public final DialogEventSource<ModelProgress> dialogLiveData = new DialogEventSource<>();


    /**
     * Any dialog already showing is cleared first, so the error replaces it rather than stacking
     * on it.
     */
    public final void showError(Throwable throwable) {
        NullChecks.checkParameterNotNull(throwable, "throwable");
        clearDialog();
        showDialog(ProcessingStates.INSTANCE.fromThrowable(throwable));
    }

    public final DialogEventSource<ModelProgress> getDialogLiveData() {
        return this.dialogLiveData;
    }

    public final void clearDialog() {
        // A null value means no dialog is shown.
        getDialogLiveData().setValue(null);
    }

    public final void showDialog(ModelProgress modelProgress) {
        NullChecks.checkParameterNotNull(modelProgress, "dialogData");
        getDialogLiveData().setValue(modelProgress);
    }
}
