/*
 * Holds one JSON API response that Gson maps by the key named in each @SerializedName, with the
 * payload typed as a UserProfile in result. Apart from plain getters and setters, only setMessage
 * and setStatus add a rule: they replace null with an empty string.
 */
package app.api.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    /**
     * Starts as null rather than an empty list, so getDebugLogs returns null whenever no logs were
     * set or parsed.
     */
    @SerializedName("debugLogs")
    @Expose
    private List<Object> debugLogs = null;
    @SerializedName("i18nmessage")
    @Expose
    private String i18nmessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("redirectUrl")
    @Expose
    private Object redirectUrl;
    @SerializedName("responseTimeStamp")
    @Expose
    private String responseTimeStamp;
    @SerializedName("result")
    @Expose
    private UserProfile result;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Object> getDebugLogs() {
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

    public UserProfile getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setDebugLogs(List<Object> debugLogs) {
        this.debugLogs = debugLogs;
    }

    public void setI18nmessage(String i18nmessage) {
        this.i18nmessage = i18nmessage;
    }

    /**
     * A null argument is stored as an empty string. Gson fills fields directly without calling
     * setters, so a null parsed from JSON stays null.
     */
    public void setMessage(String message) {
        if (message == null)
            message = "";
        this.message = message;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    public void setResult(UserProfile result) {
        this.result = result;
    }

    /**
     * Same rule as setMessage: passing null stores an empty string.
     */
    public void setStatus(String status) {
        if (status == null)
            status = "";
        this.status = status;
    }
}
