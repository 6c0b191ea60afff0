/*
 * Builds one shared Picasso when the class loads and uses it to load images into an ImageView.
 * Each loader copies its settings from a PicassoRequest. load turns a url into a request with
 * those settings applied, and loadIntoTarget feeds it the stored url and starts loading into the
 * target.
 */
package app.network8;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.i3_2;
import com.squareup.picasso.Picasso.RequestTransformer;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.c0_2;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.i0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.x;
import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

import base.AppContext;
import app.core.BitmapCache;
import app.imageload.PicassoRequest;

/**
 * Image Downloader for URLs to download responses and other assets.
 */
public final class PicassoImageLoader {

    /**
     * This module's picasso instance.
     */
    public static c0_2 picassoInstance = buildPicasso();
    public final int placeholderResId;
    public final Transformation transformation;
    public final Bitmap.Config config;
    public final ImageView target;
    public String url;
    public final int priority;

    public final PicassoUtility$PicassoLoadingCallBacks callbacks;

    public boolean fade = true;

    /**
     * The request's tag must be a PicassoLoadingCallBacks or the cast throws; fade takes
     * getAllowed's value, replacing the default of true.
     */
    public PicassoImageLoader(PicassoRequest model) {
        placeholderResId = model.getResourceId();
        target = model.getTarget();
        url = model.getUrl();
        transformation = model.getTransformation();
        config = model.getConfig();
        callbacks = (PicassoUtility$PicassoLoadingCallBacks) model.getTag();
        priority = model.getPriority();
        fade = model.getAllowed();
    }

    /**
     * Builds and returns the picasso instance.
     *
     * @return the picasso instance.
     */
    /** The shared Picasso built when this class loads. */
    public static c0_2 getPicasso() {
        // Returns the field without building, since the static initializer already ran
        // buildPicasso; if that threw, the class fails to load and this line is never reached.
        return picassoInstance;
    }

    public static c0_2 buildPicasso() {
        if (picassoInstance == null) {
            synchronized (PicassoImageLoader.class) {
                if (picassoInstance == null) {
                    Context context = AppContext.appContext;
                    // AppContext.appContext must be set before this class is first loaded, because
                    // the static field is built here.
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }

                    // Keeps the application context rather than the one read above, since the
                    // static instance lives as long as the process.
                    context = context.getApplicationContext();
                    // Picasso uses OkHttp as its network layer
                    x downloader =
                            new x(AppUtils.buildCachedHttpClient());
                    BitmapCache cache = new BitmapCache(context, 2);
                    RequestTransformer requestTransformer = RequestTransformer.IDENTITY;
                    // The same cache and wrapper go to both the dispatcher and the instance, so
                    // both work from one cache.
                    k0_2 cacheWrapper = new k0_2(cache);
                    k_2 dispatcher = new k_2(context, new f0_2(),
                            c0_2.m, downloader, cache, cacheWrapper);
                    picassoInstance = new c0_2(context, dispatcher, cache, null, requestTransformer, cacheWrapper);
                }
            }
        }
        return picassoInstance;
    }

    /**
     * Builds a request with all the necessary parameters, and can be
     * loaded or pre-fetched.
     *
     * @return the request.
     */
    public final i0_2 load(final String url) {
        i0_2 requestCreator = picassoInstance.e(url);

        // Zero means no placeholder; any other id is set on the request.
        if (placeholderResId != 0) {
            requestCreator.i(placeholderResId);
        }
        if (transformation != null) {
            requestCreator.k(transformation);
        }
        if (config != null) {
            requestCreator.c(config);
        }
        if (fade) {
            requestCreator.d = true;
            requestCreator.a();
        }
        return requestCreator;
    }

    /**
     * Loads the images into the target.
     */
    public final void loadIntoTarget() {
        // An empty url is swapped for a fixed address and stored back into the field, so later
        // calls see it too; a null url throws here.
        if (url.isEmpty()) {
            url = "https://placeholder.example";
        }
        i0_2 requestCreator = load(url);

        requestCreator.f(target, new i3_2(this, 4));
    }


}
