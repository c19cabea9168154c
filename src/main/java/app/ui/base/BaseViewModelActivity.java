/*
 * Base activity that ties a screen to one RepositoryViewModel and shows or dismisses the dialogs
 * that ViewModel asks for. onCreate injects dependencies first, which fills vmFactory. It then
 * builds the ViewModel through that factory and subscribes to each of its dialog event sources,
 * all before the platform onCreate runs. Each event reaches handleDialogData, which shows a dialog
 * through DialogFactory or dismisses the current one. The dialog's button, cancel and dismiss
 * callbacks go to overridable hooks that do nothing by default, and setContentView caches the
 * rootView view that showSnackbar needs.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.velrevel.demo.R;
import ai.model.ModelProgress;
import app.viewmodel.RepositoryViewModel;

import app.dialog.DialogBuilder;
import dagger.android.AndroidInjection;
import dialogs.DialogFactory;
import kotlin.jvm.internal.Intrinsics;
import livedata.DialogEventSource;
import timber.log.Timber;

/**
 * Base Activity class to observe/interact with ViewModel objects.
 */
public abstract class BaseViewModelActivity<T extends RepositoryViewModel> extends AppCompatActivity {

    static {
        // Runs once when the class loads, before any subclass instance exists, and turns on
        // AppCompat's support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final Companion Companion = new Companion();
    public T viewModel;
    /**
     * Holds the most recent dialog from showDialog; the reference stays after dismissal and is
     * replaced by the next showDialog.
     */
    public Dialog dialog;
    /**
     * Null until setContentView runs, and it stays null if the layout has no view with id
     * rootView.
     */
    public View rootView;

    /**
     * VmFactoryInjector.injectVmFactory fills this field; getVmFactory throws while it is still
     * null.
     */
    public ViewModelProvider.Factory vmFactory;

    public abstract Class<T> getViewModelClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Injection must come first because getVmFactory throws if vmFactory is unset, and the
        // ViewModel must be stored before observeDialogs reads it through getViewModel.
        setViewModel(new ViewModelProvider(this, getVmFactory()).get(getViewModelClass()));
        observeDialogs();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        rootView = this.findViewById(R.id.rootView);
    }

    /*
     * Observer on data from view models.
     * ---------------------------------------------------------------------------------------------
     */
    public final void observeDialogs() {
        for (DialogEventSource<ModelProgress> dialogEventSource : getViewModel().getEventSources()) {
            // Every source gets its own observer with this activity as lifecycle owner, but all of
            // them share the single dialog field.
            dialogEventSource.observe(this, dialogData -> handleDialogData(BaseViewModelActivity.this, dialogData));
        }
    }

    public static final void handleDialogData(BaseViewModelActivity this$0, ModelProgress dialogData) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Non-null data shows a dialog with no button labels given; null dismisses the current one.
        if (dialogData != null) {
            this$0.showDialog(dialogData);
        } else {
            Dialog dialog = this$0.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * A dialog with default setting
     */
    public void showDialog(final ModelProgress dialogData, final String positiveText, final String negativeText) {
        Intrinsics.checkNotNullParameter(dialogData, "dialogData");

        // Closes any dialog still held, so the new one replaces it instead of stacking on top.
        dismissDialog();
        dialog = DialogFactory.createDialog(this, dialogData, new DialogBuilder.DialogActionListener() {
            @Override
            public void onButtonClick(Dialog dialog, int button) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // Any value other than BUTTON_NEGATIVE and BUTTON_POSITIVE is ignored.
                if (button != DialogInterface.BUTTON_NEGATIVE) {
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        onPositiveClick();
                    }
                } else {
                    onNegativeClick();
                }
            }

            @Override
            public void onCancel(Dialog dialog, boolean fadeOut) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // Cancel and dismiss pass fadeOut through to the hooks unchanged.
                BaseViewModelActivity.this.onDialogCancel(fadeOut);
            }

            @Override
            public void onDismiss(Dialog dialog, boolean fadeOut) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                BaseViewModelActivity.this.onDialogDismiss(fadeOut);
            }
        }, positiveText, negativeText);
    }

    /**
     * Shows the dialog with the screen's own button labels.
     */
    public final void showDialog(ModelProgress dialogData) {
        showDialog(dialogData, null, null);
    }

    public void onPositiveClick() {
    }

    public void onNegativeClick() {
    }

    public void onDialogCancel(boolean fadeOut) {
    }

    public void onDialogDismiss(boolean fadeOut) {
    }

    public final void showSnackbar(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.d("Show snack ar message. Root view : " + rootView);
        if (rootView != null) {
            // No snackbar is shown until setContentView has found the rootView view.
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public final T getViewModel() {
        T t = viewModel;
        if (t != null) {
            return t;
        }
        // Kotlin's intrinsic always throws here, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setViewModel(T t) {
        // A null argument is rejected with an exception before the field changes.
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        viewModel = t;
    }

    public final ViewModelProvider.Factory getVmFactory() {
        ViewModelProvider.Factory factory = vmFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
        return null;
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
