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

public final class ClassifyViewModel extends BaseViewModel {
    public MutableLiveData<ClassifyResponse<?>> responseLiveData;
    public final ClassifyApi apiService;
    public final SchedulerProvider schedulerProvider;
    public final HiveDemoDb db;
    public final Gson gson;
    public ResultDao resultRepository;
    public CategoryDbItem category;
    public boolean loading;
    public MediaType mediaType;
    public String filePath;
    public String dataUrl;
    public String imageUrl;

    public final MutableLiveData<ClassifyResponse<?>> getResponseLiveData() {
        return this.responseLiveData;
    }

    public ClassifyViewModel(ClassifyApi classifyApi, SchedulerProvider schedulers, HiveDemoDb hiveDemoDb, Gson gson) {
        Intrinsics.checkNotNullParameter(classifyApi, "apiService");
        Intrinsics.checkNotNullParameter(schedulers, "schedulerProvider");
        Intrinsics.checkNotNullParameter(hiveDemoDb, "hiveDemoDb");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.apiService = classifyApi;
        this.schedulerProvider = schedulers;
        this.db = hiveDemoDb;
        this.gson = gson;
        this.resultRepository = hiveDemoDb.resultDao();
        // On the first observer, triggers a cache lookup unless a response is already held or a
        // request is in flight.
        this.responseLiveData = new MutableLiveData<ClassifyResponse<?>>() {
            @Override
            public void onActive() {
                // The loading check keeps a re-attached observer from starting a second fetch
                // while one is running.
                if (getValue() == null && !ClassifyViewModel.this.loading) {
                    ClassifyViewModel.this.fetch(false);
                }
            }
        };
    }

    /**
     * Bit 2 defaults the media type to IMAGE, bits 4, 8 and 0x10 default the three paths to null;
     * the category has no default.
     */
    public static void setInputs$default(ClassifyViewModel viewModel, CategoryDbItem category, MediaType mediaType, String filePath,
                                         String dataUrl, String imageUrl, int mask, Object marker) {
        viewModel.setInputs(category, (mask & 2) != 0 ? MediaType.IMAGE : mediaType, (mask & 4) != 0 ? null : filePath,
                (mask & 8) != 0 ? null : dataUrl, (mask & 0x10) != 0 ? null : imageUrl);
    }

    /**
     * Must run before fetch or uploadMedia, which read category and mediaType without a null
     * check.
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
        this.loading = true;
        // The cache key is the local file path, or the image URL when the file path is null or
        // empty.
        String cacheKey = !TextUtils.isEmpty(this.filePath) ? this.filePath : this.imageUrl;
        if (refresh) {
            uploadMedia = true;
        } else {
            // The lookup runs on the io scheduler and its result is delivered on the ui scheduler,
            // where LiveData may be set directly.
            Single observable = Single.create(emitter -> loadCached(ClassifyViewModel.this, cacheKey, emitter))
                    .subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui());

            final class CachedResultHandler extends Lambda implements Function1 {
                public final void handle(List<Result> list) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Only the first stored result is used when several match the key and
                    // category.
                    if (!list.isEmpty()) {
                        Result searchResult = list.get(0);
                        // The model type decides whether the stored output is read as a
                        // classification list or a detection list; a mismatch with what was stored
                        // breaks parsing.
                        if (ClassifyViewModel.access$getCategory$p(ClassifyViewModel.this).getModelType() == ModelType.CLASSIFICATION) {
                            Type type = new ClassificationListToken().getType();
                            ArrayList classifications = (ArrayList) ClassifyViewModel.this.gson.fromJson(searchResult.getOutput(), type);
                            MutableLiveData responseLiveData = ClassifyViewModel.this.responseLiveData;
                            Intrinsics.checkNotNullExpressionValue(classifications, "newList");
                            Object input = ClassifyViewModel.this.gson.fromJson(searchResult.getInput(), TInput.class);
                            Intrinsics.checkNotNullExpressionValue(input, "gson.fromJson(resultItem\u2026nput, TInput::class.java)");
                            responseLiveData.setValue(new ClassifyResponse(classifications, (TInput) input, searchResult.getMediaUrl(), searchResult.getResultsUrl()));
                        } else {
                            Type type = new DetectionListToken().getType();
                            ArrayList detections = (ArrayList) ClassifyViewModel.this.gson.fromJson(searchResult.getOutput(), type);
                            MutableLiveData responseLiveData = ClassifyViewModel.this.responseLiveData;
                            Intrinsics.checkNotNullExpressionValue(detections, "newList");
                            Object input = ClassifyViewModel.this.gson.fromJson(searchResult.getInput(), TInput.class);
                            Intrinsics.checkNotNullExpressionValue(input, "gson.fromJson(resultItem\u2026nput, TInput::class.java)");
                            responseLiveData.setValue(new ClassifyResponse(detections, (TInput) input, searchResult.getMediaUrl(), searchResult.getResultsUrl()));
                        }
                        // Loading is cleared only on a cache hit; on a miss uploadMedia takes over
                        // the request.
                        ClassifyViewModel.this.loading = false;
                        ClassifyViewModel.this.clearDialog();
                    } else {
                        // A cache miss falls through to an upload, so an empty store always ends
                        // in a network call.
                        ClassifyViewModel.this.uploadMedia();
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

            final class FetchErrorHandler extends Lambda implements Function1 {
                public final void handle(Throwable throwable) {
                    // The dialog is cleared here and again inside showError; the second clear has
                    // no effect.
                    ClassifyViewModel.this.clearDialog();
                    BaseViewModel baseViewModel = ClassifyViewModel.this;
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    baseViewModel.showError(throwable);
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


        // Only true when refresh was requested; the cached path starts its own upload on a miss.
        if (uploadMedia) {

            uploadMedia();
        }
    }

    @SuppressLint({"CheckResult"})
    public final void uploadMedia() {
        Single single;
        ModelType modelType = category.getModelType();
        // Media type and model type are sent as lower-case enum names, e.g. IMAGE becomes "image";
        // Locale.ROOT keeps that independent of the device locale.
        RequestBody mediaTypeBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), mediaType.name().toLowerCase(Locale.ROOT));
        Intrinsics.checkNotNullExpressionValue(mediaTypeBody, "mediaTypeBody");
        RequestBody modelTypeBody = RequestBody.create(okhttp3.MediaType.parse("application/json"), modelType.name().toLowerCase(Locale.ROOT));
        Intrinsics.checkNotNullExpressionValue(modelTypeBody, "modelTypeBody");
        if (filePath != null) {
            File file = new File(filePath);
            RequestBody imageBody = RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
            // The part name is the lower-cased media type and the uploaded file name is kept.
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData(mediaType.name().toLowerCase(Locale.ROOT), file.getName(), imageBody);
            if (modelType == ModelType.CLASSIFICATION) {
                // The mask 112 (0x10, 0x20, 0x40) leaves the last three arguments to their
                // defaults while passing the image part.
                single = ClassifyApi.DefaultImpls.callClassification$default(this.apiService, category.getRequestCategory(), mediaTypeBody, modelTypeBody, imagePart, null, null, false, 112, null);
            } else {
                single = ClassifyApi.DefaultImpls.callDetection$default(this.apiService, category.getRequestCategory(), mediaTypeBody, modelTypeBody, imagePart, null, null, false, 112, null);
            }
        } else if (modelType == ModelType.CLASSIFICATION) {
            String requestCategory = category.getRequestCategory();
            // Without a file path both URLs must be set, or this throws before any request is
            // made.
            Intrinsics.checkNotNull(this.dataUrl);
            Intrinsics.checkNotNull(this.imageUrl);
            // The mask 72 (0x08, 0x40) defaults the image part and the final flag while passing
            // both URLs.
            single = ClassifyApi.DefaultImpls.callClassification$default(this.apiService, requestCategory, mediaTypeBody, modelTypeBody, null, this.dataUrl, this.imageUrl, false, 72, null);
        } else {
            String requestCategory = category.getRequestCategory();
            Intrinsics.checkNotNull(this.dataUrl);
            Intrinsics.checkNotNull(this.imageUrl);
            single = ClassifyApi.DefaultImpls.callDetection$default(this.apiService, requestCategory, mediaTypeBody, modelTypeBody, null, this.dataUrl, this.imageUrl, false, 72, null);
        }
        Single scheduled = single.subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui());

        final class UploadSuccessHandler extends Lambda implements Function1 {
            /** Stores the response so that the same media can be shown again without uploading it. */
            public static final void saveResult(ClassifyViewModel viewModel, ClassifyResponse response, CompletableEmitter emitter) {
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "it");
                String input = ClassifyViewModel.access$getGson$p(viewModel).toJson(response.getInput());
                String mediaUrl = response.getMediaUrl();
                String resultsUrl = response.getResultsUrl();
                String requestCategory = ClassifyViewModel.access$getCategory$p(viewModel).getRequestCategory();
                String output = ClassifyViewModel.access$getGson$p(viewModel).toJson(response.getOutput());
                // Uses the same key rule as fetch, so a later fetch for the same media finds this
                // row.
                String cacheKey = !TextUtils.isEmpty(ClassifyViewModel.access$getFilePath$p(viewModel))
                        ? ClassifyViewModel.access$getFilePath$p(viewModel)
                        : ClassifyViewModel.access$getImageUrl$p(viewModel);
                ResultDao resultRepository = ClassifyViewModel.access$getResultRepository$p(viewModel);
                Intrinsics.checkNotNull(cacheKey);
                // The input and output are stored as JSON; the media and results URLs as they are.
                resultRepository.insert(new Result(cacheKey, requestCategory, input, output, mediaUrl, resultsUrl));
            }

            public final void handle(ClassifyResponse<? extends Object> response) {
                ClassifyViewModel.this.clearDialog();
                ClassifyViewModel.this.loading = false;
                // The response is published before it is saved, so the screen does not wait on the
                // database write.
                ClassifyViewModel.this.responseLiveData.setValue(response);
                ClassifyViewModel viewModel = ClassifyViewModel.this;
                // The save runs on the io scheduler with no error handler, and its outcome does
                // not reach the screen.
                Completable.create(emitter -> saveResult(viewModel, response, emitter))
                        .subscribeOn(ClassifyViewModel.access$getSchedulerProvider$p(ClassifyViewModel.this).io()).subscribe();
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

        final class UploadErrorHandler extends Lambda implements Function1 {
            public final void handle(Throwable throwable) {
                BaseViewModel baseViewModel = ClassifyViewModel.this;
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                baseViewModel.showError(throwable);
                // Loading is cleared after the error is shown, so a later onActive may retry.
                ClassifyViewModel.this.loading = false;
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

    public static final void onUploadError(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public static final void access$uploadMedia(ClassifyViewModel viewModel) {
        viewModel.uploadMedia();
    }

    public static final boolean access$getLoading$p(ClassifyViewModel viewModel) {
        return viewModel.loading;
    }

    public static final CategoryDbItem access$getCategory$p(ClassifyViewModel viewModel) {
        return viewModel.category;
    }

    public static final String access$getFilePath$p(ClassifyViewModel viewModel) {
        return viewModel.filePath;
    }

    public static final Gson access$getGson$p(ClassifyViewModel viewModel) {
        return viewModel.gson;
    }

    public static final String access$getImageUrl$p(ClassifyViewModel viewModel) {
        return viewModel.imageUrl;
    }

    public static final MutableLiveData access$getResponseLiveData$p(ClassifyViewModel viewModel) {
        return viewModel.responseLiveData;
    }

    public static final ResultDao access$getResultRepository$p(ClassifyViewModel viewModel) {
        return viewModel.resultRepository;
    }

    public static final SchedulerProvider access$getSchedulerProvider$p(ClassifyViewModel viewModel) {
        return viewModel.schedulerProvider;
    }

    public static final void access$setLoading$p(ClassifyViewModel viewModel, boolean loading) {
        viewModel.loading = loading;
    }

    /**
     * Bit 1 of the mask makes refresh default to false.
     */
    public static void fetch$default(ClassifyViewModel viewModel, boolean refresh, int mask, Object marker) {
        viewModel.fetch((mask & 1) != 0 ? false : refresh);
    }

    /**
     * Emits all stored results for the key and the current request category; a null key throws
     * here, on the io thread, and reaches the fetch error handler.
     */
    public static final void loadCached(ClassifyViewModel viewModel, String key, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        ResultDao resultRepository = viewModel.resultRepository;
        Intrinsics.checkNotNull(key);
        emitter.onSuccess(resultRepository.getByKeys(key, viewModel.category.getRequestCategory()));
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
