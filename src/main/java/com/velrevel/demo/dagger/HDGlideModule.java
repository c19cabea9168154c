package com.velrevel.demo.dagger;

import android.content.Context;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.velrevel.demo.App;

import java.io.InputStream;

import l2.a_2;

import x1.j_2;

import x8.x_2;

import y1.g_2;
import y1.i_2;

/**
 * Glide module
 */
public class HDGlideModule extends a_2 {

    /**
     * Scales Glide's computed default cache sizes before Glide is built, so it runs before any
     * image load.
     */
    @Override
    public void a(Context context, e_2 builder) {
        int memoryCacheSize;
        int bitmapPoolSize;
        i_2 calculator = new i_2.a_2(context).a();
        memoryCacheSize = calculator.d();
        bitmapPoolSize = calculator.b();
        x9.a_2.d("Memory cache size %d", memoryCacheSize);
        x9.a_2.d("Bitmap pool size %d", bitmapPoolSize);
        // Use half of the calculated default sizes
        builder.c(new g_2(memoryCacheSize / 2));
        builder.b(new j_2(bitmapPoolSize / 2));
    }


    @Override
    public void b(Context context, d_2 glide, com.bumptech.glide.i_2 registry) {
        // Reuses the app's shared OkHttp client so image requests get the same interceptors and
        // connection pool; the application context must be App.
        x_2 okHttpClient = ((App) context.getApplicationContext()).getAppComponent().getOkHttpClient();
        // Replaces Glide's default URL loader so network images go through OkHttp.
        registry.r(b2.g_2.class, InputStream.class, new b_2.a_2(okHttpClient));
    }

    @Override
    public boolean c() {
        // Returning false skips manifest module parsing, so this module is the only configuration
        // source.
        return false;
    }
}
