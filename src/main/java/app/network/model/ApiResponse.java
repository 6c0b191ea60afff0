/*
 * Gson envelope around one page of results: status, message, timestamp and debug logs sit beside
 * result, which Gson fills as a nested ItemPage. Every field is a reference type, so any absent
 * key leaves its field null.
 */
package app.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    /**
     * The explicit null equals the default; the list exists only when debugLogs is present in the
     * JSON.
     */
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
     * Null when result is absent, so reaching the items needs a null check on getResult() first.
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
