/*
 * Lazily created shared task that enqueues apiService.feed with the params map and returns a
 * LiveData that ApiCallback2, kind 24, fills later; the id and the multipart body are not used.
 */
package app.feed4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.base.ApiTask;
import app.sync2.ApiCallback2;

public final class FeedLoader extends ApiTask {

    public static FeedLoader instance = null;

    public ArrayList items;

    /**
     * Callers share one instance, so the items field is shared by every caller too.
     */
    public static FeedLoader getInstance(){

        if(instance == null){
            synchronized (FeedLoader.class){
                if(instance == null){
                    instance = new FeedLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String id, WeakHashMap params, MultipartBody.Part body) {

        final MutableLiveData liveData = new MutableLiveData();

        // The LiveData is returned empty and gets a value only when the callback runs.
        apiService.feed(params).enqueue(new ApiCallback2(24, this, liveData));

        return liveData;
    }
}
