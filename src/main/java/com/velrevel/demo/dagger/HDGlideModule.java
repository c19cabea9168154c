/*
 * Configures Glide for the app. applyOptions shrinks the memory cache and bitmap pool to half of
 * the sizes Glide would pick for this device. registerComponents sends network image loads through
 * the app's shared OkHttpClient. Both run during Glide's initialization, and the second needs the
 * application context to be App so it can reach the dependency component.
 */
package com.velrevel.demo.dagger;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.velrevel.demo.App;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Glide module
 */
@GlideModule
public class HDGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int memoryCacheSize;
        int bitmapPoolSize;
        // The calculator works out Glide's default cache and pool sizes, in bytes, for this
        // device.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        memoryCacheSize = calculator.getMemoryCacheSize();
        bitmapPoolSize = calculator.getBitmapPoolSize();
        Timber.d("Memory cache size %d", memoryCacheSize);
        Timber.d("Bitmap pool size %d", bitmapPoolSize);
        // Use half of the calculated default sizes
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize / 2));
        // Integer division truncates, so a calculated pool of 25,165,825 bytes becomes 12,582,912.
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize / 2));
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The cast throws ClassCastException if the application is not App.
        OkHttpClient okHttpClient = ((App) context.getApplicationContext()).getAppComponent().getRestClient();
        // replace, not append, so the OkHttp loader takes the place of the default GlideUrl
        // loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Disables the scan for Glide modules declared in the manifest.
        return false;
    }
}
