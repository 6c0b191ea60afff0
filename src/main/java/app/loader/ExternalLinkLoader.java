/*
 * Singleton task that requests external link data from the URL under apiUrl, choosing between two
 * endpoints by flags in the same map.
 */
package app.loader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import sync.ApiResultCallback;

import app.base.ApiTask;

public final class ExternalLinkLoader extends ApiTask {
    public static ExternalLinkLoader instance;

    /**
     * Every runRequest call returns this same LiveData instance.
     */
    public final MutableLiveData liveData = new MutableLiveData();

    public static ExternalLinkLoader getInstance() {
        if (instance == null) {
            synchronized (ExternalLinkLoader.class) {
                if (instance == null) {
                    instance = new ExternalLinkLoader();
                }
            }
        }
        return instance;
    }

    /**
     * If vbrickApi or microsoftstream is present and true, only apiUrl goes to
     * getExternalLinkDataVbrick; otherwise the whole map goes to getExternalLinkData. Flag values,
     * when present, must be non-null Boolean. Example: a map with microsoftstream true takes the
     * first path.
     */
    @Override
    public final LiveData runRequest(String str, WeakHashMap weakHashMap, MultipartBody.Part extra) {
        ((weakHashMap.containsKey("vbrickApi") && ((Boolean) weakHashMap.get("vbrickApi")).booleanValue()) || (weakHashMap.containsKey("microsoftstream") && ((Boolean) weakHashMap.get("microsoftstream")).booleanValue())
                ? this.apiService.getExternalLinkDataVbrick((String) weakHashMap.get("apiUrl"))
                : this.apiService.getExternalLinkData((String) weakHashMap.get("apiUrl"), weakHashMap)).enqueue(new ApiResultCallback(10, this, weakHashMap));
        return this.liveData;
    }
}
