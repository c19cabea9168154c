/*
 * Chooses a body converter for each Retrofit method. A response declared as exactly String goes
 * through the scalars factory; every other response type and every request body go through Gson
 * built from the supplied instance. Because one factory makes this choice, String responses never
 * reach Gson.
 */
package app.di;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Converts the backend's bodies with the app's snake_case Gson. A String result is read as the
 * plain body text (decryptParams hands it to Gson itself), everything else as JSON.
 */
public final class ApiConverterFactory extends Converter.Factory {

    public final GsonConverterFactory gsonConverterFactory;
    public final ScalarsConverterFactory scalarsConverterFactory = ScalarsConverterFactory.create();

    public ApiConverterFactory(Gson gson) {
        this.gsonConverterFactory = GsonConverterFactory.create(gson);
    }

    public static ApiConverterFactory create(Gson gson) {
        return new ApiConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Compares the raw Type by identity, so only a plain String matches. A parameterised type
        // such as a List of String still goes to Gson.
        if (type == String.class) {
            return scalarsConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Requests always use Gson, so a String body parameter is sent as a quoted JSON string:
        // abc goes out as "abc" with the quotes.
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
