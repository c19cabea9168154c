/*
 * Exposes the stored media of whichever category was last set, as a LiveData list of MediaItem,
 * and deletes single items. setCategory drives a switchMap. Each new category swaps the observed
 * DAO query to that category's endpoint, and each emitted row list is mapped to MediaItem objects.
 * Nothing is emitted until a category has been set and mediaItems is observed.
 */
package app.classify;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;
import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;
import com.velrevel.demo.mvvm.repos.db.entities.MediaDbItem;

import java.util.ArrayList;
import java.util.List;

import ai.model.MediaItem;
import ai.model.MediaSource;
import ai.model.MediaType;
import app.core.SchedulerProvider;
import app.storage.MediaDao;

/**
 * The stored media of the selected category, as the app's media items.
 */
public final class MediaRepository extends BaseRepository {
    private final MediaDao mediaDao;
    private final SchedulerProvider schedulerProvider;
    private final MutableLiveData<CategoryDbItem> category = new MutableLiveData<>();
    private final LiveData<List<MediaItem>> mediaItems;

    public MediaRepository(Application application, HiveDemoDb hiveDemoDb, SchedulerProvider schedulerProvider) {
        this.mediaDao = hiveDemoDb.mediaDao();
        this.schedulerProvider = schedulerProvider;
        // When a new category arrives, switchMap drops the previous endpoint's LiveData, so rows
        // from the old category stop reaching observers.
        this.mediaItems = Transformations.switchMap(category, selected -> Transformations.map(
                mediaDao.getByEndpoint(selected.getRequestCategory()), MediaRepository::toMediaItems));
    }

    private static List<MediaItem> toMediaItems(List<MediaDbItem> rows) {
        List<MediaItem> items = new ArrayList<>(rows.size());
        for (MediaDbItem row : rows) {
            // The upload flag is derived from the source, so it is true exactly when the source is
            // UPLOAD. The source itself is also passed through unchanged.
            items.add(new MediaItem(MediaType.Companion.parse(row.getMediaType()), row.getSrc(), row.getData(),
                    row.getPoster(), row.getMediaSource() == MediaSource.UPLOAD, row.getClickTime(), row.getMediaSource()));
        }
        return items;
    }

    public final LiveData<List<MediaItem>> getMediaItems() {
        return mediaItems;
    }

    public final void setCategory(CategoryDbItem category) {
        // setValue must be called on the main thread, as LiveData requires.
        this.category.setValue(category);
    }

    /**
     * Takes the item off the category's list; the delete runs on the io scheduler.
     */
    @SuppressLint("CheckResult")
    public final void deleteMediaItem(MediaItem mediaItem) {
        // The endpoint is read on the caller's thread at call time, so the delete targets the
        // category current now, not when the background work runs. If no category was ever set,
        // getValue is null and this line throws.
        String endpoint = category.getValue().getRequestCategory();
        // The delete runs on the io scheduler. The visible list then updates through the
        // getByEndpoint LiveData once the table changes.
        io.reactivex.Completable.fromAction(() -> mediaDao.delete(mediaItem.getUrl(), endpoint))
                .subscribeOn(schedulerProvider.io()).subscribe();
    }
}
