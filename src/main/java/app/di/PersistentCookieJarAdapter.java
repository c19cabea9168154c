/*
 * PersistentCookieJar that, after the parent has handled a response's cookies, also writes the
 * whole batch straight to its SharedPreferences persistor.
 */
package app.di;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class PersistentCookieJarAdapter extends PersistentCookieJar {

    public final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJarAdapter(SharedPrefsCookiePersistor cookiePersistor, SetCookieCache cookieCache) {
        // The parent takes the cache first and the persistor second; the persistor is also kept in
        // a field for saveFromResponse.
        super(cookieCache, cookiePersistor);

        this.persistor = cookiePersistor;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        super.saveFromResponse(url, cookies);

        // Runs after super, so this write happens only once the parent has updated its cache.
        this.persistor.saveAll(cookies);
    }
}
