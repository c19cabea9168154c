/*
 * Shows a single heading. The holder is inflated from card_title, and binding copies the task's
 * title into its text view; no click listener is set.
 */
package app.ui.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevel.demo.R;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.TitleTask;

public final class TitleCard extends BaseCard<TitleTask, TitleCard.TitleViewHolder> {
    /**
     * Static holder that finds the title view once; a missing id fails in the constructor rather
     * than at bind time.
     */
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public final TextView getTitleText() {
            return titleText;
        }

        public TitleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View titleView = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title)");
            this.titleText = (TextView) titleView;
        }
    }

    public TitleCard(TitleTask viewModel) {
        super(viewModel, CardType.CATEGORY);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public TitleViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false gives the item the parent's layout params but leaves
        // attaching it to the RecyclerView.
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_title, parent, false);
        Intrinsics.checkNotNullExpressionValue(createView, "view");
        return new TitleViewHolder(createView);
    }

    @Override
    public void bindViewHolder(TitleViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Runs on every bind, so a recycled holder shows the current task's title.
        viewHolder.getTitleText().setText(getViewModel().getTitle());
    }
}
