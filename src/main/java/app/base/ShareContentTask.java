package app.base;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.h0_2;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import app.sync2.ApiCallback;

/**
 * Process-wide singleton that posts shared content; each call returns a fresh result holder.
 */
public final class ShareContentTask extends ApiTask {

    public static ShareContentTask instance;

    /**
     * Double-checked lazy init. The field is not volatile, so another thread may see the object
     * before it is fully built.
     */
    public static ShareContentTask getInstance() {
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
    public d0_2 runRequest(String url, WeakHashMap param,
                           MultipartBody.Part body) {
        h0_2 returnResult = new h0_2();

        // The url and body are ignored; only param is sent.
        apiService.shareContent(param).enqueue(new ApiCallback(this, returnResult, 5));

        return returnResult;
    }
}
