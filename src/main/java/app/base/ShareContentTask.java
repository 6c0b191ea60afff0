/*
 * Singleton task that sends the param map through apiService.shareContent. It returns the LiveData
 * that it passes to an ApiCallback. The url and body arguments are ignored.
 */
package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.sync2.ApiCallback;

public final class ShareContentTask extends ApiTask {

    public static ShareContentTask instance;

    public static ShareContentTask getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ShareContentTask.class) {
                if (instance == null) {
                    instance = new ShareContentTask();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData runRequest(String url, WeakHashMap param,
                           MultipartBody.Part body) {
        MutableLiveData returnResult = new MutableLiveData();

        apiService.shareContent(param).enqueue(new ApiCallback(this, returnResult, 5));

        return returnResult;
    }
}
