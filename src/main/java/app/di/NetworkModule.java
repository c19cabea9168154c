/*
 * Builds the networking stack. A Gson with snake_case field names feeds the converter factory and
 * the error-mapping call adapter factory. The cached OkHttpClient combines persistent cookies, a
 * disk cache, the header interceptor and logging, and Retrofit joins a client with those factories
 * to create ClassifyApi. Each static provide method forwards to the matching create method on the
 * shared providers object, and nothing built here is stored for reuse.
 */
package app.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * This is module class for building network components like
 * the call adapter factory, Http Client, Retrofit and Http
 * interceptors.
 */
public abstract class NetworkModule {

    /**
     * Single shared NetworkProviders object that every static provide method below delegates to.
     */
    public static final NetworkProviders providers = new NetworkProviders();

    /**
     * Holds the real construction logic as instance methods, which the outer class's static
     * methods call one-to-one.
     */
    public static final class NetworkProviders {

        public Gson createGson() {
            // LOWER_CASE_WITH_UNDERSCORES maps a Java field such as statusCode to the JSON key
            // status_code, for both reading and writing.
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        }

        /**
         * Both the plain RxJava2 factory and the Gson are handed on unchanged to
         * RxErrorCallAdapterFactory.
         */
        public RxErrorCallAdapterFactory createRxAdapterFactory(RxJava2CallAdapterFactory factory, Gson gson) {
            return new RxErrorCallAdapterFactory(factory, gson);
        }

        public ApiConverterFactory createConverterFactory(Gson gson) {
            return ApiConverterFactory.create(gson);
        }

        public ClassifyApi createApiService(Retrofit retrofit) {
            // Retrofit builds the ClassifyApi implementation from the interface, using the client,
            // converter and call adapter set in createRetrofit.
            return retrofit.create(ClassifyApi.class);
        }

        public RxJava2CallAdapterFactory createRxJavaAdapterFactory() {
            return RxJava2CallAdapterFactory.create();
        }

        public PersistentCookieJar createCookieJar(Application application) {

            // The persistor stores cookies in SharedPreferences, so they survive an app restart,
            // while SetCookieCache keeps them in memory.
            SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(application);
            SetCookieCache cookieCache = new SetCookieCache();
            // The adapter subclass also writes every response cookie straight to the persistor
            // after the parent has handled it.
            return new PersistentCookieJarAdapter(cookiePersistor, cookieCache);
        }

        public OkHttpClient createImageHttpClient(RemoteConfigManager remoteConfigManager,
                                                  HeaderInterceptor hiveInterceptor) {

            // Image client with only the header interceptor, no cookies, cache or logging; one
            // remote-config value is used for connect, read and write timeouts, falling back to 60
            // seconds when it is zero or negative.
            return new OkHttpClient.Builder()
                    .addInterceptor(hiveInterceptor)
                    .connectTimeout(remoteConfigManager.getImageTimeoutSeconds(), TimeUnit.SECONDS)
                    .readTimeout(remoteConfigManager.getImageTimeoutSeconds(), TimeUnit.SECONDS)
                    .writeTimeout(remoteConfigManager.getImageTimeoutSeconds(), TimeUnit.SECONDS)
                    .build();
        }

        public HttpLoggingInterceptor createLoggingInterceptor() {

            // Level NONE makes the interceptor log nothing; raise the level here to log requests
            // and responses.
            return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        /**
         * General-purpose client with cookies, a disk cache, headers and logging; each of its
         * three timeouts is 3 * 60 = 180 seconds.
         */
        public OkHttpClient createCachedHttpClient(Application application,
                                                   HttpLoggingInterceptor httpLoggingInterceptor,
                                                   PersistentCookieJar persistentCookieJar,
                                                   HeaderInterceptor hiveInterceptor) {

            // A fixed directory name lets each launch reuse the responses cached by an earlier one.
            File httpCacheDirectory = new File(application.getCacheDir(), "http-cache");
            // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap beyond which OkHttp evicts the
            // least recently used entries.
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

            // Interceptors run in the order added, so HeaderInterceptor runs before the logging
            // interceptor sees the request.
            return new OkHttpClient.Builder()
                    .cookieJar(persistentCookieJar)
                    .cache(cache)
                    .addInterceptor(hiveInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(3 * 60, TimeUnit.SECONDS)
                    .readTimeout(3 * 60, TimeUnit.SECONDS)
                    .writeTimeout(3 * 60, TimeUnit.SECONDS)
                    .build();
        }

        /**
         * The base URL, including one set through the system property, must end with a slash, or
         * Retrofit.Builder.baseUrl throws IllegalArgumentException.
         */
        public Retrofit createRetrofit(OkHttpClient okHttpClient,
                                       ApiConverterFactory hiveConverterFactory,
                                       RxErrorCallAdapterFactory adapterFactory) {

            // The system property demo.backend.url points the app at another backend, e.g. the
            // stand-in one on this machine (stubs/backend/DemoBackend).
            return new Retrofit.Builder()
                    .baseUrl(System.getProperty("demo.backend.url", "https://ajax.backend.example/api/"))
                    .client(okHttpClient)
                    .addCallAdapterFactory(adapterFactory)
                    .addConverterFactory(hiveConverterFactory)
                    .build();
        }
    }

	/**
	 * The generated factories such as GsonProvider and ConverterFactoryProvider call these static
	 * methods and reject a null result.
	 */
	public static Gson provideGson() {
		return providers.createGson();
	}

	public static RxErrorCallAdapterFactory provideRxAdapterFactory(RxJava2CallAdapterFactory factory, Gson gson) {
		return providers.createRxAdapterFactory(factory, gson);
	}

	public static ApiConverterFactory provideConverterFactory(Gson gson) {
		return providers.createConverterFactory(gson);
	}

	/**
	 * Needs the Retrofit from provideRetrofit, so ClassifyApi can exist only after a client and
	 * both factories are built.
	 */
	public static ClassifyApi provideApiService(Retrofit retrofit) {
	    return providers.createApiService(retrofit);
    }

    public static RxJava2CallAdapterFactory provideRxJavaAdapterFactory() {
        return providers.createRxJavaAdapterFactory();
    }

    public static PersistentCookieJar provideCookieJar(Application application) {
        return providers.createCookieJar(application);
    }

    /**
     * The timeout is read once, when the client is built, so later remote config changes do not
     * alter a client that already exists.
     */
    public static OkHttpClient provideImageHttpClient(RemoteConfigManager remoteConfigManager,
                                                      HeaderInterceptor hiveInterceptor) {

        return providers.createImageHttpClient(remoteConfigManager, hiveInterceptor);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        return providers.createLoggingInterceptor();
    }

    public static OkHttpClient provideCachedHttpClient(Application application,
                                                       HttpLoggingInterceptor httpLoggingInterceptor,
                                                       PersistentCookieJar persistentCookieJar,
                                                       HeaderInterceptor hiveInterceptor) {

        return providers.createCachedHttpClient(application, httpLoggingInterceptor,
                persistentCookieJar, hiveInterceptor);
    }

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient,
                                           ApiConverterFactory hiveConverterFactory,
                                           RxErrorCallAdapterFactory adapterFactory) {

        return providers.createRetrofit(okHttpClient, hiveConverterFactory, adapterFactory);
    }
}
