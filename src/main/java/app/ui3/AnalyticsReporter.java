package app.ui3;

import android.view.View;

import androidx.emoji2.text.r_2;

import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Objects;

import app.diskcache.DiskCacheEditor;
import app.feed.model2.KeyValuePair;
import app.stream.CacheSnapshot;
import app.stream.CacheStrategy;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.e_2;
import okhttp3.f;
import okhttp3.f0_2;
import okhttp3.k0_2;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.InternalCache;

import okio.ByteString;

import http.HttpHeaders;

import lists.ListUtils;

import okhttp3.internal.Util;

/**
 * One class serves three roles: an OkHttp InternalCache, a TransformationCallback for a
 * BottomAppBar, and a PublishSubject emitter. The runtime type of layout decides which methods
 * work. The rest fail on their cast.
 */
public final class AnalyticsReporter implements InternalCache, TransformationCallback {

    public final Object layout;
    
    public AnalyticsReporter(Object layout) {
        this.layout = layout;
    }

    public static AnalyticsReporter instance;

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) instance = new AnalyticsReporter();
            }
        }
        return instance;
    }

    public AnalyticsReporter() {
        this.layout = PublishSubject.create();
    }

    /**
     * Works only for the no-argument constructor, where layout is a PublishSubject.
     */
    public void emit(KeyValuePair newPair) {
        PublishSubject<KeyValuePair> pairs = (PublishSubject<KeyValuePair>) layout;
        pairs.onNext(newPair);
    }

    /**
     * Publishes a site membership change (a key/value pair: site id and action) to the screens
     * subscribed to getSubject. Works only for the no-argument constructor.
     */
    public void report(Object event) {
        ((PublishSubject<Object>) layout).onNext(event);
    }

    /** The stream of membership changes; only for the no-argument constructor. */
    public PublishSubject<Object> getSubject() {
        return (PublishSubject<Object>) layout;
    }

    @Override
    public Response get(Request request) {
        Cache cache = (Cache) layout;
        // The key is the MD5 of the request URL, derived the same way as in put, so reads and
        // writes reach the same entry.
        String key = ByteString.f(request.a.i).e("MD5").h();
        CacheSnapshot snapshot;
        try {
            // A null snapshot means no entry. A read failure is treated the same way, as a miss.
            snapshot = cache.s.get(key);
            if (snapshot == null) {
                return null;
            }
        } catch (IOException e) {
            // Give up because the cache cannot be read.
            return null;
        }

        try {
            // Rebuilds the stored request and response from the entry. The body is read from the
            // snapshot through e_2.
            f entry = new f(snapshot.sources[0]);
            Headers responseHeaders = entry.g;
            Headers varyHeaders = entry.b;
            String method = entry.c;
            String url = entry.a;
            String contentType = responseHeaders.c("Content-Type");
            String contentLength = responseHeaders.c("Content-Length");
            f0_2 requestBuilder = new f0_2();
            requestBuilder.f(url);
            requestBuilder.c(method, null);
            requestBuilder.c = varyHeaders.e();
            Request cacheRequest = requestBuilder.a();
            k0_2 responseBuilder = new k0_2();
            responseBuilder.a = cacheRequest;
            responseBuilder.b = entry.d;
            responseBuilder.c = entry.e;
            responseBuilder.d = entry.f;
            responseBuilder.f = responseHeaders.e();
            responseBuilder.g = new e_2(snapshot, contentType, contentLength);
            responseBuilder.e = entry.h;
            responseBuilder.k = entry.i;
            responseBuilder.l = entry.j;
            Response response = responseBuilder.a();

            // An entry is served only if the URL, the method and every header named by Vary all
            // match. Objects.equals treats a header absent on both sides as a match. A rejected
            // response's body is closed so the snapshot is not left open.
            if (!url.equals(request.a.i) || !method.equals(request.b)
                    || !HttpHeaders.varyFields(
                    response.Z).stream().allMatch(s -> Objects.equals(varyHeaders.j(s),
                    request.c.j(s)))) {
                Util.closeQuietly(response.f0);
                return null;
            }

            return response;
        } catch (IOException e) {
            // No response owns the snapshot yet, so it is closed here.
            Util.closeQuietly(snapshot);
            return null;
        }
    }

    @Override
    public CacheRequest put(Response response) {
        Cache cache = (Cache) layout;
        String requestMethod = response.f.b;
        Request request = response.f;
        // Methods that invalidate the cache drop the stored entry for this request and store
        // nothing. A failed removal goes unreported.
        if (ListUtils.invalidatesCache(requestMethod)) {
            try {
                cache.b(request);
            } catch (IOException ignored) {
                // Failure to remove the entry is ignored.
            }
            return null;
        }
        if (!requestMethod.equals("GET")) {
            // Only GET responses are cached.
            return null;
        }

        // Vary: * means the response cannot be matched on headers, so it is never stored.
        if (HttpHeaders.varyFields(response.Z).contains("*")) {
            return null;
        }

        f entry = new f(response);
        DiskCacheEditor editor = null;
        try {
            editor = cache.s.edit(
                    -1L, ByteString.f(request.a.i).e("MD5").h());
            // A null editor means nothing is written and the response is not cached.
            if (editor == null) {
                return null;
            }
            entry.c(editor);

            // The editor is not committed here. It is handed over together with the cache in the
            // returned request.
            return new r_2(cache, editor);
        } catch (IOException e) {
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
            return null;
        }
    }

    @Override
    public void remove(Request request) throws IOException {
        Cache cache = (Cache) layout;
        cache.b(request);
    }

    @Override
    public void update(Response cached, Response network) {
        f entry = new f(network);
        CacheSnapshot snapshot = ((e_2) cached.f0).f;
        DiskCacheEditor editor = null;
        try {
            editor = snapshot.cache.edit(snapshot.sequenceNumber, snapshot.key);
            if (editor != null) {
                entry.c(editor);
                editor.commit();
            }
        } catch (IOException e) {
            try {
                if (editor != null) {
                    editor.abort();
                }
            } catch (IOException ignored) {
            }
        }

    }

    @Override
    public void trackResponse(CacheStrategy strategy) {
        synchronized (layout) {
            if (strategy.networkRequest == null) {
                Response cacheResponse = strategy.cacheResponse;
            }
        }
    }

    @Override
    public void trackConditionalCacheHit() {
        synchronized (layout) {
        }
    }

    @Override
    public void onTranslationChanged(View floatingActionButton) {
        FloatingActionButton fab = (FloatingActionButton) floatingActionButton;
        BottomAppBar bar = (BottomAppBar) layout;

        // The cradle follows the fab only while A2 is 1.
        if (bar.A2 == 1) {
            // Keep the top edge cutout in line with the fab's translation.
            float translationX = fab.getTranslationX();
            // Invalidates only on a real change to avoid needless redraws.
            if (BottomAppBar.w(bar).f0 != translationX) {
                BottomAppBar.w(bar).f0 = translationX;
                bar.v2.invalidateSelf();
            }
            // Upward translation becomes the offset, clamped at zero. A translationY of -12 gives
            // 12, and +5 gives 0.
            float offset = Math.max(0f, -fab.getTranslationY());
            if (BottomAppBar.w(bar).Z != offset) {
                BottomAppBarTopEdgeTreatment topEdge = BottomAppBar.w(bar);
                if (offset < 0f) {
                    throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
                }
                topEdge.Z = offset;
                bar.v2.invalidateSelf();
            }
            bar.v2.n(fab.getVisibility() == View.VISIBLE ? fab.getScaleY() : 0f);
        }
    }

    @Override
    public void onScaleChanged(View floatingActionButton) {
        FloatingActionButton fab = (FloatingActionButton) floatingActionButton;
        BottomAppBar bar = (BottomAppBar) layout;
        // Same rule as in onTranslationChanged: the scale is passed only when the fab is visible
        // and A2 is 1, otherwise 0.
        bar.v2.n(fab.getVisibility() == View.VISIBLE && bar.A2 == 1 ? fab.getScaleY() : 0f);
    }
}
