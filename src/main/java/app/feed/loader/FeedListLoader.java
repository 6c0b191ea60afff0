/*
 * Provides one lazily created feed-list loader whose createResult() enqueues the feedList request
 * and returns a MutableLiveData at once; the CallbackHandler fills it when the call completes.
 */
package app.feed.loader;

import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.network.callbacks.CallbackHandler;
import app.share.BaseShareHandler;

import java.util.ArrayList;

public final class FeedListLoader extends BaseShareHandler {
    public static FeedListLoader feedListInstance;
    public ArrayList cachedItems;

    public FeedListLoader() {
    }

    public static FeedListLoader getFeedListInstance() {
        if (feedListInstance == null) {
            // Rechecked under the lock so that concurrent first callers share one instance.
            synchronized (FeedListLoader.class) {
                if (feedListInstance == null) {
                    feedListInstance = new FeedListLoader();
                }
            }
        }
        return feedListInstance;
    }

    @Override
    public final MutableLiveData createResult(QueryParams queryParams) {
        MutableLiveData resultObj = new MutableLiveData();
        restApi.feedList(queryParams).enqueue(new CallbackHandler(this, resultObj, 22));
        return resultObj;
    }
}
