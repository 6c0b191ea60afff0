package app.network8;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

/**
 * Class representing an exception response.
 */
public final class ExceptionResponse implements HttpResponseInterface {

    /**
     * The exception.
     */
    public final Throwable error;

    /**
     * Headers associated with the response.
     */
    public Map headers;

    /**
     * Constructor for the class.
     *
     * @param error the exception.
     */
    public ExceptionResponse(final Throwable error) {
        // The error is fixed at construction; only headers may change afterwards.
        this.error = error;
    }

    /**
     * Exceptions carry no payload; callers read the error field instead.
     */
    @Override
    public Object getResponseData() {
        return null;
    }
}
