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
     * The parameters sent with the request.
     */
    public Map params;

    /**
     * The JSON body sent with the request.
     */
    public String body;
}
