/*
 * Creates a mode-0 primary singleton and a mode-1 secondary singleton; createResult makes a
 * network call only for mode 0 and createRequest only for mode 1. Each active branch enqueues a
 * restApi call with a CallbackHandler bound to this provider and a fresh MutableLiveData, and
 * returns that LiveData at once so observers receive the result later. The inactive mode returns
 * an empty LiveData that this class never sets. It follows the same pattern as
 * DriveSearchProvider.
 */
package app.search.provider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.network.callbacks.CallbackHandler;
import app.share.BaseShareHandler;

import java.util.WeakHashMap;

public final class SearchFilesProvider extends BaseShareHandler {

    public static SearchFilesProvider primaryInstance;
    public static SearchFilesProvider secondaryInstance;

    public final int mode;

    public SearchFilesProvider(int mode) {
        this.mode = mode;
    }

    public static SearchFilesProvider getPrimaryInstance() {
        if (primaryInstance == null) {
            synchronized (SearchFilesProvider.class) {
                if (primaryInstance == null) primaryInstance = new SearchFilesProvider(0);
            }
        }
        return primaryInstance;
    }

    public static SearchFilesProvider getSecondaryInstance() {
        if (secondaryInstance == null) {
            synchronized (DriveSearchProvider.class) {
                if (secondaryInstance == null) secondaryInstance = new SearchFilesProvider(1);
            }
        }
        return secondaryInstance;
    }
    @Override
    public LiveData createRequest(String tag, WeakHashMap entries) {
        switch (mode) {
            case 1:
                MutableLiveData holder = new MutableLiveData();
                restApi.getGlobalSearchResultsCrmFiles(tag).enqueue(new CallbackHandler(this, holder, 15));
                return holder;
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Each invocation makes a new LiveData and a new network call; results are not cached here.
     */
    @Override
    public MutableLiveData createResult(QueryParams source) {
        switch (mode) {
            case 0:
                MutableLiveData holder = new MutableLiveData();
                restApi.getGlobalSearchResultsBoxFiles(source).enqueue(new CallbackHandler(this, holder, 14));
                return holder;
            default:
                return new MutableLiveData();
        }
    }
}
