/*
 * Shows one media item as a rounded thumbnail with a delete button. The holder comes from
 * card_media_item. Binding loads the item's URL through Glide and wires taps on the card and on
 * the button to the task. It hides the delete button for server media.
 */
package app.ui.decoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.velrevel.demo.R;

import ai.model.MediaSource;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.MediaTask;

public final class MediaItemCard extends BaseCard<MediaTask, MediaItemCard.MediaItemViewHolder> {
    /**
     * Static, so a holder keeps no card reference; the card is captured by the listeners set in
     * bindViewHolder instead.
     */
    public static final class MediaItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView itemImage;

        public final ImageView getDeleteButton() {
            return deleteButton;
        }

        public final ImageView getItemImage() {
            return itemImage;
        }

        public MediaItemViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            View deleteView = view.findViewById(R.id.deleteImage);
            Intrinsics.checkNotNullExpressionValue(deleteView, "view.findViewById(R.id.deleteImage)");
            this.deleteButton = (ImageView) deleteView;
            View imageView = view.findViewById(R.id.itemImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.itemImage)");
            this.itemImage = (ImageView) imageView;
        }
    }

    public MediaItemCard(MediaTask viewModel) {
        super(viewModel, CardType.MEDIA_ITEM);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public MediaItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_media_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(createView, "view");
        return new MediaItemViewHolder(createView);
    }

    @Override
    public void bindViewHolder(MediaItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // a click on the card passes the media item to the view model
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(MediaItemCard.this, view));

        // The listener above is set on each bind, so a recycled holder reports the card it now
        // shows.
        final Context context = viewHolder.itemView.getContext();
        // Source and transformed images are both cached on disk. Each image is center-cropped,
        // then rounded with a corner radius of the spacing_small dimension in pixels and no
        // margin, and the placeholder shows until the load completes.
        RequestOptions baseOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCornersTransformation((int) context.getResources().getDimension(R.dimen.spacing_small), 0))
                .placeholder(R.drawable.ic_media_item_placeholder);
        Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       …c_media_item_placeholder)");

        // Loading into the holder's ImageView lets Glide replace any request still pending for
        // that view from an earlier bind.
        Glide.with(context).load(getViewModel().getMediaItem().getUrl()).apply(baseOptions).into(viewHolder.getItemImage());

        // Visibility is set in both cases next, so a holder recycled from a server item gets its
        // button back for local media.
        viewHolder.getDeleteButton().setOnClickListener(view -> onDeleteClicked(MediaItemCard.this, view));

        // server media can't be deleted
        viewHolder.getDeleteButton().setVisibility((getViewModel().getMediaItem().getMediaSource() == MediaSource.SERVER) ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the card's own media item, so the task learns which item was tapped; onDeleteClicked
     * passes nothing.
     */
    public static final void onItemClicked(MediaItemCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");
        card.getViewModel().onItemClicked(card.getViewModel().getMediaItem());
    }

    public static final void onDeleteClicked(MediaItemCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");
        card.getViewModel().onDeleteClicked();
    }
}
