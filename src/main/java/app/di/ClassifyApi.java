/*
 * Declares the HTTP calls the app makes to its classification backend: two multipart uploads to
 * the same classify path, a model list and a parameter decrypt request. Retrofit builds the
 * implementation from this interface. It turns @Query values into URL parameters, @Part values
 * into multipart sections and @Body into the request body through the configured converter.
 */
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
     * Sends media_type and model_type as named parts, plus dataSource as a prebuilt part. Retrofit
     * leaves a null String query such as data_url or image_url out of the URL.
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
     * Same request as callClassification; only the parsed payload type differs, TDetection instead
     * of TClassification.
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
     * The response is parsed into a map keyed by string, with one TAiModel per key; isDynamic is
     * sent as true or false.
     */
    @GET("demo/handlers")
    Single<HashMap<String, TAiModel>> getAiModels(@Query("isDynamic") boolean dynamic);

    @POST("demo/decrypt_params")
    Single<String> decryptParams(@Body DecryptParamsRequest key);
}
