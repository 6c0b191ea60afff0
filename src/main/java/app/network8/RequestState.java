package app.network8;

import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

/**
 * Class representing a single request and its state.
 */
public final class RequestState {

    /**
     * The OkHttp object associated with the request.
     */
    public MultipartBody.Part call;

    /**
     * The request type.
     */
    public Enum requestType;

    /**
     * The url associated with request.
     */
    public String url;

    /**
     * The request tags associated with request.
     */
    public WeakHashMap requestTags;

    /**
     * Strong reference to the map given to setParams, so that its keys stay reachable.
     */
    private Map heldParams;

    /**
     * The parameters sent with the request: its request tags, which the repositories read.
     */
    @SuppressWarnings("unchecked")
    public void setParams(Map params) {
        heldParams = params;
        requestTags = params == null || params instanceof WeakHashMap ? (WeakHashMap) params : new WeakHashMap(params);
    }

    public Map getParams() {
        return requestTags;
    }

    /**
     * The JSON body sent with the request: its url, which the repositories read.
     */
    public void setBody(String body) {
        url = body;
    }

    public String getBody() {
        return url;
    }
}
