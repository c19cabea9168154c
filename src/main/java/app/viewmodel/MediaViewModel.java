/*
 * Lists the media items of the selected category as cards and creates camera output files for that
 * category. setCategory must be called before createImageFile, because the file name comes from
 * it; it also passes the category to the repository. The media item LiveData is taken from the
 * repository once, in the constructor. loadMediaItems turns a list of items into adapter cards.
 * Card tasks either delete items through the repository or emit an ImageLoadState.Success on
 * imageEvents.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Environment;

import androidx.lifecycle.LiveData;

import app.classify.MediaRepository;
import app.ui.decoration.BaseCard;
import app.ui.decoration.CardAdapter;
import app.ui.decoration.MediaItemCard;

import ai.model.MediaItem;

import app.model.ImageLoadState;

import livedata.DialogEventSource;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;

import viewmodel.MediaTask;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MediaViewModel extends RepositoryViewModel {

    public CategoryDbItem selectedCategory;
    public final MediaRepository repository;

    public CardAdapter mediaAdapter = new CardAdapter(new ArrayList<>());
    public LiveData<List<MediaItem>> mediaItems;
    public DialogEventSource<ImageLoadState> imageEvents = new DialogEventSource<>();

    public MediaViewModel(Application app, MediaRepository repository) {
        // Registers the media repository's dialog events source after the base one.
        super(app, repository);

        this.repository = repository;
        mediaItems = repository.getMediaItems();
    }

    public final File createImageFile() throws IOException {
        // The timestamp is to the second and uses the device's default locale. Two calls within
        // the same second share it, and the random digits added by createTempFile keep the names
        // apart.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        StringBuilder builder = new StringBuilder();
        CategoryDbItem category = selectedCategory;
        // Throws NullPointerException if setCategory has not been called yet. The lowercasing uses
        // the default locale.
        String categoryName = category.getName().toLowerCase();
        String mediaType = "IMAGE".toLowerCase();
        // createTempFile places random digits between prefix and suffix. For example, category
        // "Cats" gives a name like cats_image_<timestamp><digits>.jpg in the app's Pictures
        // folder. It throws IOException when the file cannot be created.
        return File.createTempFile(
            builder.append(categoryName).append('_').append(mediaType).append('_').append(timeStamp).toString(),
            ".jpg",
            getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }

    public final void setCategory(CategoryDbItem category) {
        selectedCategory = category;
        // Keeps the field read by createImageFile and the repository's category in step; setting
        // only one would let them differ.
        repository.setCategory(category);
    }

    public final void loadMediaItems(List<MediaItem> mediaItemList) {
        ArrayList<BaseCard> cards = new ArrayList<>();
        for (MediaItem mediaItem : mediaItemList) {
            cards.add(new MediaItemCard(createMediaItemTask(mediaItem)));
        }
        mediaAdapter.setCards(cards);
    }

    public final LiveData<List<MediaItem>> getMediaItems() {
        return mediaItems;
    }

    public final CategoryDbItem getSelectedCategory() {
        return selectedCategory;
    }

    public final DialogEventSource<ImageLoadState> getEvents() {
        return imageEvents;
    }

    public final MediaTask createMediaItemTask(MediaItem mediaItem) {
        return new MediaTask(mediaItem) {
            @Override
            public void onDeleteClicked() {
                // Deletes the item the task was built with. The card list changes only when
                // loadMediaItems is called again.
                getRepository().deleteMediaItem(getMediaItem());
            }

            @Override
            public void onItemClicked(MediaItem mediaItem) {
                super.onItemClicked(mediaItem);
                // After the base click handling, emits the task's own item from getMediaItem, not
                // the mediaItem argument.
                imageEvents.emit(new ImageLoadState.Success(getMediaItem()));
            }
        };
    }

    public final CardAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    public final MediaRepository getRepository() {
        return repository;
    }
}
