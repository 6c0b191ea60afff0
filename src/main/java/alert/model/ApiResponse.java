/*
 * Top-level Gson envelope for the alert response. Status, message and response timestamp sit
 * beside optional debug logs, and result holds the AlertList whose AlertItem entries carry the
 * data. Deserialising one instance fills the whole tree, down to Audience, Author and
 * SiteDetails2.
 */
package alert.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    /**
     * This is null, not empty, when the response has no debugLogs key.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    /**
     * result may be null when its key is absent, so check both result and its list before reaching
     * listOfItems.
     */
    @Expose
    @SerializedName("result")
    private AlertList result;
    @Expose
    @SerializedName("status")
    private String status;

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public AlertList getResult() {
        return result;
    }

    public void setResult(AlertList result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
