/*
 * Provides one lazily created loader that fetches further replies: createResult() moves the id out
 * of the query parameters into its own argument and enqueues loadMoreReplies.
 */
package app.feed.loader;

import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.network.callbacks.CallbackHandler;
import app.share.BaseShareHandler;

public final class LoadMoreRepliesLoader extends BaseShareHandler {
    public static LoadMoreRepliesLoader loadMoreInstance;

    public LoadMoreRepliesLoader() {
    }

    public static LoadMoreRepliesLoader getLoadMoreInstance() {
        if (loadMoreInstance == null) {
            synchronized (LoadMoreRepliesLoader.class) {
                if (loadMoreInstance == null) {
                    loadMoreInstance = new LoadMoreRepliesLoader();
                }
            }
        }
        return loadMoreInstance;
    }

    @Override
    public final MutableLiveData createResult(QueryParams queryParams) {
        String id = queryParams.getId();
        // Clears the id on the caller's QueryParams object, so reusing it for another page needs
        // the id set again.
        queryParams.setId(null);
        MutableLiveData resultObj = new MutableLiveData();
        restApi.loadMoreReplies(id, queryParams).enqueue(new CallbackHandler(this, resultObj, 21));
        return resultObj;
    }
}
