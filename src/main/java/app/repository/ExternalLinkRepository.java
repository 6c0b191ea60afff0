/*
 * Lazily created singleton that fetches external link data: createRequest picks an endpoint from
 * the request flags, enqueues it with a CallbackHandler tagged 5, and returns the one LiveData
 * field shared by every request, so all callers observe the same stream.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callbacks.CallbackHandler;
import app.share.BaseShareHandler;

import java.util.WeakHashMap;

import retrofit2.Call;

public final class ExternalLinkRepository extends BaseShareHandler {

    public final MutableLiveData liveData = new MutableLiveData();
    public static ExternalLinkRepository instance;

    public static ExternalLinkRepository getInstance() {
        if (instance == null) {
            synchronized (ExternalLinkRepository.class) {
                if (instance == null) {
                    instance = new ExternalLinkRepository();
                }
            }
        }
        return instance;

    }

    @Override
    public final LiveData createRequest(String action, WeakHashMap data) {
        Call apiCall;
        // Either flag being present and true selects the endpoint that takes only apiUrl;
        // otherwise apiUrl goes together with the whole data map.
        if (data.containsKey("vbrickApi") && (boolean) data.get("vbrickApi") || data.containsKey("microsoftstream") && (boolean) data.get("microsoftstream")) {
            apiCall = restApi.getExternalLinkDataVbrick((String) data.get("apiUrl"));
        } else {
            apiCall = restApi.getExternalLinkData((String) data.get("apiUrl"), data);
        }

        apiCall.enqueue(new CallbackHandler(this, data, 5));
        return liveData;

    }
}
