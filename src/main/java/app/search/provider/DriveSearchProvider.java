/*
 * Two lazily created singletons share this class and differ only by mode. The primary (mode 0)
 * makes a network call only in createResult, and the secondary (mode 1) only in createRequest.
 * Each active branch enqueues a call on the inherited restApi with a CallbackHandler bound to this
 * provider and a fresh MutableLiveData, then returns that LiveData at once. The inactive mode
 * returns an empty MutableLiveData that this class never sets.
 */
package app.search.provider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.network.callbacks.CallbackHandler;
import app.share.BaseShareHandler;

import java.util.WeakHashMap;

public final class DriveSearchProvider extends BaseShareHandler {

    public static DriveSearchProvider primaryInstance;
    public static DriveSearchProvider secondaryInstance;

    public final int mode;

    public DriveSearchProvider(int mode) {
        this.mode = mode;
    }

    /**
     * Double-checked locking on the class object; both getters share this lock.
     */
    public static DriveSearchProvider getPrimaryInstance() {
        if (primaryInstance == null) {
            synchronized (DriveSearchProvider.class) {
                if (primaryInstance == null) primaryInstance = new DriveSearchProvider(0);
            }
        }
        return primaryInstance;
    }

    public static DriveSearchProvider getSecondaryInstance() {
        if (secondaryInstance == null) {
            synchronized (DriveSearchProvider.class) {
                if (secondaryInstance == null) secondaryInstance = new DriveSearchProvider(1);
            }
        }
        return secondaryInstance;
    }

    @Override
    public LiveData createRequest(String state, WeakHashMap entries) {
        switch (mode) {
            case 1:
                MutableLiveData holder = new MutableLiveData();
                restApi.getGlobalSearchResultsDropBoxFiles(state).enqueue(new CallbackHandler(this, holder, 16));
                return holder;
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public MutableLiveData createResult(QueryParams source) {
        switch (mode) {
            case 0:
                MutableLiveData holder = new MutableLiveData();
                // Each invocation starts a new call and returns a new LiveData; nothing is cached
                // here.
                restApi.getGlobalSearchResultsGoogleDriveFiles(source).enqueue(new CallbackHandler(this, holder, 17));
                return holder;
            default:
                return new MutableLiveData();
        }
    }
}
