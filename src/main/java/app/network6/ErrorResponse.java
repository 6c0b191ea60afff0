/*
 * A failed network response that keeps the Throwable and the headers; getResponseData always
 * returns null, so callers must read error instead.
 */
package app.network6;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

public final class ErrorResponse implements HttpResponseInterface {

    public final Throwable error;

    public ErrorResponse(Throwable error) {
        this.error = error;
    }

    public Map headers;

    @Override
    public Object getResponseData() {
        return null;
    }
}
