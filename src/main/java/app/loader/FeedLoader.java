/*
 * Task, shared through a lazily built singleton of request type 0, that sends an interaction
 * request built from the string argument and returns a LiveData for its result; the constructor
 * injects every type except 1.
 */
package app.loader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import util.DrawableUtils;

import app.sync2.ApiCallback;

import app.base.ApiTask;

import com.google.firebase.database.logging.c_2;

public final class FeedLoader extends ApiTask {
    public final int requestType;
    public static FeedLoader instance;

    public FeedLoader(int i) {
        this.requestType = i;
        // Request type 1 skips dependency injection
        if (i != 1) {
            c_2 builder = DrawableUtils.componentBuilder();
            builder.s = new retrofit2.a_2();
            builder.e().inject(this);
        }
    }

    public static FeedLoader getInstance() {
        if (instance == null) {
            synchronized (FeedLoader.class) {
                if (instance == null) {
                    // The singleton uses type 0, so it is injected and is the type that issues a
                    // request.
                    instance = new FeedLoader(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String str, WeakHashMap weakHashMap, MultipartBody.Part extra) {
        switch (this.requestType) {
            case 0:
                MutableLiveData liveData = new MutableLiveData();
                // Only str is sent; the map goes to the callback with tag 1, not to the server.
                // Any other request type returns an empty LiveData.
                this.apiService.interactWithFeed(str).enqueue(new ApiCallback(1, this, weakHashMap, liveData));
                return liveData;
            default:
                return new MutableLiveData();
        }
    }
}
