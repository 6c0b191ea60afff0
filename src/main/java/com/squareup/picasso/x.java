package com.squareup.picasso;

import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads images through the app's OkHttp client. */
public final class x implements Downloader {

    private final OkHttp3Downloader delegate;

    public x(OkHttpClient client) {
        this.delegate = new OkHttp3Downloader(client);
    }

    /** Downloads through a client of its own that caches in the app's cache folder. */
    public x(android.content.Context context) {
        this.delegate = new OkHttp3Downloader(context);
    }

    @Override
    public Response load(Request request) throws IOException {
        return delegate.load(request);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }
}
