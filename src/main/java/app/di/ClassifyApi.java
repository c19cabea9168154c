package app.di;

import com.velrevel.demo.entity.network.ClassifyResponse;
import com.velrevel.demo.entity.network.DecryptParamsRequest;
import com.velrevel.demo.entity.network.TAiModel;
import com.velrevel.demo.entity.network.TClassification;
import com.velrevel.demo.entity.network.TDetection;

import java.util.HashMap;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the demo backend. Every call returns a Single wrapper, so nothing is sent
 * until the caller subscribes or executes it.
 */
public interface ClassifyApi {

    /**
     * Shares its path with callDetection; only the generic type of the response body differs, so
     * the parsed shape depends on which method is called.
     */
    @Multipart
    @POST("demo/classify/")
    Single<ClassifyResponse<TClassification>> callClassification(@Query("endpoint") String handlerName,
                                                       @Part("media_type") RequestBody mediaType,
                                                       @Part("model_type") RequestBody modelType,
                                                       @Part MultipartBody.Part dataSource,
                                                       @Query("data_url") String encrypted,
                                                       @Query("image_url") String imageUrl,
                                                       @Query("check_cache") boolean checkCache);

    /**
     * Same multipart request as callClassification, but the response is parsed as detections.
     */
    @Multipart
    @POST("demo/classify/")
    Single<ClassifyResponse<TDetection>> callDetection(@Query("endpoint") String handlerName,
                                                @Part("media_type") RequestBody mediaType,
                                                @Part("model_type") RequestBody modelType,
                                                @Part MultipartBody.Part dataSource,
                                                @Query("data_url") String encrypted,
                                                @Query("image_url") String imageUrl,
                                                @Query("check_cache") boolean checkCache);

    /**
     * Query flag isDynamic is sent as "true" or "false"; the result maps handler names to their
     * model descriptions.
     */
    @GET("demo/handlers")
    Single<HashMap<String, TAiModel>> getAiModels(@Query("isDynamic") boolean dynamic);

    /**
     * The request object is serialized as the JSON body; the reply is read as a plain string.
     */
    @POST("demo/decrypt_params")
    Single<String> decryptParams(@Body DecryptParamsRequest key);

    // Default-argument bridges: each set bit of the mask replaces the matching argument with its default value.
    final class DefaultImpls {
        /**
         * Bit 8 drops dataSource to null, 0x10 and 0x20 turn encrypted and imageUrl into empty
         * strings, and 0x40 forces checkCache to false. For example, mask 0x30 keeps dataSource
         * but sends both URLs empty. Bits below 8 are ignored, so the first three arguments are
         * always passed through.
         */
        public static Single callClassification$default(ClassifyApi api, String handlerName, RequestBody mediaType,
                RequestBody modelType, MultipartBody.Part dataSource, String encrypted, String imageUrl,
                boolean checkCache, int mask, Object handle) {
            // A non-null handle means a super call, which these bridges cannot serve.
            if (handle != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callClassification");
            }
            return api.callClassification(handlerName, mediaType, modelType, (mask & 8) != 0 ? null : dataSource,
                    (mask & 0x10) != 0 ? "" : encrypted, (mask & 0x20) != 0 ? "" : imageUrl,
                    (mask & 0x40) != 0 ? false : checkCache);
        }

        public static Single callDetection$default(ClassifyApi api, String handlerName, RequestBody mediaType,
                RequestBody modelType, MultipartBody.Part dataSource, String encrypted, String imageUrl,
                boolean checkCache, int mask, Object handle) {
            if (handle != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callDetection");
            }
            return api.callDetection(handlerName, mediaType, modelType, (mask & 8) != 0 ? null : dataSource,
                    (mask & 0x10) != 0 ? "" : encrypted, (mask & 0x20) != 0 ? "" : imageUrl,
                    (mask & 0x40) != 0 ? false : checkCache);
        }

        /**
         * Only bit 1 is read; when it is set, dynamic becomes false whatever was passed.
         */
        public static Single getAiModels$default(ClassifyApi api, boolean dynamic, int mask, Object handle) {
            if (handle != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAiModels");
            }
            return api.getAiModels((mask & 1) != 0 ? false : dynamic);
        }
    }
}
