/*
 * Wraps one alert API reply. Gson maps "result" to an AlertList whose listOfItems holds the Alert
 * objects, and keeps message, status, timestamp and debug lines as plain strings. Nothing here
 * interprets status.
 */
package alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AlertApiResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;
    @Expose
    @SerializedName("result")
    private AlertList result;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The field starts null and stays null if the reply has no "debugLogs" key, so callers must
     * null-check it before iterating.
     */
    @Expose
    @SerializedName("debugLogs")
    private List<String> debugLogs = null;

    public List<String> getDebugLogs() {
        return this.debugLogs;
    }

    public String getMessage() {
        return this.message;
    }

    public String getResponseTimeStamp() {
        return this.responseTimeStamp;
    }

    /**
     * Null when the reply omits "result". The alerts themselves sit one level down, in
     * AlertList.getListOfItems().
     */
    public AlertList getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDebugLogs(List<String> value) {
        this.debugLogs = value;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public void setResponseTimeStamp(String value) {
        this.responseTimeStamp = value;
    }

    public void setResult(AlertList value) {
        this.result = value;
    }

    public void setStatus(String value) {
        this.status = value;
    }
}
