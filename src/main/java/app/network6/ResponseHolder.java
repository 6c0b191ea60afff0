/*
 * Wraps an HttpResponseInterface so it can be passed on as a NetworkResponse. The response is
 * fixed at construction, while state stays mutable and starts as null.
 */
package app.network6;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;
import com.oblalin.aurora.sfcore.network.NetworkResponse;

public final class ResponseHolder<T> implements NetworkResponse<HttpResponseInterface<T>> {

    public Enum state;
    public final HttpResponseInterface<T> response;

    public ResponseHolder(HttpResponseInterface<T> response) {
        this.response = response;
    }

    @Override
    public HttpResponseInterface<T> getResponse() {
        return response;
    }
}
