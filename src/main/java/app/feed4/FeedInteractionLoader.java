/*
 * Lazily created shared task that, for a feed item id, enqueues apiService.interactWithFeed and
 * returns a LiveData that ApiCallback, kind 8, fills later. The params map goes to the callback,
 * and the multipart body is not used.
 */
package app.feed4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.base.ApiTask;
import app.sync2.ApiCallback;
import util.DrawableUtils;

public final class FeedInteractionLoader extends ApiTask {

    public static FeedInteractionLoader instance = null;

    public FeedInteractionLoader() {
        // The component returned by builder.e() injects this instance inside the constructor, so
        // injected fields are set before getInstance hands it out.
        com.google.firebase.database.logging.c_2 builder = DrawableUtils.componentBuilder();
        builder.s = new retrofit2.a_2();
        builder.e().inject(this);
    }

    public static FeedInteractionLoader getInstance(){

        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if(instance == null){
            synchronized (FeedInteractionLoader.class){
                if(instance == null){
                    instance = new FeedInteractionLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String id, WeakHashMap params, MultipartBody.Part body) {

        final MutableLiveData liveData = new MutableLiveData();

        // enqueue returns at once, so the returned LiveData holds no value until the callback
        // posts one.
        apiService.interactWithFeed(id).enqueue(new ApiCallback(8, this, params, liveData));

        return liveData;
    }
}
