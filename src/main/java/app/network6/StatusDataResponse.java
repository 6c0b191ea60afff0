/*
 * A network response that pairs its payload with an integer status code and headers;
 * getResponseData returns only the payload.
 */
package app.network6;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

public final class StatusDataResponse implements HttpResponseInterface {

    public Map headers;
    public Object data;
    public int statusCode;

    @Override
    public Object getResponseData() {
        return this.data;
    }
}
