/*
 * Singleton task that uploads one multipart part through apiService. Each call creates a fresh
 * LiveData, stores it in pendingResult and returns it. The url argument is ignored, and param is
 * passed on to the ApiCallback2.
 */
package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.sync2.ApiCallback2;

import app.listing4.ErrorHandler;

public final class UploadFilesTask extends ApiTask {

    public static UploadFilesTask instance;
    /**
     * This field is replaced on every runRequest, so only the most recent request's LiveData is
     * held here.
     */
    public MutableLiveData pendingResult = null;

    public static UploadFilesTask getInstance() {
        if (instance == null) {
            synchronized (UploadFilesTask.class) {
                if (instance == null) {
                    instance = new UploadFilesTask();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData runRequest(String url, WeakHashMap param,
                           MultipartBody.Part body) {
        // RxJavaPlugins holds one error handler for the whole process. Each call therefore
        // replaces whatever handler was installed before, including one set by other code.
        RxJavaPlugins.setErrorHandler(new ErrorHandler(this, 9));
        pendingResult = new MutableLiveData();
        // The reply is the typed upload result; the shared callback reads it as such.
        retrofit2.Call call = apiService.uploadFilesMultipart(body);
        call.enqueue(new ApiCallback2(20, this, param));
        return pendingResult;
    }

}
