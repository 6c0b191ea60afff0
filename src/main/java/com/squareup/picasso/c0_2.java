package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

/** A Picasso put together from its parts, as Picasso.Builder.build() does. */
public class c0_2 extends Picasso {

    /** The main-thread handler Picasso delivers results on. */
    public static final Handler m = Picasso.HANDLER;

    public c0_2(Context context, k_2 dispatcher, Cache cache, Picasso.Listener listener,
                Picasso.RequestTransformer requestTransformer, k0_2 stats) {
        super(context, dispatcher, cache, listener, requestTransformer, null, stats, null, false, false);
    }

    /** Starts a request for the image at path, as load(String) does. */
    public i0_2 e(String path) {
        if (path == null) {
            return new i0_2(this, null);
        }
        if (path.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new i0_2(this, Uri.parse(path));
    }
}
