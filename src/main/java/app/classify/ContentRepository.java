/*
 * Fetches a catalogue of AI models from the remote API, turns each model into one category row
 * plus one media row per media entry, and writes them to the local database through the category
 * and media DAOs. Callers observe categories through the LiveData that the category DAO supplies,
 * so results arrive through the database and not straight from the network. Network calls
 * subscribe on the io scheduler and deliver on the ui scheduler, and database writes run on io.
 * Progress and errors go through the inherited showDialog, clearDialog and showError. Separately,
 * a hash can be decrypted into settings delivered through an event source, and single user
 * requests can be logged as media rows.
 */
package app.classify;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.google.gson.Gson;
import com.velrevel.demo.R;
import com.velrevel.demo.entity.network.DecryptParamsRequest;
import com.velrevel.demo.entity.network.TAiModel;
import com.velrevel.demo.entity.network.TDecryptModel;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import app.di.ClassifyApi;

import app.mapper.ModelMapper;

import ai.model.AiModel;
import ai.model.DemoSettings;
import ai.model.MediaSource;
import ai.model.MediaType;
import ai.model.ModelProgress;
import ai.model.ModelType;

import app.storage.CategoryDao;
import app.storage.MediaDao;

import app.core.SchedulerProvider;

import livedata.DialogEventSource;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;
import com.velrevel.demo.mvvm.repos.db.entities.MediaDbItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContentRepository extends BaseRepository {
    private final ClassifyApi apiService;
    private final HiveDemoDb hiveDemoDb;
    private final MediaDao mediaDao;
    private final CategoryDao categoryDao;
    private final SchedulerProvider schedulerProvider;
    private final Gson gson;
    /**
     * Obtained once from the category DAO in the constructor. Every call to loadItems hands back
     * this same instance, and refreshContent reads its current value to decide whether to show a
     * loading dialog or an error.
     */
    private LiveData<List<CategoryDbItem>> items;

    public ContentRepository(ClassifyApi apiService, SchedulerProvider schedulerProvider, HiveDemoDb hiveDemoDb, Gson gson) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(hiveDemoDb, "hiveDemoDb");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.apiService = apiService;
        this.schedulerProvider = schedulerProvider;
        this.hiveDemoDb = hiveDemoDb;
        this.gson = gson;

        this.mediaDao = hiveDemoDb.mediaDao();
        this.categoryDao = hiveDemoDb.categoryDao();
        this.items = this.categoryDao.getAll();
    }

    /**
     * Returns the event source at once; it gets a value only later, on the ui scheduler, once the
     * response has been parsed and mapped. On failure showError runs and the source never receives
     * a value.
     */
    @SuppressLint("CheckResult")
    public final DialogEventSource<DemoSettings> decryptHash(String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        DialogEventSource<DemoSettings> decryptedHash = new DialogEventSource<>();
        ModelProgress progress = new ModelProgress(ModelProgress.MessageType.PROGRESS);
        progress.setProgress(R.string.loading);
        progress.setVisible(false);
        showDialog(progress);

        Single<String> subscription = apiService.decryptParams(new DecryptParamsRequest(hash))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui());
        subscription.subscribe(decrypted -> {
            TDecryptModel tDecryptModel;
            clearDialog();
            // The response body is a JSON string, parsed by Gson into the network model before
            // ModelMapper converts it to DemoSettings.
            tDecryptModel = gson.fromJson(decrypted, TDecryptModel.class);
            DialogEventSource<DemoSettings> dialog = decryptedHash;

            DemoSettings model = ModelMapper.INSTANCE.toDecryptModel(tDecryptModel);
            dialog.setValue(model);
        }, it -> showError(it));

        return decryptedHash;
    }


    /**
     * The loading dialog is shown only when no categories are cached. For example, with 3 cached
     * categories the request still runs, but no dialog appears and a failure is silent. With null
     * or 0 categories both the dialog and any error are shown.
     */
    @SuppressLint("CheckResult")
    public final void refreshContent() {
        List<CategoryDbItem> current = this.items.getValue();
        if ((current != null ? current.size() : 0) == 0) {
            ModelProgress progress = new ModelProgress(ModelProgress.MessageType.PROGRESS);
            progress.setProgress(R.string.loading);
            progress.setVisible(true);

            showDialog(progress);
        }


        // isDynamic is sent as false.
        Single<HashMap<String, TAiModel>> subscription = this.apiService.getAiModels(false).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui());


        // Success path: the map keyed by String is converted to AiModel objects. Each model yields
        // one CategoryDbItem, and each of its media entries yields a MediaDbItem keyed by the
        // model's endpoint.
        subscription.subscribe(it -> {
            clearDialog();
            Log.d("ABCASDDd", it.toString());

            // Convert to AiModel list via the mapper
            List<AiModel> aiModels = ModelMapper.INSTANCE.toAiModels(it);

            ArrayList mediaItems = new ArrayList();
            ArrayList categoryDbItems = new ArrayList();
            // Convert each AiModel to a Category and its MediaItems
            for (AiModel aiModel : aiModels) {
                String title = aiModel.getTitle();
                String description = aiModel.getDescription();
                ModelType modelType = aiModel.getModelType();
                String endPoint = aiModel.getEndpoint();
                boolean allowUserSubmission = aiModel.getAllowUserSubmission();
                ArrayList acceptedMediaTypes = aiModel.getAcceptedMediaTypes();

                CategoryDbItem category = new CategoryDbItem(title, description, modelType, endPoint, allowUserSubmission, acceptedMediaTypes);
                categoryDbItems.add(category);
                // Create MediaItem entries for this model
                for (ai.model.MediaItem media : aiModel.getMedia()) {
                    String dataUrl = media.getDataUrl();
                    // A null data URL throws here, inside the loop, so nothing from this response
                    // is written to either table.
                    Intrinsics.checkNotNull(dataUrl);
                    // Server media are stamped with time 0 and source SERVER, which sets them
                    // apart from rows written by logRequest, which carry the current time and the
                    // caller's source.
                    MediaDbItem mediaItem = new MediaDbItem(aiModel.getEndpoint(), media.getUrl(), dataUrl, media.getMediaType().name(), media.getPoster(), 0L, MediaSource.SERVER);
                    mediaItems.add(mediaItem);
                }
            }

            // The category and media writes are two independent Completables on io, with no
            // ordering between them, so observers may see the new categories before or after the
            // new media.
            Completable.create(emitter -> {
                categoryDao.replaceAll(categoryDbItems);
            }).subscribeOn(this.schedulerProvider.io()).subscribe();

            Completable.create(emitter -> {
                // The replacement is passed MediaSource.SERVER, so it is scoped by source rather
                // than clearing the whole media table.
                mediaDao.replaceBySource(MediaSource.SERVER, mediaItems);
            }).subscribeOn(this.schedulerProvider.io()).subscribe();
        }, it -> {
            // Errors are reported only when the cache is empty, so a device with stored categories
            // keeps showing them without a message.
            List<CategoryDbItem> current1;
            current1 = items.getValue();
            if ((current1 != null ? current1.size() : 0) == 0) {
                showError(it);
            }
        });
    }

    /**
     * Starts a refresh on every call and returns the shared LiveData at once; fresh data reaches
     * observers only after the database write completes.
     */
    public final LiveData<List<CategoryDbItem>> loadItems() {
        this.refreshContent();
        return items;
    }

    /**
     * Stores one media row stamped with the current time, upserted on io. Poster is the only
     * parameter without a null check.
     */
    public final void logRequest(String endpoint, String src, String data, MediaType mediaType, MediaSource mediaSource, String poster) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Completable.create((emitter) -> {
            this.mediaDao.upsert(new MediaDbItem(endpoint, src, data, mediaType.name(), poster, System.currentTimeMillis(), mediaSource));
        }).subscribeOn(this.schedulerProvider.io()).subscribe();
    }


}
