/*
 * Lists one capture session folder by name, with a live marker and a delete button. Binding
 * compares the task's path with the session path published by NsfwImageCaptureService's companion,
 * but only while that service is running. A live session shows the marker and hides the delete
 * button. Taps on the row go to the task's onClicked, and taps on the button go to
 * onDeleteClicked.
 */
package app.ui.decoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevel.demo.R;
import com.velrevel.demo.app.ui.service.NsfwImageCaptureService;

import dialogs.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import viewmodel.SessionTask;

public final class SessionItemCard extends BaseCard<SessionTask, SessionItemCard.SessionItemViewHolder> {
    /**
     * Static holder that caches the name text, live icon and delete button; a missing id fails in
     * the constructor.
     */
    public static final class SessionItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final AppCompatImageView liveIcon;
        public final AppCompatImageView deleteButton;

        public final TextView getNameText() {
            return nameText;
        }

        public final AppCompatImageView getLiveIcon() {
            return liveIcon;
        }

        public final AppCompatImageView getDeleteButton() {
            return deleteButton;
        }

        public SessionItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View nameView = view.findViewById(R.id.sessionName);
            Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.sessionName)");
            this.nameText = (TextView) nameView;
            View liveView = view.findViewById(R.id.liveIcon);
            Intrinsics.checkNotNullExpressionValue(liveView, "view.findViewById(R.id.liveIcon)");
            this.liveIcon = (AppCompatImageView) liveView;
            View deleteView = view.findViewById(R.id.deleteSession);
            Intrinsics.checkNotNullExpressionValue(deleteView, "view.findViewById(R.id.deleteSession)");
            this.deleteButton = (AppCompatImageView) deleteView;
        }
    }

    public SessionItemCard(SessionTask viewModel) {
        super(viewModel, CardType.SESSION_ITEM);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public SessionItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_session_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(createView, "view");
        return new SessionItemViewHolder(createView);
    }

    @Override
    public void bindViewHolder(SessionItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        File file = new File(getViewModel().getPath());
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewHolder.itemView.context");
        String name = NsfwImageCaptureService.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "NsfwImageCaptureService::class.java.name");
        boolean isServiceRunning = DialogFactory.isServiceRunning(context, name);

        // the session is live when the capture service is running and writing into it
        NsfwImageCaptureService.Companion companion = NsfwImageCaptureService.Companion;
        // The non-short-circuit & reads getSessionPath even when the service is stopped; both
        // conditions must hold before the paths are compared.
        boolean isLive = isServiceRunning & (companion.getSessionPath() != null);

        if (isLive) {
            // File.equals compares path strings, not the folders they resolve to, so "/a/s1"
            // matches only "/a/s1"; a relative path, or one that reaches the same folder through
            // "..", counts as not live.
            isLive = Intrinsics.areEqual(file, new File(companion.getSessionPath()));
        }

        // Only the last path element is shown, e.g. "/data/sessions/s1" shows as "s1".
        viewHolder.getNameText().setText(file.getName());
        viewHolder.getLiveIcon().setVisibility(isLive ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the button's space, so live and idle rows lay out
        // alike.
        viewHolder.getDeleteButton().setVisibility(isLive ? View.INVISIBLE : View.VISIBLE);
        // Listeners are reset on every bind, so a recycled holder reports the card it now shows.
        viewHolder.getDeleteButton().setOnClickListener(view -> onDeleteClicked(SessionItemCard.this, view));

        // set the click handler
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(SessionItemCard.this, view));
    }

    /**
     * Static and given the card explicitly; neither handler uses the clicked view.
     */
    public static final void onDeleteClicked(SessionItemCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");

        // call the View Model to handle the click
        card.getViewModel().onDeleteClicked();
    }

    public static final void onItemClicked(SessionItemCard card, View view) {
        Intrinsics.checkNotNullParameter(card, "this$0");

        // call the View Model to handle the click
        card.getViewModel().onClicked();
    }
}
