package dialogs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;

import com.velrevel.demo.R;
import com.velrevel.demo.util.ToastUtils;

import ai.model.ModelProgress;
import app.dialog.DialogBuilder;

/**
 * Dialogs and small lookups the screens share.
 */
public final class DialogFactory {

    /**
     * Builds the dialog for a view model's progress or alert state and shows it when the state is
     * visible. A progress dialog has no buttons and says its message, or "Loading" without one; an
     * alert offers the two labels given, or the layout's own when they are null.
     */
    public static Dialog createDialog(Activity activity, ModelProgress dialogData,
                                      DialogBuilder.DialogActionListener listener, String positiveText, String negativeText) {
        DialogBuilder builder = new DialogBuilder(activity).setListener(listener);
        if (dialogData.getType() == ModelProgress.MessageType.PROGRESS) {
            // The positive button is hidden through the field and the negative through a setter.
            // With both hidden, a progress dialog offers no button to close it.
            builder.positiveHidden = true;
            builder.setNegativeHidden(true);
            builder.setMessage(dialogData.getMessage() != null ? dialogData.getMessage() : activity.getString(R.string.loading));
        } else {
            // An alert's message may be null. Unlike the progress case, no fallback text is put
            // in.
            builder.setMessage(dialogData.getMessage());
            if (positiveText != null) builder.setPositiveText(positiveText);
            if (negativeText != null) builder.setNegativeText(negativeText);
        }
        // The dialog is built and returned whether or not it is shown, so the caller holds it
        // either way.
        Dialog dialog = builder.buildDialog();
        if (dialogData.getVisible()) dialog.show();
        return dialog;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The match is on the exact fully
        // qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) return true;
        }
        return false;
    }

    /**
     * The display name of a model key, e.g. "face_detection" gives "Face Detection".
     */
    public static String parseName(String modelKey) {
        // Underscores become spaces first so toDisplayText sees where each word starts.
        return ToastUtils.toDisplayText(ToastUtils.formatLabel(modelKey)).toString();
    }
}
