/*
 * Builds a c0_2 from default parts and keeps only the application context. Each a() call makes a
 * new cache, executor, stats and dispatcher, so two built instances share none of them.
 */
package com.squareup.picasso;

import android.content.Context;

/** Builds a c0_2 with Picasso's defaults, as Picasso.Builder does. */
public class y_2 {

    private final Context context;

    public y_2(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.context = context.getApplicationContext();
    }

    /** build() */
    public c0_2 a() {
        Downloader downloader = new OkHttp3Downloader(context);
        Cache cache = new LruCache(context);
        f0_2 service = new f0_2();
        // Stats wraps the cache and the dispatcher takes both, which fixes this order of creation.
        k0_2 stats = new k0_2(cache);
        k_2 dispatcher = new k_2(context, service, c0_2.m, downloader, cache, stats);
        return new c0_2(context, dispatcher, cache, null, Picasso.RequestTransformer.IDENTITY, stats);
    }
}
