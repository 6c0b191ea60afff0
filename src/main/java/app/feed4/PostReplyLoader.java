/*
 * Lazily created shared task that enqueues apiService.postFeedComment_Reply for a feed id and the
 * params' request id, returning the LiveData that ApiCallback fills. The params also go to the
 * callback; the multipart body is not used.
 */
package app.feed4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.base.ApiTask;
import app.sync2.ApiCallback;

public final class PostReplyLoader extends ApiTask {

    public static PostReplyLoader instance = null;

    /**
     * Same double-checked lazy creation as the other loaders: the lock is taken only while the
     * instance is still null.
     */
    public static PostReplyLoader getInstance(){

        if(instance == null){
            synchronized (PostReplyLoader.class){
                if(instance == null){
                    instance = new PostReplyLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String id, WeakHashMap params, MultipartBody.Part body) {

        // ApiCallback kind 7 posts the outcome through a MutableLiveData.
        final androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();

        // "requestId" must be an Integer: another type makes the cast throw ClassCastException,
        // and a missing key passes null to the service.
        apiService.postFeedComment_Reply(id, (Integer) params.get("requestId")).enqueue(new ApiCallback(7, this, params, liveData));

        return liveData;
    }
}
