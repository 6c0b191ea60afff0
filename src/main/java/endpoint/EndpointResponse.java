/*
 * Gson fills these fields by their serialized names, and the getters return them as parsed; a key
 * missing from the reply leaves its field null.
 */
package endpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply naming the web-socket endpoint to connect to: status, and result.url.
 */
public final class EndpointResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private Result result;

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply has no result object, so check it before calling getUrl.
     */
    public Result getResult() {
        return result;
    }

    public static final class Result {
        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
