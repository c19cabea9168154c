/*
 * Shows one image file from a session folder. The holder comes from card_session_image. Binding
 * loads the task's path into the image through Glide with default options, and a tap on the card
 * calls the task's onClicked.
 */
package app.ui.decoration;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevel.demo.R;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import viewmodel.FolderTask;

public final class SessionImageCard extends BaseCard<FolderTask, SessionImageCard.SessionImageViewHolder> {
    /**
     * Static holder; the card is captured by the click listener instead, and that listener is
     * replaced on each bind.
     */
    public static final class SessionImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public final ImageView getImage() {
            return image;
        }

        public SessionImageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View imageView = view.findViewById(R.id.sessionImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.sessionImage)");
            this.image = (ImageView) imageView;
        }
    }

    public SessionImageCard(FolderTask viewModel) {
        super(viewModel, CardType.SESSION_IMAGE_ITEM);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public SessionImageViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_session_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(createView, "view");
        return new SessionImageViewHolder(createView);
    }

    @Override
    public void bindViewHolder(SessionImageViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Context context = viewHolder.itemView.getContext();
        File file = new File(getViewModel().getPath());
        // No cache, transform or placeholder options are applied here, so Glide's defaults hold.
        Glide.with(context).load(Uri.fromFile(file)).into(viewHolder.getImage());

        // set the click handler
        viewHolder.itemView.setOnClickListener(view -> onCardClicked(SessionImageCard.this, view));
    }

    /**
     * Static and given the card explicitly; the clicked view is unused.
     */
    public static final void onCardClicked(SessionImageCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");

        // call the View Model to handle the click
        card.getViewModel().onClicked();
    }
}
