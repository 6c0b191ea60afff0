/*
 * Singleton task that requests a feed, sending the whole request map to apiService.feed and
 * returning a new LiveData per call.
 */
package app.loader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.model.feed.FeedSummary;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.sync2.ApiCallback;

import app.base.ApiTask;

public final class FeedListLoader extends ApiTask {
    public static FeedListLoader instance;

    public FeedSummary feed;

    public static FeedListLoader getInstance() {
        if (instance == null) {
            synchronized (FeedListLoader.class) {
                if (instance == null) {
                    instance = new FeedListLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String str, WeakHashMap weakHashMap, MultipartBody.Part extra) {
        MutableLiveData liveData = new MutableLiveData();
        // The callback gets tag 2, this task, the request map and the LiveData; enqueue does not
        // wait, so the LiveData returned is still empty.
        this.apiService.feed(weakHashMap).enqueue(new ApiCallback(2, this, weakHashMap, liveData));
        return liveData;
    }
}
