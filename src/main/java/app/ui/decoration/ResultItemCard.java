/*
 * Renders one prediction row with an alternating background, a label, a numeric value and an
 * optional icon. The holder comes from card_result_item. Binding formats the task's result one way
 * for detection boxes and another for class predictions, then sends taps to the task's onClicked.
 */
package app.ui.decoration;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevel.demo.R;

import ai.model.ClassPrediction;
import ai.model.DetectionBox;

import ai.model.Prediction;

import com.velrevel.demo.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;


import viewmodel.ResultTask;

public final class ResultItemCard extends BaseCard<ResultTask, ResultItemCard.ResultItemViewHolder> {
    /**
     * Static holder that caches the four views found by id; a missing id fails in the constructor.
     */
    public static final class ResultItemViewHolder extends RecyclerView.ViewHolder {
        public final View background;
        public final TextView accuracyText;
        public final TextView resultText;
        public final ImageView resultIcon;

        public final View getBackground() {
            return background;
        }

        public final TextView getAccuracyText() {
            return accuracyText;
        }

        public final TextView getResultText() {
            return resultText;
        }

        public final ImageView getResultIcon() {
            return resultIcon;
        }

        public ResultItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View backgroundView = view.findViewById(R.id.bgToggle);
            Intrinsics.checkNotNullExpressionValue(backgroundView, "view.findViewById(R.id.bgToggle)");
            this.background = backgroundView;
            View accuracyView = view.findViewById(R.id.accuracyText);
            Intrinsics.checkNotNullExpressionValue(accuracyView, "view.findViewById(R.id.accuracyText)");
            this.accuracyText = (TextView) accuracyView;
            View resultView = view.findViewById(R.id.resultText);
            Intrinsics.checkNotNullExpressionValue(resultView, "view.findViewById(R.id.resultText)");
            this.resultText = (TextView) resultView;
            View iconView = view.findViewById(R.id.resultIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.resultIcon)");
            this.resultIcon = (ImageView) iconView;
        }
    }

    public ResultItemCard(ResultTask viewModel) {
        super(viewModel, CardType.RESULT_ITEM);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public ResultItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Create the View for the Card
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_result_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(createView, "view");
        // and return a new ViewHolder with that inflated view
        return new ResultItemViewHolder(createView);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void bindViewHolder(ResultItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Show the background on every other row
        viewHolder.getBackground().setVisibility((viewHolder.getAdapterPosition() % 2 == 0) ? View.VISIBLE : View.GONE);

        // set the text data
        viewHolder.getAccuracyText().setVisibility(View.VISIBLE);
        // A detection box is labelled with its own label when that is non-empty, otherwise with
        // its first class's name. Its value is the accuracy to three decimals, or blank when the
        // accuracy value is null.
        if (getViewModel().getResult() instanceof DetectionBox) {
            Prediction result = getViewModel().getResult();
            TextView resultText = viewHolder.getResultText();
            DetectionBox box = (DetectionBox) result;
            String label = TextUtils.isEmpty(box.getLabel()) ?
                    box.getClasses().get(0).getClassName() : box.getLabel();
            // Null is possible only when the label was empty and the first class name is null;
            // then the formatted empty label is shown.
            resultText.setText(label == null ?
                    ToastUtils.toDisplayText(ToastUtils.formatLabel("")) : label);
            // String.format uses the default locale, so 0.8765 shows as "0.877", or as "0,877"
            // where a comma is the decimal separator.
            viewHolder.getAccuracyText().setText((((DetectionBox) getViewModel().getResult()).getAccuracy().getValue() != null) ?
                    String.format("%.3f", ((DetectionBox) getViewModel().getResult()).getAccuracy().getValue()) : "");
        } else if (getViewModel().getResult() instanceof ClassPrediction) {
            viewHolder.getResultText().setText(ToastUtils.toDisplayText(ToastUtils.formatLabel(((ClassPrediction) getViewModel().getResult()).getClassName())));
            // a negative score means the time is shown instead
            if (((ClassPrediction) getViewModel().getResult()).getScore() < 0.0d) {
                // For example, a time of 42 shows as "42 ms".
                viewHolder.getAccuracyText().setText(((ClassPrediction) getViewModel().getResult()).getTime() + " ms");
            } else {
                TextView accuracyText = viewHolder.getAccuracyText();
                // Zero and above show as the score to three decimals, e.g. 0.5 becomes "0.500".
                double score = ((ClassPrediction) getViewModel().getResult()).getScore();
                accuracyText.setText(String.format("%.3f", score));
            }
        }

        // show optional icon
        if (getViewModel().getIcon() != null) {
            viewHolder.getResultIcon().setVisibility(View.VISIBLE);
            viewHolder.getResultIcon().setImageBitmap(getViewModel().getIcon());
        } else {
            // GONE so a recycled holder does not keep an icon from an earlier row and the row
            // leaves no space for it.
            viewHolder.getResultIcon().setVisibility(View.GONE);
        }

        // set the click handler
        viewHolder.itemView.setOnClickListener(view -> onCardClicked(ResultItemCard.this, view));
    }

    /**
     * Static and given the card explicitly; the clicked view is unused.
     */
    public static final void onCardClicked(ResultItemCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");

        // call the View Model to handle the click
        card.getViewModel().onClicked();
    }
}
