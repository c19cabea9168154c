/*
 * Pairs one view-model task with the CardType that the list adapter uses to choose a layout; each
 * subclass inflates its own view holder and fills it from the task. The constructor rejects null
 * arguments, and both values are final.
 */
package app.ui.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseTask;

public abstract class BaseCard<T1 extends BaseTask, T2 extends RecyclerView.ViewHolder> {
    public final T1 viewModel;
    public final CardType cardType;

    public BaseCard(T1 viewModel, CardType cardType) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.viewModel = viewModel;
        this.cardType = cardType;
    }

    public abstract T2 createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T2 viewHolder);

    public final T1 getViewModel() {
        return viewModel;
    }

    public final CardType getCardType() {
        return cardType;
    }
}
