package app.di;

import java.io.IOException;

import app.core.NetworkStore;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the device id from {@link NetworkStore} to every request as the "Device-Id" header, so the
 * backend can tell the app's installations apart.
 */
public final class HeaderInterceptor implements Interceptor {

    public static final String DEVICE_ID_HEADER = "Device-Id";

    public final NetworkStore networkStore;

    public HeaderInterceptor(NetworkStore networkStore) {
        this.networkStore = networkStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing Device-Id instead of adding a second one. The id is read
        // on every request, so a new id applies from the next call. A null id makes OkHttp throw.
        return chain.proceed(chain.request().newBuilder()
                .header(DEVICE_ID_HEADER, networkStore.getDeviceId())
                .build());
    }
}
