/*
 * Wraps a feed API reply for Gson, extending ApiError with status, plain and localized messages, a
 * timestamp string, debug logs and the ContentWrapper result.
 */
package app.feed.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.ApiError;

import java.util.List;

public final class ApiResponse extends ApiError {
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;

    @SerializedName("result")
    @Expose
    private ContentWrapper result;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null unless the JSON carries a debugLogs array.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<Object> debugLogs;

    public ApiResponse() {
        debugLogs = null;
    }

    public List<Object> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public ContentWrapper getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }


    /**
     * Unlike the setters below it, this one stores null as given.
     */
    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    /**
     * The setters for message, timestamp and status turn null into an empty string. Gson's
     * reflective adapter writes fields directly, though, so a null from JSON still lands as null,
     * and the getters can return null either way.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp == null ? "" : responseTimeStamp;
    }

    public void setResult(ContentWrapper result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }
}
