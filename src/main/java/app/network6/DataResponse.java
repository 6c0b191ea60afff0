/*
 * A successful network response that carries headers, a payload and a message; only the payload is
 * exposed through getResponseData.
 */
package app.network6;

import com.oblalin.aurora.sfcore.network.HttpResponseInterface;

import java.util.Map;

public final class DataResponse implements HttpResponseInterface {
    public Map headers;
    public Object data;
    public String message;

    @Override
    public Object getResponseData() {
        return this.data;
    }
}
