package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.sync2.ApiCallback;

/**
 * Singleton that posts a feed comment; each call gets its own result holder.
 */
public final class PostCommentTask extends ApiTask {

    public static PostCommentTask instance;

    public static PostCommentTask getInstance() {
        if (instance == null) {
            synchronized (PostCommentTask.class) {
                if (instance == null) {
                    instance = new PostCommentTask();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData runRequest(String url, WeakHashMap param,
                           MultipartBody.Part body) {
        MutableLiveData returnResult = new MutableLiveData();

        // Throws ClassCastException if "requestNo" is not an Integer; an absent key passes null on
        // as the request number.
        // url holds the comment's JSON body text; the reply is read as the typed post result.
        okhttp3.RequestBody data = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), url);
        retrofit2.Call call = apiService.postFeedComment(data, (Integer) param.get("requestNo"));
        call.enqueue(new ApiCallback(6, this, param, returnResult));

        return returnResult;
    }
}
