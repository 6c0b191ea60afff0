package app.ui3;

import android.view.View;

import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarEdges;
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import app.feed.model2.KeyValuePair;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

/**
 * One class serves three roles: OkHttp cache hooks (get/put/update), a TransformationCallback for a
 * BottomAppBar, and a PublishSubject emitter. The runtime type of layout decides which methods
 * work. The rest fail on their cast.
 */
public final class AnalyticsReporter implements TransformationCallback {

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

    /** The cache hooks go to OkHttp's own cache, which keeps the entries, the Vary match and the counts. */
    public Response get(Request request) {
        return ((Cache) layout).get$okhttp(request);
    }

    public CacheRequest put(Response response) {
        return ((Cache) layout).put$okhttp(response);
    }

    public void remove(Request request) throws IOException {
        ((Cache) layout).remove$okhttp(request);
    }

    public void update(Response cached, Response network) {
        ((Cache) layout).update$okhttp(cached, network);
    }

    public void trackResponse(CacheStrategy strategy) {
        ((Cache) layout).trackResponse$okhttp(strategy);
    }

    public void trackConditionalCacheHit() {
        ((Cache) layout).trackConditionalCacheHit$okhttp();
    }

    @Override
    public void onTranslationChanged(View floatingActionButton) {
        FloatingActionButton fab = (FloatingActionButton) floatingActionButton;
        BottomAppBar bar = (BottomAppBar) layout;

        // The cradle follows the fab only while A2 is 1.
        if (bar.getFabAnchorMode() == BottomAppBar.FAB_ANCHOR_MODE_CRADLE) {
            // Keep the top edge cutout in line with the fab's translation.
            float translationX = fab.getTranslationX();
            // Invalidates only on a real change to avoid needless redraws.
            if (BottomAppBarEdges.topEdge(bar).getHorizontalOffset() != translationX) {
                BottomAppBarEdges.setHorizontalOffset(BottomAppBarEdges.topEdge(bar), translationX);
                BottomAppBarEdges.shape(bar).invalidateSelf();
            }
            // Upward translation becomes the offset, clamped at zero. A translationY of -12 gives
            // 12, and +5 gives 0.
            float offset = Math.max(0f, -fab.getTranslationY());
            if (BottomAppBarEdges.getCradleVerticalOffset(BottomAppBarEdges.topEdge(bar)) != offset) {
                BottomAppBarTopEdgeTreatment topEdge = BottomAppBarEdges.topEdge(bar);
                if (offset < 0f) {
                    throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
                }
                BottomAppBarEdges.setCradleVerticalOffset(topEdge, offset);
                BottomAppBarEdges.shape(bar).invalidateSelf();
            }
            BottomAppBarEdges.shape(bar).setInterpolation(fab.getVisibility() == View.VISIBLE ? fab.getScaleY() : 0f);
        }
    }

    @Override
    public void onScaleChanged(View floatingActionButton) {
        FloatingActionButton fab = (FloatingActionButton) floatingActionButton;
        BottomAppBar bar = (BottomAppBar) layout;
        // Same rule as in onTranslationChanged: the scale is passed only when the fab is visible
        // and A2 is 1, otherwise 0.
        BottomAppBarEdges.shape(bar).setInterpolation(fab.getVisibility() == View.VISIBLE && bar.getFabAnchorMode() == BottomAppBar.FAB_ANCHOR_MODE_CRADLE ? fab.getScaleY() : 0f);
    }
}
