package app.network8;

import java.util.WeakHashMap;

import okhttp3.y_2;

/**
 * Class representing a single request and its state.
 */
public final class RequestState {

    /**
     * The OkHttp object associated with the request.
     */
    public y_2 call;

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
}
