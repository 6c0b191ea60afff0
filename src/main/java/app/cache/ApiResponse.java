/*
 * Wraps a response envelope decoded by Gson: a status and message string, a timestamp kept as
 * text, an optional list of log lines, and the payload as an ItemPage. Callers reach the page of
 * items through getResult, and each accessor only returns or replaces its stored field.
 */
package app.cache;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    /**
     * Null when the JSON has no result key or holds null there, so callers must check it before
     * calling ItemPage methods.
     */
    @SerializedName("result")
    @Expose
    private ItemPage result;
    @SerializedName("status")
    @Expose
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

    public ItemPage getResult() {
        return result;
    }

    public void setResult(ItemPage result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
