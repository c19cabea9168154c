/*
 * Collects dialog settings through chained setters, each returning this, and turns them into a
 * Dialog on the custom alert layout when buildDialog is called. buildDialog reads the stored
 * fields once. The click, dismiss and cancel handlers, however, look up listener each time they
 * fire, so a listener set after building still receives events. Button clicks dismiss the dialog
 * and then report which button was pressed; dismissal and cancellation are reported with fadeOut
 * false.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevel.demo.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public DialogActionListener listener;
    public boolean positiveHidden;
    public boolean negativeHidden;
    public String negativeButtonText;
    public String positiveButtonText;
    public int iconResId;
    public int positiveColor;
    public int negativeColor;
    /**
     * Defaults to false, so unless setCancelable(true) is called the back key does not cancel the
     * dialog.
     */
    public boolean cancelable;

    public DialogBuilder(Context context) {
        this.context = context;
        // -1 means no icon and no custom button colour; buildDialog tests iconResId below zero and
        // the colours above zero.
        this.iconResId = -1;
        this.positiveColor = -1;
        this.negativeColor = -1;
    }

    public final Dialog buildDialog() {
        // Create a new Dialog instance
        final Dialog dialog = new Dialog(this.context);
        dialog.setCancelable(cancelable);


        // Set Window Features
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //set View
        dialog.setContentView(R.layout.layout_custom_alert_dialog);

        // Get Dialog widgets
        TextView titleView = (TextView) (dialog.findViewById(R.id.title));
        final TextView descriptionView = (TextView) (dialog.findViewById(R.id.description));

        // The buttons are read as TextViews, so the layout's positiveButton and negativeButton ids
        // must be TextViews or subclasses.
        final TextView positiveButton = (TextView) (dialog.findViewById(R.id.positiveButton));
        TextView negativeButton = (TextView) (dialog.findViewById(R.id.negativeButton));

        /*
         *      Set Dialog Data or Properties
         */

        // Set Positive Button
        positiveButton.setVisibility(positiveHidden ? View.GONE : View.VISIBLE);

        // Set visibilities
        negativeButton.setVisibility(negativeHidden ? View.GONE : View.VISIBLE);


        // A click yields both onButtonClick and, through the dismiss listener set below,
        // onDismiss.
        positiveButton.setOnClickListener(v -> onPositiveClicked(dialog, DialogBuilder.this, v));


        negativeButton.setOnClickListener(v -> onNegativeClicked(dialog, DialogBuilder.this, v));


        dialog.setOnDismissListener(v -> onDialogDismissed(DialogBuilder.this, dialog, v));


        // A null or empty title hides the title view; setTitle itself only rejects null.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        descriptionView.setText(message);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialogImage);


        // Set icon
        if (iconResId < 0) {
            // Any iconResId of zero or more is passed to setImageResource, so only negative values
            // hide the image.
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(iconResId);
            imageView.setVisibility(View.VISIBLE);
        }

        // Set Background Resource
        Window window = dialog.getWindow();
        View decorView;
        // The assignment inside the condition fetches the decor view only when the window exists.
        if (window != null && (decorView = window.getDecorView()) != null) {
            decorView.setBackgroundResource(R.color.transparent);
        }


        // positiveColor is a colour resource id resolved through ContextCompat, not an ARGB value.
        if (positiveColor > 0) positiveButton.setTextColor(ContextCompat.getColor(context, positiveColor));
        // The negative colour follows the same rule: -1 or 0 keeps the layout's colour.
        if (negativeColor > 0) negativeButton.setTextColor(ContextCompat.getColor(context, negativeColor));


        // Set PositiveText
        if (!TextUtils.isEmpty(positiveButtonText)) {
            // Empty button text keeps whatever text the layout defines; the same holds for the
            // negative button below.
            positiveButton.setText(this.positiveButtonText);
        }


        // Set NegativeText
        if (!TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setText(this.negativeButtonText);
        }


        //Set Cancel listener
        dialog.setOnCancelListener(v -> onDialogCancelled(DialogBuilder.this, dialog, v));


        // Stretches the window to full width and wraps its height, applied after the content view
        // is set.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        return dialog;
    }

    /**
     * Runs for any dismissal, including those started by the button handlers.
     */
    public static final void onDialogDismissed(DialogBuilder this$0, Dialog dialog, DialogInterface dialogInterface) {
        DialogActionListener listener = this$0.listener;
        if (listener != null)
            listener.onDismiss(dialog, false);
    }

    /**
     * The dialog is dismissed before the listener runs, so onButtonClick sees a dialog already
     * going away; with no listener the click only dismisses.
     */
    public static final void onNegativeClicked(Dialog dialog, DialogBuilder this$0, View view) {
        dialog.dismiss();
        DialogActionListener listener = this$0.listener;
        if (listener != null)
            listener.onButtonClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

    public static final void onPositiveClicked(Dialog dialog, DialogBuilder this$0, View view) {
        dialog.dismiss();
        DialogActionListener listener = this$0.listener;
        if (listener != null)
            listener.onButtonClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * A cancel also dismisses the dialog, so the listener receives both onCancel and, from the
     * dismiss handler, onDismiss.
     */
    public static final void onDialogCancelled(DialogBuilder this$0, Dialog dialog, DialogInterface dialogInterface) {
        DialogActionListener listener = this$0.listener;
        if (listener != null)
            listener.onCancel(dialog, false);
    }

    public final DialogBuilder setNegativeHidden(boolean hidden) {
        this.negativeHidden = hidden;
        return this;
    }

    public final DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final DialogBuilder setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Throws through Intrinsics on null. Use setNegativeHidden to drop the button instead.
     */
    public final DialogBuilder setNegativeText(String buttonText) {
       Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.negativeButtonText = buttonText;
        return this;
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id; the result then goes through
     * setPositiveText's null check.
     */
    public final DialogBuilder setPositiveTextResource(int textResId) {
        String text = this.context.getResources().getString(textResId);
       Intrinsics.checkNotNullExpressionValue(text, "context.resources.getString(textResId)");
        return this.setPositiveText(text);
    }

    public final DialogBuilder setPositiveText(String buttonText) {
       Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.positiveButtonText = buttonText;
        return this;
    }

    public final DialogBuilder setTitleResource(int titleResId) {
        String text = this.context.getResources().getString(titleResId);
       Intrinsics.checkNotNullExpressionValue(text, "context.resources.getString(titleResId)");
        return this.setTitle(text);
    }

    public final DialogBuilder setTitle(String title) {
       // Only null is rejected; an empty title is stored and later hides the title view.
       Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }


   /**
    * which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and fadeOut is always false from
    * this builder.
    */
   public interface DialogActionListener {
      void onCancel(Dialog dialog, boolean fadeOut);

      void onDismiss(Dialog dialog, boolean fadeOut);

      void onButtonClick(Dialog dialog, int which);
   }
}
