package app.network8;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;
import com.oblalin.aurora.sfcore.network.NetworkResponse;

/**
 * The response wrapper.
 *
 * This class will be an extension to simple HttpResponseInterface, used to differentiate
 * between the different requests.
 */
public final class ResponseWrapper implements NetworkResponse<HttpResponseInterface> {

    /**
     * The request type.
     */
    public Enum requestType;

    /**
     * The response associated with this request.
     */
    public final HttpResponseInterface response;

    /**
     * Constructor for the class.
     *
     * @param response the associated response.
     */
    public ResponseWrapper(final HttpResponseInterface response) {
        // The response is final, while requestType is set afterwards to tell requests apart.
        this.response = response;
    }

    @Override
    public HttpResponseInterface getResponse() {
        return response;
    }
}
