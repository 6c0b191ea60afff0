/*
 * Runs search requests through the inherited apiService and hands results back as LiveData.
 * getInstance keeps one shared source of type 0. runRequest returns its LiveData at once and gives
 * the same object to an ApiCallback queued with the call.
 */
package app.search4;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.base.ApiTask;

import app.net.AppPreferences;

import app.sync2.ApiCallback;

/**
 * Fetches search results from the Server.
 */
public final class SearchDataSource extends ApiTask {

    /**
     * Instance of the SearchDataSource.
     */
    public static SearchDataSource instance;

    /**
     * Only 0 sends a request; any other value yields an empty LiveData.
     */
    public final int type;

    /**
     * Singleton of SearchDataSource.
     *
     * @return the instance of the data source.
     */
    public static SearchDataSource getInstance() {
        if (instance == null) {
            synchronized (SearchDataSource.class) {
                if (instance == null) {
                    instance = new SearchDataSource(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String arg, WeakHashMap requestTag, MultipartBody.Part call) {
        switch (type) {
            case 0: {
                MutableLiveData result = new MutableLiveData();
                // Picks the external search when the stored flag is true; a missing key reads as
                // false, so global search is the default.
                if (((SharedPreferences) io.AnalyticsTracker.getSharedInstance().store).getBoolean("isFuji", false)) {
                    apiService.getExternalSearchResults(arg)
                            .enqueue(new ApiCallback(4, this, requestTag, result));

                } else {

                    apiService.getGlobalSearchResults(arg)
                            .enqueue(new ApiCallback(4, this, requestTag, result));
                }
                return result;
            }
            default:
                return new MutableLiveData();
        }
    }

    /**
     * Instances made here directly are separate from the one getInstance shares.
     */
    public SearchDataSource(int type) {
        this.type = type;
    }
}
