package app.network8;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

/**
 * Class representing a failure response.
 */
public final class FailureResponse implements HttpResponseInterface {

    /**
     * The failure Status Code.
     */
    public int statusCode;

    /**
     * The failure message.
     */
    public String message;

    /**
     * Url associated with the response.
     */
    public String url;

    /**
     * Headers associated with the response.
     */
    public Map headers;

    /** What kind of failure the screen shows: -1 not found or no access, -2 feed turned off. */
    public int code;

    /** The title the screen shows for the failure. */
    public String errorTitle;

    /**
     * Failures carry no payload; read statusCode, message, url and headers instead.
     */
    @Override
    public Object getResponseData() {
        // Always null for this type.
        return null;
    }
}
