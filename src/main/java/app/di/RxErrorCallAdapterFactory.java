package app.di;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Lets the RxJava 2 factory build each call's reactive type and wraps it in an
 * {@link RxErrorCallAdapter}, so HTTP errors with a JSON error body arrive as ApiException.
 */
public final class RxErrorCallAdapterFactory extends CallAdapter.Factory {

    public final RxJava2CallAdapterFactory rxFactory;
    public final Gson gson;

    public RxErrorCallAdapterFactory(RxJava2CallAdapterFactory rxFactory, Gson gson) {
        this.rxFactory = rxFactory;
        this.gson = gson;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The raw type is used because the delegate's response type is only known at run time.
        CallAdapter delegate = rxFactory.get(returnType, annotations, retrofit);
        // Returning null lets Retrofit ask the next call adapter factory, so non-Rx return types
        // are not claimed here.
        return delegate == null ? null : new RxErrorCallAdapter<>(delegate, gson);
    }
}
