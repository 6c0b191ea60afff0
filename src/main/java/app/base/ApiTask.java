/*
 * Base class for request tasks. The constructor runs injection on this, and the subclasses rely on
 * that to set apiService before runRequest. Subclasses override runRequest to enqueue a call and
 * return LiveData that they pass to a callback.
 */
package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;

import util.DrawableUtils;

public abstract class ApiTask extends BaseRestRepository {
    public RestAPIInterface apiService;

    public ApiTask() {
        com.google.firebase.database.logging.c_2 builder = DrawableUtils.componentBuilder();
        builder.s = new retrofit2.a_2();
        builder.e().inject(this);
    }

    // Default: returns an empty result without making a request
    public LiveData runRequest(String url, WeakHashMap param,
                           MultipartBody.Part body) {
        // The base version returns a MutableLiveData that is never set, so its observers get no
        // value.
        LiveData returnResult = new MutableLiveData();
        return returnResult;
    }
}
