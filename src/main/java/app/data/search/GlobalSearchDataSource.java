/*
 * Lazily created singleton that starts a global search request and returns LiveData for its
 * result. getInstance always builds variant 0, which enqueues the call on restApi inherited from
 * BaseShareHandler and hands the params and the LiveData to an ApiCallback. Any other variant
 * returns a LiveData that nothing here ever sets.
 */
package app.data.search;

import androidx.lifecycle.MutableLiveData;

import app.api.QueryParams;
import app.share.BaseShareHandler;
import app.sync2.ApiCallback;

public final class GlobalSearchDataSource extends BaseShareHandler {

    public static GlobalSearchDataSource instance;
    public final int variant;

    public static GlobalSearchDataSource getInstance() {
        if (instance == null) {
            synchronized (GlobalSearchDataSource.class) {
                if (instance == null) {
                    instance = new GlobalSearchDataSource(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final MutableLiveData createResult(QueryParams params) {
        switch (variant) {
            case 0: {
                // The LiveData is returned at once, before the asynchronous call completes, so it
                // starts with no value.
                MutableLiveData result = new MutableLiveData();
                restApi.getGlobalSearchResults(params).enqueue(new ApiCallback(11, this, params, result));
                return result;
            }
            default:
                return new MutableLiveData();
        }
    }

    public GlobalSearchDataSource(int variant) {
        this.variant = variant;
    }
}
