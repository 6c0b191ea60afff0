/*
 * Copies the options of a PicassoRequest into final fields, builds a Picasso request from them and
 * loads the image into the request's target view. Every instance shares one static c0_2 instance,
 * built once by createPicasso from the application context, an OkHttp downloader and a
 * BitmapCache. createRequest applies the placeholder, transformation, bitmap config and fade flag
 * only when each is set. loadIntoImageView then runs that request with a callback built from this
 * loader.
 */
package app.network6;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.i3_2;
import com.squareup.picasso.k_2;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.f0_2;
import com.squareup.picasso.i0_2;
import com.squareup.picasso.k0_2;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.c0_2;
import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

import base.AppContext;
import app.core.BitmapCache;
import app.imageload.PicassoRequest;
import com.squareup.picasso.Picasso.RequestTransformer;
import util.AppUtils;

public final class PicassoImageLoader {

    /**
     * This is set when the class initializes, so AppContext.context must already be set before the
     * class is first used; otherwise createPicasso throws and class initialization fails.
     */
    public static c0_2 picasso = createPicasso();
    public final int placeholderResId;
    public final ImageView imageView;
    public final String imageUrl;
    public final Transformation transformation;
    public final Bitmap.Config bitmapConfig;
    public final int errorResId;
    public final PicassoUtility$PicassoLoadingCallBacks callbacks;
    public boolean fadeIn = true;
    /**
     * Takes a snapshot of the request. errorResId is read from getPriority and callbacks from the
     * tag, which must be a PicassoUtility$PicassoLoadingCallBacks or null, or the cast throws
     * ClassCastException.
     */
    public PicassoImageLoader(PicassoRequest picassoRequest2) {
        placeholderResId = picassoRequest2.getResourceId();
        imageView = picassoRequest2.getTarget();
        imageUrl = picassoRequest2.getUrl();
        transformation = picassoRequest2.getTransformation();
        bitmapConfig = picassoRequest2.getConfig();
        errorResId = picassoRequest2.getPriority();
        callbacks = (PicassoUtility$PicassoLoadingCallBacks)
                picassoRequest2.getTag();
        fadeIn = picassoRequest2.getAllowed();
    }

    /**
     * Creates the instance lazily with double-checked locking on the class. The application
     * context is used so that the shared instance does not keep an Activity alive.
     */
    public static c0_2 createPicasso() {
        if (picasso == null) {
            synchronized (PicassoImageLoader.class) {
                if (picasso == null) {
                    Context context_ = AppContext.context;
                    if (context_ == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    context_ = context_.getApplicationContext();
                    OkHttp3Downloader downloader = new OkHttp3Downloader(AppUtils.createOkHttpClient());
                    BitmapCache cache = new BitmapCache(context_, 2);
                    f0_2 executorService = new f0_2();
                    RequestTransformer empty = Picasso.RequestTransformer.IDENTITY;
                    k0_2 stats = new k0_2(cache);
                    k_2 dispatcher = new k_2(context_, executorService, c0_2.m, downloader, cache, stats);
                    picasso = new c0_2(context_, dispatcher, cache, null, empty, stats);
                }
            }
        }
        return picasso;
    }
    /**
     * A zero placeholder, a null transformation or a null config each leave that option unset on
     * the request.
     */
    public i0_2 createRequest(String str) {
        i0_2 requestCreator = picasso.e(str);

        int i = this.placeholderResId;
        if (i != 0) {
            requestCreator.i(i);
        }
        Transformation transformation = this.transformation;
        if (transformation != null) {
            requestCreator.k(transformation);
        }
        Bitmap.Config config = this.bitmapConfig;
        if (config != null) {
            requestCreator.c(config);
        }
        if (fadeIn) {
            requestCreator.d = true;
            requestCreator.a();
        }
        return requestCreator;
    }

    public void loadIntoImageView() {
        i0_2 requestCreator = createRequest(this.imageUrl);
        i3_2 callback = new i3_2(this, 8);
        requestCreator.f(imageView, callback);
    }
}
