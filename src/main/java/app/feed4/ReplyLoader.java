package app.feed4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.base.ApiTask;
import app.sync2.ApiCallback2;

/**
 * Singleton loader that fetches further replies for the given id.
 */
public final class ReplyLoader extends ApiTask {

    public static ReplyLoader instance = null;

    /**
     * Lazy double-checked creation; instance is not volatile.
     */
    public static ReplyLoader getInstance(){

        if(instance == null){
            synchronized (ReplyLoader.class){
                if(instance == null){
                    instance = new ReplyLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String id, WeakHashMap params, MultipartBody.Part body) {

        final MutableLiveData liveData = new MutableLiveData();

        // Callback id 23 selects how ApiCallback2 handles the result; params are the request body
        // (as the twin loader sends its query params), and the multipart body is not used.
        apiService.loadMoreReplies(id, params).enqueue(new ApiCallback2(23, this, liveData));

        return liveData;
    }
}
