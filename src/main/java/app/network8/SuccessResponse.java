package app.network8;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

/**
 * Class representing success response.
 */
public final class SuccessResponse implements HttpResponseInterface {

    /**
     * The actual data.
     */
    public Object data;

    /**
     * The message.
     */
    public String message;

    /**
     * Headers associated with the response.
     */
    public Map headers;

    /** The token of the next page of a paged list (null when the list has no further page). */
    public String nextPageToken;

    /** The data under the name the list screens read it by (the raw response, for paged lists). */
    public Object getBody() {
        return data;
    }

    /**
     * Exposes the data field, which may itself be null.
     */
    @Override
    public Object getResponseData() {
        // Returns the same object reference held in data.
        return data;
    }
}
