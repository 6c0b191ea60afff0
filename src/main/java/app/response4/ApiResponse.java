/*
 * Gson model for the common envelope of a server reply: a result flag, status, message texts,
 * timestamp, redirect target and debug log lines.
 */
package app.response4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse  {

    @SerializedName("result")
    @Expose
    private boolean result;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Typed as Object, so any JSON type is kept as Gson parses it; callers must check the type.
     */
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("debugLogs")
    @Expose
    private List<String> debugLogs = null;


    /**
     * A null argument becomes an empty string, so after this setter getMessage never returns null;
     * Gson fills fields directly and skips this setter, so a parsed reply can still hold null.
     */
    public void setMessage(String toCheckMessage) {
        this.message = toCheckMessage == null ? "" : toCheckMessage;
    }

    /**
     * Same null-to-empty rule as setMessage, with the same limit for parsed replies.
     */
    public void setStatus(String toCheckStatus) {
        this.status = toCheckStatus == null ? "" : toCheckStatus;
    }

    public List<String> getDebugLogs() {
        return debugLogs;
    }

    public String getI18nmessage() {
        return i18nmessage;
    }

    public String getMessage() {
        return message;
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public String getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }

    public void setDebugLogs(List<String> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
