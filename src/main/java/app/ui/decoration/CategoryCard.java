/*
 * Shows one category as a label and an icon. The holder is inflated from card_category; binding
 * sets the category name, picks a drawable from the lowercased name and sends taps to the task's
 * onClicked.
 */
package app.ui.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevel.demo.R;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.CategoryTask;

public final class CategoryCard extends BaseCard<CategoryTask, CategoryCard.CategoryViewHolder> {
    /**
     * An inner class, so each holder also keeps a reference to the card that created it.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ImageView icon;

        public final TextView getLabel() {
            return label;
        }

        public final ImageView getIcon() {
            return icon;
        }

        /**
         * Each lookup must find its view in the inflated layout; a missing id fails here rather
         * than during binding.
         */
        public CategoryViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            View labelView = view.findViewById(R.id.categoryText);
            Intrinsics.checkNotNullExpressionValue(labelView, "view.findViewById(R.id.categoryText)");
            this.label = (TextView) labelView;
            View iconView = view.findViewById(R.id.categoryImage);
            Intrinsics.checkNotNullExpressionValue(iconView, "view.findViewById(R.id.categoryImage)");
            this.icon = (ImageView) iconView;
        }
    }

    public CategoryCard(CategoryTask viewModel) {
        super(viewModel, CardType.CATEGORY);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public CategoryViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Create the View for the Card
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(createView, "view");
        // and return a new ViewHolder with that inflated view
        return new CategoryViewHolder(createView);
    }

    @Override
    public void bindViewHolder(CategoryViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // set the label
        viewHolder.getLabel().setText(getViewModel().getCategory().getName());

        // pick the icon for the category, defaulting to the brand icon
        ImageView icon = viewHolder.getIcon();
        String categoryName = getViewModel().getCategory().getName();
        // Matching is on the lowercased name, so "Face" and "FACE" both map to ic_face, while an
        // unlisted name such as "Sports" keeps ic_brand.
        String key = categoryName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).toLowerCase()");
        // The brand icon is the default; the switch only replaces it for the six names it lists.
        int iconRes = R.drawable.ic_brand;
        switch (key) {
            case "face":
                iconRes = R.drawable.ic_face;
                break;
            case "nsfw":
                iconRes = R.drawable.ic_nsfw;
                break;
            case "commercial":
                iconRes = R.drawable.ic_commercial;
                break;
            case "celebrity":
                iconRes = R.drawable.ic_celebrity;
                break;
            case "violence":
                iconRes = R.drawable.ic_violence;
                break;
            case "planogram":
                iconRes = R.drawable.ic_planogram;
                break;
        }
        // The listener is reset on every bind, so a recycled holder calls the card now bound to
        // it, not the one it was first bound to.
        icon.setImageResource(iconRes);

        // set the click handler
        viewHolder.itemView.setOnClickListener(view -> onCardClicked(CategoryCard.this, view));
    }

    /**
     * Static and given the card explicitly; the clicked view is not used.
     */
    public static final void onCardClicked(CategoryCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");

        // call the View Model to handle the click
        card.getViewModel().onClicked();
    }
}
