/*
 * Lazily created singleton task that starts an asynchronous attachment file search through
 * apiService and returns a LiveData for the result. getInstance always builds it with requestType
 * 0, the only type that sends a request.
 */
package app.loader;

import util.AppUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import sync.ApiResultCallback;

import app.base.ApiTask;

public final class AttachmentSearchLoader extends ApiTask {
    public static AttachmentSearchLoader instance;
    public final int requestType;

    public static AttachmentSearchLoader getInstance() {
        if (instance == null) {
            synchronized (AttachmentSearchLoader.class) {
                if (instance == null) {
                    instance = new AttachmentSearchLoader(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData runRequest(String str, WeakHashMap weakHashMap, MultipartBody.Part extra) {
        // Any requestType other than 0 returns an empty MutableLiveData and makes no call.
        switch (this.requestType) {
            case 0:
                MutableLiveData liveData = new MutableLiveData();
                WeakHashMap<String, String> weakHashMap2 = new WeakHashMap<>();
                if (weakHashMap.containsKey("siteId") && AppUtils.isValidText((String) weakHashMap.get("siteId"))) {
                    weakHashMap2.put("siteId", (String) weakHashMap.get("siteId"));
                }
                // Each call gets its own LiveData, given to the callback together with this task;
                // enqueue returns at once, so the caller receives the LiveData before any
                // response.
                this.apiService.getSearchFilesAttachement(weakHashMap).enqueue(new ApiResultCallback(9, this, liveData));
                return liveData;
            default:
                return new MutableLiveData();
        }
    }

    public AttachmentSearchLoader(int i) {
        this.requestType = i;
    }
}
