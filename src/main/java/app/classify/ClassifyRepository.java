/*
 * Loads a classification or detection result for one media item. It first looks in the local
 * result store, keyed by file path (or image URL) plus request category, and uploads the media to
 * the API when nothing is stored or a refresh is asked for. Either way the response lands in
 * responseLiveData, and upload responses are then saved for later lookups. setInputs must run
 * before fetch or uploadMedia, since both read category, mediaType and the paths. The shared
 * loading flag keeps onActive from starting a second fetch while one is running.
 */
package app.classify;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import ai.model.MediaType;
import ai.model.ModelType;

import app.di.ClassifyApi;
import app.storage.ResultDao;

import io.reactivex.functions.Consumer;

import com.velrevel.demo.entity.network.ClassifyResponse;
import com.velrevel.demo.entity.network.TInput;
import com.velrevel.demo.mvvm.repos.db.HiveDemoDb;

import com.velrevel.demo.mvvm.repos.db.entities.CategoryDbItem;
import com.velrevel.demo.mvvm.repos.db.entities.Result;

import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.core.SchedulerProvider;

import kotlin.Unit;

public final class ClassifyRepository extends BaseRepository {
    /**
     * Set in the constructor to a subclass that starts a fetch by itself when first observed with
     * no value.
     */
    public MutableLiveData<ClassifyResponse<?>> responseLiveData;
    public final ClassifyApi apiService;
    public final SchedulerProvider schedulerProvider;
    public final HiveDemoDb db;
    public final Gson gson;
    /**
     * Taken from the database in the constructor; used for the cached lookup and for saving upload
     * responses.
     */
    public ResultDao resultRepository;
    /**
     * Supplies the model type, which picks classification or detection, and the request category,
     * which is part of the cache key and an API argument.
     */
    public CategoryDbItem category;
    /**
     * True from the start of fetch until a cache hit, an upload success or an upload error resets
     * it.
     */
    public boolean loading;
    /**
     * Its lowercase name is sent as a form field and names the image part.
     */
    public MediaType mediaType;
    /**
     * A non-null value makes the upload send this file; a non-empty value is the cache key.
     */
    public String filePath;
    public String dataUrl;
    /**
     * Sent with dataUrl on URL uploads and used as the cache key when filePath is null or empty.
     */
    public String imageUrl;

    public final MutableLiveData<ClassifyResponse<?>> getResponseLiveData() {
        return this.responseLiveData;
    }

    public ClassifyRepository(ClassifyApi classifyApi, SchedulerProvider schedulers, HiveDemoDb hiveDemoDb, Gson gson) {
        Intrinsics.checkNotNullParameter(classifyApi, "apiService");
        Intrinsics.checkNotNullParameter(schedulers, "schedulerProvider");
        Intrinsics.checkNotNullParameter(hiveDemoDb, "hiveDemoDb");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.apiService = classifyApi;
        this.schedulerProvider = schedulers;
        this.db = hiveDemoDb;
        this.gson = gson;
        this.resultRepository = hiveDemoDb.resultDao();
        this.responseLiveData = new MutableLiveData<ClassifyResponse<?>>() {
            @Override
            public void onActive() {
                // With no value and no load running, observing starts a non-refresh fetch; once a
                // value is held, becoming active again does nothing.
                if (getValue() == null && !ClassifyRepository.this.loading) {
                    ClassifyRepository.this.fetch(false);
                }
            }
        };
    }

    /**
     * Each mask bit swaps one argument for its default: 2 gives IMAGE, and 4, 8 and 0x10 null the
     * file path, data URL and image URL. For example, mask 0x1C keeps the given media type but
     * nulls all three strings; category has no default.
     */
    public static void setInputs$default(ClassifyRepository repository, CategoryDbItem category, MediaType mediaType, String filePath,
                                         String dataUrl, String imageUrl, int mask, Object marker) {
        repository.setInputs(category, (mask & 2) != 0 ? MediaType.IMAGE : mediaType, (mask & 4) != 0 ? null : filePath,
                (mask & 8) != 0 ? null : dataUrl, (mask & 0x10) != 0 ? null : imageUrl);
    }

    /**
     * Only category and mediaType are checked for null; the three strings are stored as given.
     */
    public final void setInputs(CategoryDbItem category, MediaType mediaType, String filePath, String dataUrl, String imageUrl) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.category = category;
        this.mediaType = mediaType;
        this.filePath = filePath;
        this.dataUrl = dataUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * Looks up a stored result for the current media first and uploads the media
     * when nothing is stored or when a refresh is requested.
     */
    @SuppressLint({"CheckResult"})
    public final void fetch(boolean refresh) {
        boolean uploadMedia = false;
        // Set before the lookup starts so that onActive, firing meanwhile, does not start a second
        // fetch.
        this.loading = true;
        // The cache key is the local file path, or the image URL when the file path is null or
        // empty.
        String cacheKey = !TextUtils.isEmpty(this.filePath) ? this.filePath : this.imageUrl;
        // A refresh skips the stored-result lookup and goes straight to upload.
        if (refresh) {
            uploadMedia = true;
        } else {
            // The lookup runs on the io scheduler, and its result arrives on the ui scheduler,
            // where the handlers set live data.
            Single observable = Single.create(emitter -> loadCached(ClassifyRepository.this, cacheKey, emitter))
                    .subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui());

            final class CachedResultHandler extends Lambda implements Function1 {
                public final void handle(List<Result> list) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // An empty list means nothing is stored for this key and category, so the
                    // upload path runs with loading still true.
                    if (!list.isEmpty()) {
                        // Only the first stored result is used.
                        Result searchResult = list.get(0);
                        // The model type decides how the stored output JSON is read:
                        // classification as a TClassification list, anything else as a TDetection
                        // list.
                        if (ClassifyRepository.this.category.getModelType() == ModelType.CLASSIFICATION) {
                            Type type = new ClassificationListToken().getType();
                            ArrayList classifications = ClassifyRepository.this.gson.fromJson(searchResult.getOutput(), type);
                            MutableLiveData responseLiveData = ClassifyRepository.this.responseLiveData;
                            Intrinsics.checkNotNullExpressionValue(classifications, "newList");
                            TInput input = ClassifyRepository.this.gson.fromJson(searchResult.getInput(), TInput.class);
                            Intrinsics.checkNotNullExpressionValue(input, "gson.fromJson(resultItem\u2026nput, TInput::class.java)");
                            // The rebuilt response carries the stored media and results URLs, so
                            // it matches what the upload returned.
                            responseLiveData.setValue(new ClassifyResponse(classifications, input, searchResult.getMediaUrl(), searchResult.getResultsUrl()));
                        } else {
                            Type type = new DetectionListToken().getType();
                            ArrayList detections = ClassifyRepository.this.gson.fromJson(searchResult.getOutput(), type);
                            MutableLiveData responseLiveData = ClassifyRepository.this.responseLiveData;
                            Intrinsics.checkNotNullExpressionValue(detections, "newList");
                            TInput input = ClassifyRepository.this.gson.fromJson(searchResult.getInput(), TInput.class);
                            Intrinsics.checkNotNullExpressionValue(input, "gson.fromJson(resultItem\u2026nput, TInput::class.java)");
                            responseLiveData.setValue(new ClassifyResponse(detections, input, searchResult.getMediaUrl(), searchResult.getResultsUrl()));
                        }
                        // A cache hit ends the load and dismisses any dialog.
                        ClassifyRepository.this.loading = false;
                        ClassifyRepository.this.clearDialog();
                    } else {
                        ClassifyRepository.this.uploadMedia();
                    }
                }

                public CachedResultHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    handle((List) obj);
                    return Unit.INSTANCE;
                }
            }

            Function1 resultHandler = new CachedResultHandler();
            Consumer onResult = obj -> onCachedLoaded(resultHandler, obj);

            // A failed lookup shows the error dialog; loading is not reset on this path.
            final class FetchErrorHandler extends Lambda implements Function1 {
                public final void handle(Throwable throwable) {
                    ClassifyRepository.this.clearDialog();
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    ClassifyRepository.this.showError(throwable);
                }

                public FetchErrorHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    handle((Throwable) obj);
                    return Unit.INSTANCE;
                }
            }

            Function1 errorHandler = new FetchErrorHandler();
            observable.subscribe(onResult, obj -> onFetchError(errorHandler, obj));
        }


        // Only a refresh sets this flag; an empty cache calls uploadMedia from inside the result
        // handler instead.
        if (uploadMedia) {

            uploadMedia();
        }
    }

    @SuppressLint({"CheckResult"})
    public final void uploadMedia() {
        Single single;
        ModelType modelType = category.getModelType();
        // The media and model types travel as lowercase names, so MediaType.IMAGE is sent as
        // "image". Locale.ROOT keeps the lowercasing independent of the device locale.
        RequestBody mediaTypeBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), mediaType.name().toLowerCase(Locale.ROOT));
        Intrinsics.checkNotNullExpressionValue(mediaTypeBody, "mediaTypeBody");
        RequestBody modelTypeBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), modelType.name().toLowerCase(Locale.ROOT));
        Intrinsics.checkNotNullExpressionValue(modelTypeBody, "modelTypeBody");
        // Whenever a file path is set, the file is uploaded and the URLs are ignored.
        if (filePath != null) {
            File file = new File(filePath);
            RequestBody imageBody = RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
            // The part is named by the lowercase media type and carries the file's own name, for
            // example "image" with "photo.jpg".
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData(mediaType.name().toLowerCase(Locale.ROOT), file.getName(), imageBody);
            if (modelType == ModelType.CLASSIFICATION) {
                // The image part goes with empty URLs and no cache check.
                single = this.apiService.callClassification(category.getRequestCategory(), mediaTypeBody, modelTypeBody, imagePart, "", "", false);
            } else {
                single = this.apiService.callDetection(category.getRequestCategory(), mediaTypeBody, modelTypeBody, imagePart, "", "", false);
            }
        } else if (modelType == ModelType.CLASSIFICATION) {
            String requestCategory = category.getRequestCategory();
            Intrinsics.checkNotNull(this.dataUrl);
            Intrinsics.checkNotNull(this.imageUrl);
            // Both URLs go without an image part and with no cache check.
            single = this.apiService.callClassification(requestCategory, mediaTypeBody, modelTypeBody, null, this.dataUrl, this.imageUrl, false);
        } else {
            String requestCategory = category.getRequestCategory();
            Intrinsics.checkNotNull(this.dataUrl);
            Intrinsics.checkNotNull(this.imageUrl);
            single = this.apiService.callDetection(requestCategory, mediaTypeBody, modelTypeBody, null, this.dataUrl, this.imageUrl, false);
        }
        // The request runs on the io scheduler, and its outcome arrives on the ui scheduler.
        Single scheduled = single.subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui());

        // Publishes the upload response, then saves it in the result store.
        final class UploadSuccessHandler extends Lambda implements Function1 {
            /** Stores the response so that the same media can be shown again without uploading it. */
            public static final void saveResult(ClassifyRepository repository, ClassifyResponse response, CompletableEmitter emitter) {
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "it");
                String input = repository.gson.toJson(response.getInput());
                String mediaUrl = response.getMediaUrl();
                String resultsUrl = response.getResultsUrl();
                String requestCategory = repository.category.getRequestCategory();
                String output = repository.gson.toJson(response.getOutput());
                // The same key rule as in fetch, so a later non-refresh fetch of this media finds
                // the saved row.
                String cacheKey = !TextUtils.isEmpty(repository.filePath)
                        ? repository.filePath
                        : repository.imageUrl;
                ResultDao resultRepository = repository.resultRepository;
                // Throws if filePath is null or empty and imageUrl is null, since no key could be
                // formed.
                Intrinsics.checkNotNull(cacheKey);
                // The input and output are stored as JSON; the media and results URLs as they are.
                resultRepository.insert(new Result(cacheKey, requestCategory, input, output, mediaUrl, resultsUrl));
            }

            /**
             * The response is shown first, and the insert then runs on the io scheduler without
             * being awaited, so saving never delays the screen.
             */
            public final void handle(ClassifyResponse<? extends Object> response) {
                ClassifyRepository.this.clearDialog();
                ClassifyRepository.this.loading = false;
                ClassifyRepository.this.responseLiveData.setValue(response);
                Completable.create(emitter -> saveResult(ClassifyRepository.this, response, emitter))
                        .subscribeOn(ClassifyRepository.this.schedulerProvider.io()).subscribe();
            }

            public UploadSuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ClassifyResponse) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 successHandler = new UploadSuccessHandler();
        Consumer onSuccess = obj -> onUploadSuccess(successHandler, obj);

        // Shows the error and ends the load, so a later fetch or activation with no value can try
        // again.
        final class UploadErrorHandler extends Lambda implements Function1 {
            public final void handle(Throwable throwable) {
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                ClassifyRepository.this.showError(throwable);
                ClassifyRepository.this.loading = false;
            }

            public UploadErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((Throwable) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 errorHandler = new UploadErrorHandler();
        scheduled.subscribe(onSuccess, obj -> onUploadError(errorHandler, obj));
    }

    /**
     * Forwards an Rx callback value to the handler object; the other on* bridges below work the
     * same way.
     */
    public static final void onUploadError(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Mask bit 1 drops the given flag and fetches with refresh false.
     */
    public static void fetch$default(ClassifyRepository repository, boolean refresh, int mask, Object marker) {
        repository.fetch((mask & 1) != 0 ? false : refresh);
    }

    /**
     * Emits every stored result for the key and the current request category. A null key throws
     * inside Single.create, which delivers it to the fetch error handler.
     */
    public static final void loadCached(ClassifyRepository repository, String key, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        ResultDao resultRepository = repository.resultRepository;
        Intrinsics.checkNotNull(key);
        emitter.onSuccess(resultRepository.getByKeys(key, repository.category.getRequestCategory()));
    }

    public static final void onCachedLoaded(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public static final void onFetchError(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public static final void onUploadSuccess(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
